/*
 * Lays out adapter items as a paged grid for a RecyclerView, tracking its own scroll offset along
 * one axis rather than anchoring on child views. Each scroll call clamps that offset to the span
 * of whole pages and then calls fill, which recycles views outside the shown pages and places
 * every cell of the one or two pages that overlap the viewport by page, row and column, less the
 * offset. PagerGridSnapHelper, in the same package, reads the page arithmetic here: target page,
 * snap distance and snap view. Page count and resting page index reach the listener only when they
 * differ from the last value sent.
 */
package com.melvitra.www.ui.view.pagerLayoutMessage;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid split into pages of rows × columns cells, laid page after page in the scroll direction.
 * Items fill a page row by row. Use it with PagerGridSnapHelper so scrolling stops on whole pages.
 * The page listener hears the page count when it changes and the page index each time the grid
 * comes to rest on another page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    /**
     * Items per page; at least 1 because rows and columns are clamped in the constructor, so every
     * division and modulo by it below is defined.
     */
    private final int mOnePageSize;

    /**
     * Scrolled distance from the start of the first page.
     */
    private int mOffsetX = 0;
    /**
     * Only the offset on the scrolling axis ever moves; the other one stays 0.
     */
    private int mOffsetY = 0;
    /**
     * Cell size is the padded page size divided by columns or rows, recomputed on each layout
     * pass, and any remainder stays empty; for example, a 1000 px page with 3 columns gives 333 px
     * cells and 1 px left over.
     */
    private int mItemWidth = 0;
    private int mItemHeight = 0;

    /**
     * Last values reported to the listener, -1 before the first report.
     */
    private int mReportedPageCount = -1;
    private int mReportedPageIndex = -1;
    private PageListener mPageListener;

    /**
     * orientation is VERTICAL (0) or HORIZONTAL (1).
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.mRows = Math.max(1, rows);
        this.mColumns = Math.max(1, columns);
        this.mOrientation = orientation;
        this.mOnePageSize = mRows * mColumns;
    }

    public void setPageListener(PageListener pageListener) {
        this.mPageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getPageCount() {
        int itemCount = getItemCount();
        // Ceiling division, so a partly filled last page still counts; for example, 10 items at 8
        // per page gives (10 + 7) / 8 = 2 pages.
        return itemCount == 0 ? 0 : (itemCount + mOnePageSize - 1) / mOnePageSize;
    }

    /**
     * Page length along the scroll direction.
     */
    private int getPageLength() {
        return mOrientation == HORIZONTAL ? getPageWidth() : getPageHeight();
    }

    private int getOffset() {
        return mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
    }

    private int getMaxOffset() {
        // Start of the last page, and 0 when there are zero or one pages; for example, 3 pages of
        // 500 px give 1000.
        return Math.max(0, (getPageCount() - 1) * getPageLength());
    }

    /**
     * The page nearest to the current scroll position.
     */
    int getPageIndexByOffset() {
        int pageLength = getPageLength();
        if (pageLength <= 0) {
            return 0;
        }
        // Rounding moves to the next page once more than half of it is scrolled in; for example,
        // offset 260 on 500 px pages gives 0.52, which rounds to page 1.
        return Math.round(getOffset() / (float) pageLength);
    }

    /**
     * The page a fling in the given direction ends on: the next page boundary that way.
     */
    int findTargetPage(boolean forward) {
        int pageLength = getPageLength();
        if (pageLength <= 0 || getPageCount() == 0) {
            return 0;
        }
        int offset = getOffset();
        // Forward takes the floor page plus one, and backward takes the ceiling page minus one, so
        // a fling from a page boundary always moves exactly one page; with 500 px pages and offset
        // 700, forward gives 2 and backward gives 1, and at offset 500 they give 2 and 0.
        int page = forward ? offset / pageLength + 1 : (offset + pageLength - 1) / pageLength - 1;
        return Math.max(0, Math.min(getPageCount() - 1, page));
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    /**
     * Distance from the current scroll position to the start of the page holding position.
     */
    int[] getSnapOffset(int position) {
        // Start of the target page minus the current offset; a positive value means scrolling
        // forward, and the other axis stays 0.
        int target = (position / mOnePageSize) * getPageLength();
        int[] offset = new int[2];
        if (mOrientation == HORIZONTAL) {
            offset[0] = target - mOffsetX;
        } else {
            offset[1] = target - mOffsetY;
        }
        return offset;
    }

    /**
     * The first item of the nearest page; it is laid out whenever any of its page shows.
     */
    View findSnapView() {
        if (getChildCount() == 0) {
            return null;
        }
        // Page index times page size is that page's first adapter position; findViewByPosition
        // returns null if it is not attached.
        return findViewByPosition(getPageIndexByOffset() * mOnePageSize);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        // Only the sign of each axis goes into the vector, so it is (0, 0) when the grid already
        // rests on that page's start.
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // With no items, or with both sides fixed, there is nothing to size from an item, so the
        // default measurement is used.
        if (state.getItemCount() == 0 || (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY)) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // A wrapping side is sized from the first item: one page of rows (or columns) of it.
        View view = recycler.getViewForPosition(0);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        // On a fixed side, the probe item gets exactly one cell's share of that side minus its
        // margins; on a wrapping side, it measures without limit against its own layout-param
        // size.
        int childWidthSpec = widthMode == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.makeMeasureSpec(Math.max(0, (View.MeasureSpec.getSize(widthSpec) - paddingH) / mColumns - params.leftMargin - params.rightMargin), View.MeasureSpec.EXACTLY)
                : ViewGroup.getChildMeasureSpec(unspecified, 0, params.width);
        int childHeightSpec = heightMode == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.makeMeasureSpec(Math.max(0, (View.MeasureSpec.getSize(heightSpec) - paddingV) / mRows - params.topMargin - params.bottomMargin), View.MeasureSpec.EXACTLY)
                : ViewGroup.getChildMeasureSpec(unspecified, 0, params.height);
        view.measure(childWidthSpec, childHeightSpec);
        int cellWidth = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        int cellHeight = view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        // The probe view goes back to the recycler so that layout can reuse it instead of leaving
        // it unowned.
        recycler.recycleView(view);

        // chooseSize keeps an exact spec, caps the wanted size at an at-most spec and never goes
        // below the minimum size.
        int width = chooseSize(widthSpec, paddingH + cellWidth * mColumns, getMinimumWidth());
        int height = chooseSize(heightSpec, paddingV + cellHeight * mRows, getMinimumHeight());
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            // Pre-layout passes place nothing; only the real layout pass positions views.
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            // Empty data resets both offsets, so the next data starts on page 0; the page index is
            // not reported in this case.
            mOffsetX = 0;
            mOffsetY = 0;
            reportPageCount(0);
            return;
        }
        // These must be set before fill, because measureCell and layoutCell both read them.
        mItemWidth = getPageWidth() / mColumns;
        mItemHeight = getPageHeight() / mRows;
        // The data may have shrunk: stay inside the last page.
        if (mOrientation == HORIZONTAL) {
            mOffsetX = Math.min(mOffsetX, getMaxOffset());
        } else {
            mOffsetY = Math.min(mOffsetY, getMaxOffset());
        }
        // Scrapping every child leaves fill with none attached, so each visible cell comes back
        // from the recycler, usually from scrap, and is re-added and re-measured with the new cell
        // size.
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        // Reported after fill, so the listener sees the page count and index for the data just
        // laid out.
        reportPageCount(getPageCount());
        reportPageIndex(getPageIndexByOffset());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The new offset is clamped to [0, max], and the return value is the distance actually
        // moved, which tells RecyclerView it hit an edge; for example, offset 900, max 1000 and dx
        // 300 move to 1000 and consume 100.
        int newOffset = Math.max(0, Math.min(getMaxOffset(), mOffsetX + dx));
        int consumed = newOffset - mOffsetX;
        mOffsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(getMaxOffset(), mOffsetY + dy));
        int consumed = newOffset - mOffsetY;
        mOffsetY = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the item's page, with negative positions treated as 0; the offset
        // is not clamped here, because the layout that requestLayout triggers clamps it to the
        // last page.
        int page = Math.max(0, position) / mOnePageSize;
        if (mOrientation == HORIZONTAL) {
            mOffsetX = page * getPageWidth();
        } else {
            mOffsetY = page * getPageHeight();
        }
        requestLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The index is reported only at rest, so a drag across pages fires no selection until
        // scrolling stops.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            reportPageIndex(getPageIndexByOffset());
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? mOffsetX : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // The scroll range is the whole strip of pages and the extent is one page, so scrollbars
        // show the current page's share.
        return mOrientation == HORIZONTAL ? getPageCount() * getPageWidth() : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? getPageWidth() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOrientation == VERTICAL ? mOffsetY : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mOrientation == VERTICAL ? getPageCount() * getPageHeight() : 0;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return mOrientation == VERTICAL ? getPageHeight() : 0;
    }

    /**
     * Lays out every item of each page that shows at the current offset and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        int pageLength = getPageLength();
        int itemCount = getItemCount();
        if (pageLength <= 0 || itemCount == 0) {
            return;
        }
        int offset = getOffset();
        // Pages touching the viewport run from floor(offset) to ceiling(offset + length) minus
        // one; with 500 px pages, offset 700 shows pages 1 and 2, while offset 500 shows only page
        // 1.
        int firstPage = offset / pageLength;
        int lastPage = Math.min(getPageCount() - 1, (offset + pageLength - 1) / pageLength);
        int firstPosition = firstPage * mOnePageSize;
        // Clamped to the last item, since the final page may be partly filled.
        int lastPosition = Math.min(itemCount - 1, (lastPage + 1) * mOnePageSize - 1);

        // Walks backward because removing a child shifts the indices of those after it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position < firstPosition || position > lastPosition) {
                removeAndRecycleView(child, recycler);
            }
        }

        for (int position = firstPosition; position <= lastPosition; position++) {
            // Views that are already attached keep their measurement; only newly added ones are
            // measured.
            View child = findViewByPosition(position);
            if (child == null) {
                child = recycler.getViewForPosition(position);
                addView(child);
                measureCell(child);
            }
            // Every visible cell is repositioned on each call, since its place depends on the
            // current offset.
            layoutCell(child, position);
        }
    }

    private void measureCell(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        // Decoration insets and margins are taken out of the cell and clamped at 0, so the child
        // plus those fits the cell box.
        int width = Math.max(0, mItemWidth - insets.left - insets.right - params.leftMargin - params.rightMargin);
        int height = Math.max(0, mItemHeight - insets.top - insets.bottom - params.topMargin - params.bottomMargin);
        child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    private void layoutCell(View child, int position) {
        // For example, with 2 rows × 3 columns, position 8 is page 1, index 2, row 0, column 2;
        // scrolled horizontally with 900 px pages, 300 px cells and offset 450, left = 900 + 600 −
        // 450 = 1050.
        int page = position / mOnePageSize;
        int indexInPage = position % mOnePageSize;
        int row = indexInPage / mColumns;
        int column = indexInPage % mColumns;
        int left;
        int top;
        if (mOrientation == HORIZONTAL) {
            left = page * getPageWidth() + column * mItemWidth - mOffsetX;
            top = row * mItemHeight;
        } else {
            left = column * mItemWidth;
            top = page * getPageHeight() + row * mItemHeight - mOffsetY;
        }
        left += getPaddingLeft();
        top += getPaddingTop();
        // The whole cell box is passed, and decorations and margins fit inside it because
        // measureCell shrank the child by exactly those amounts.
        layoutDecoratedWithMargins(child, left, top, left + mItemWidth, top + mItemHeight);
    }

    private void reportPageCount(int pageCount) {
        // Only changes are sent; the initial −1 means the first report, even of 0 pages, always
        // goes out, while a listener set later hears nothing until the value changes again.
        if (pageCount != mReportedPageCount) {
            mReportedPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
    }

    private void reportPageIndex(int pageIndex) {
        if (pageIndex != mReportedPageIndex) {
            mReportedPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }

    public interface PageListener {
        /**
         * The number of pages changed.
         */
        void onPageSizeChanged(int pageSize);

        /**
         * The grid came to rest on page pageIndex (0-based).
         */
        void onPageSelect(int pageIndex);
    }
}
