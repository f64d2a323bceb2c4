/*
 * The rows are drawn flat and evenly spaced, without the curved, cylinder-like projection the
 * library draws its wheel with.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for Contrarywind's Android-PickerView WheelView (com.contrarywind:wheelview, not served),
 * as the app calls it. Shows the adapter's items as a flat wheel of seven rows, the selected one in
 * the middle between two divider lines. A vertical drag or fling turns it; when it comes to rest on
 * an item, that index is told to the OnItemSelectedListener. Like the library it is cyclic and starts
 * on item (count + 1) / 2, which getInitPosition answers. setCurrentItem moves it to an index (and
 * tells the listener too); getCurrentItem answers the index in the middle.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 7;
    private static final int SETTLE_DURATION = 200;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private boolean isLoop = true;
    private int initPosition = -1;
    /** Scroll distance from initPosition, in pixels (one item is itemHeight()). */
    private float totalScrollY;
    private float lastY;
    private float downY;
    private boolean dragging;
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintIndicator.setColor(0xFFD5D5D5);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        applyTextSize();
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (initPosition == -1) {
            initPosition = isLoop ? (adapter.getItemsCount() + 1) / 2 : 0;
        }
        totalScrollY = 0;
        scroller.forceFinished(true);
        settling = false;
        requestLayout();
        invalidate();
    }

    public final int getInitPosition() {
        return initPosition;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        scroller.forceFinished(true);
        settling = false;
        invalidate();
        // Unlike this stub, the library's setCurrentItem only moves the wheel and does not call
        // the OnItemSelectedListener, so a caller here hears onItemSelected for its own
        // setCurrentItem call.
        reportSelected();
    }

    public final int getCurrentItem() {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        int raw = basePosition() + Math.round(totalScrollY / itemHeight());
        return isLoop ? floorMod(raw, count) : Math.max(0, Math.min(raw, count - 1));
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenterText.setColor(textColorCenter);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintIndicator.setColor(dividerColor);
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
            requestLayout();
            invalidate();
        }
    }

    /**
     * The size is in dp, as in the library.
     */
    public final void setTextSize(float size) {
        if (size > 0) {
            textSize = (int) (getResources().getDisplayMetrics().density * size);
            applyTextSize();
            requestLayout();
            invalidate();
        }
    }

    private void applyTextSize() {
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
    }

    private float itemHeight() {
        return Math.max(1f, lineSpacingMultiplier * (textSize + 2));
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int basePosition() {
        return Math.max(0, Math.min(initPosition, itemsCount() - 1));
    }

    private static int floorMod(int x, int y) {
        int m = x % y;
        return m < 0 ? m + y : m;
    }

    /** The scroll range of a wheel that does not go round; a cyclic one has none. */
    private float minScroll() {
        return isLoop ? -Float.MAX_VALUE : -basePosition() * itemHeight();
    }

    private float maxScroll() {
        return isLoop ? Float.MAX_VALUE : (itemsCount() - 1 - basePosition()) * itemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float width = getWidth();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, width, centerY - h / 2, paintIndicator);
        canvas.drawLine(0, centerY + h / 2, width, centerY + h / 2, paintIndicator);

        int steps = (int) Math.floor(totalScrollY / h);
        float fraction = totalScrollY - steps * h;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int raw = basePosition() + steps + i;
            if (!isLoop && (raw < 0 || raw >= count)) {
                continue;
            }
            Object item = adapter.getItem(isLoop ? floorMod(raw, count) : raw);
            String text = item == null ? "" : item.toString();
            float rowCenter = centerY + i * h - fraction;
            Paint paint = Math.abs(rowCenter - centerY) < h / 2 ? paintCenterText : paintOuterText;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, width / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                dragging = false;
                lastY = event.getY();
                downY = lastY;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    totalScrollY = Math.max(minScroll(), Math.min(maxScroll(), totalScrollY + lastY - y));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging && Math.abs(velocityY) > minFlingVelocity) {
                    fling(-velocityY);
                } else {
                    settle();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void fling(float velocity) {
        float h = itemHeight();
        int min = isLoop ? Integer.MIN_VALUE / 2 : (int) minScroll();
        int max = isLoop ? Integer.MAX_VALUE / 2 : (int) Math.ceil(maxScroll());
        scroller.fling(0, (int) totalScrollY, 0, (int) velocity, 0, 0, min, max);
        float target = Math.round(scroller.getFinalY() / h) * h;
        target = Math.max(minScroll(), Math.min(maxScroll(), target));
        scroller.setFinalY(Math.round(target));
        settling = true;
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /** Rolls to the nearest item. */
    private void settle() {
        float h = itemHeight();
        float target = Math.max(minScroll(), Math.min(maxScroll(), Math.round(totalScrollY / h) * h));
        int start = Math.round(totalScrollY);
        scroller.startScroll(0, start, 0, Math.round(target) - start, SETTLE_DURATION);
        settling = true;
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /** One animation frame of a fling or of rolling to an item. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!settling) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                totalScrollY = scroller.getCurrY();
            }
            if (scroller.isFinished()) {
                settling = false;
                float h = itemHeight();
                totalScrollY = Math.round(totalScrollY / h) * h;
                reportSelected();
            } else {
                postOnAnimation(this);
            }
            invalidate();
        }
    };

    private void reportSelected() {
        if (onItemSelectedListener != null && itemsCount() > 0) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
