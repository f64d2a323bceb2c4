package com.linyuzai.likeornot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stand-in for linyuzai's LikeOrNotView library (com.linyuzai.likeornot, not served), as the app
 * calls it. Shows the adapter's cards stacked, the card of getCurrentPosition() on top. Dragging the
 * top card sideways past a third of the width, or calling like() / nope(), throws it out to the right
 * (like) or left (not): onLike / onNope get the card and its position (a like first asks onCanLike,
 * and a refused like puts the card back), then the next card comes up and onAnimationEnd follows.
 * back() brings the last card thrown out back on top. A tap on the top card goes to the
 * OnItemClickListener. startFirstAnim lays a guide layout over the cards and sways the top card once;
 * a tap on the guide removes it and tells the OnClickStartAnimEndListener.
 */
public class LikeOrNotView extends FrameLayout {

    /** Cards made ahead of the top one, as the library does. */
    private static final int LOADED_CARDS = 5;
    private static final float SCALE_STEP = 0.04f;
    private static final float DRAG_SCALE = 0.35f;
    private static final float ROTATION = 15f;
    private static final long ANIMATOR_DURATION = 300L;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLikeOrNotListener {
        void onLike(View view, int position);

        void onNope(View view, int position);

        /**
         * Asked before a like; false keeps the card.
         */
        boolean onCanLike(View view, int position);

        /**
         * After a like, nope or back has finished moving.
         */
        void onAnimationEnd();
    }

    public interface OnClickStartAnimEndListener {
        void onClickStartAnimEnd();
    }

    private BaseAdapter adapter;
    /** The cards shown, top first: card i is of position currentPosition + i. */
    private final List<View> cards = new ArrayList<>();
    private final List<View> recycledViews = new ArrayList<>();
    /** true for each like, false for each nope, to take back in turn. */
    private final Stack<Boolean> operations = new Stack<>();
    private int currentPosition;
    private int loadPosition;
    private boolean animating;
    private boolean dragging;
    private float downX;
    private float downY;
    private final int touchSlop;
    private View startView;
    private OnItemClickListener onItemClickListener;
    private OnLikeOrNotListener onLikeOrNotListener;
    private OnClickStartAnimEndListener onClickStartAnimEndListener;

    public LikeOrNotView(Context context) {
        this(context, null);
    }

    public LikeOrNotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeOrNotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseAdapter adapter) {
        for (View card : cards) {
            removeView(card);
        }
        cards.clear();
        recycledViews.clear();
        operations.clear();
        currentPosition = 0;
        loadPosition = 0;
        animating = false;
        this.adapter = adapter;
        loadCards();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLikeOrNotListener(OnLikeOrNotListener listener) {
        this.onLikeOrNotListener = listener;
    }

    public void setOnClickStartAnimEnd(OnClickStartAnimEndListener listener) {
        this.onClickStartAnimEndListener = listener;
    }

    public void like() {
        likeOrNope(true);
    }

    public void nope() {
        likeOrNope(false);
    }

    public void back() {
        if (animating || operations.isEmpty() || currentPosition == 0 || adapter == null) {
            return;
        }
        boolean like = operations.pop();
        currentPosition--;
        final View card = makeCard(currentPosition);
        cards.add(0, card);
        addView(card, topIndex());
        if (cards.size() > LOADED_CARDS) {
            View bottom = cards.remove(cards.size() - 1);
            removeView(bottom);
            recycledViews.add(bottom);
            loadPosition--;
        }
        stackCards();
        card.setTranslationX(outX(like));
        card.setRotation(like ? ROTATION : -ROTATION);
        animating = true;
        card.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(ANIMATOR_DURATION)
                .withEndAction(() -> {
                    animating = false;
                    if (onLikeOrNotListener != null) {
                        onLikeOrNotListener.onAnimationEnd();
                    }
                }).start();
    }

    public void startFirstAnim(int layoutId) {
        if (startView != null) {
            return;
        }
        startView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(startView);
        startView.setOnClickListener(v -> {
            removeView(startView);
            startView = null;
            if (onClickStartAnimEndListener != null) {
                onClickStartAnimEndListener.onClickStartAnimEnd();
            }
        });
        final View top = topCard();
        if (top != null && !animating) {
            final float sway = getWidth() / 4f;
            top.animate().translationX(sway).setDuration(ANIMATOR_DURATION).withEndAction(() ->
                    top.animate().translationX(-sway).setDuration(ANIMATOR_DURATION * 2).withEndAction(() ->
                            top.animate().translationX(0f).setDuration(ANIMATOR_DURATION).start()).start()).start();
        }
    }

    private View topCard() {
        return cards.isEmpty() ? null : cards.get(0);
    }

    /** The child index just above the cards (the guide layout, if shown, stays over them). */
    private int topIndex() {
        return startView != null ? indexOfChild(startView) : getChildCount();
    }

    private void loadCards() {
        if (adapter == null) {
            return;
        }
        while (cards.size() < LOADED_CARDS && loadPosition < adapter.getCount()) {
            View card = makeCard(loadPosition++);
            cards.add(card);
            addView(card, 0);
        }
        stackCards();
    }

    private View makeCard(int position) {
        View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(0);
        View card = adapter.getView(convertView, this, position);
        if (card.getLayoutParams() == null) {
            card.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        card.animate().cancel();
        card.setTranslationX(0f);
        card.setTranslationY(0f);
        card.setRotation(0f);
        card.setOnClickListener(v -> {
            if (v == topCard() && !animating && onItemClickListener != null) {
                onItemClickListener.onItemClick(v, currentPosition);
            }
        });
        return card;
    }

    /** Cards under the top one are drawn a little smaller, so the stack shows as it moves. */
    private void stackCards() {
        for (int i = 0; i < cards.size(); i++) {
            float scale = 1f - SCALE_STEP * Math.min(i, 2);
            cards.get(i).setScaleX(scale);
            cards.get(i).setScaleY(scale);
        }
    }

    private float outX(boolean like) {
        float distance = Math.max(getWidth(), 1) * 1.5f;
        return like ? distance : -distance;
    }

    private void likeOrNope(boolean like) {
        View top = topCard();
        if (animating || top == null) {
            return;
        }
        if (like && onLikeOrNotListener != null && !onLikeOrNotListener.onCanLike(top, currentPosition)) {
            return;
        }
        throwOut(top, like);
    }

    private void throwOut(final View top, final boolean like) {
        animating = true;
        if (onLikeOrNotListener != null) {
            if (like) {
                onLikeOrNotListener.onLike(top, currentPosition);
            } else {
                onLikeOrNotListener.onNope(top, currentPosition);
            }
        }
        top.animate().translationX(outX(like)).rotation(like ? ROTATION : -ROTATION).setDuration(ANIMATOR_DURATION)
                .withEndAction(() -> {
                    cards.remove(top);
                    removeView(top);
                    recycledViews.add(top);
                    operations.push(like);
                    currentPosition++;
                    loadCards();
                    animating = false;
                    if (onLikeOrNotListener != null) {
                        onLikeOrNotListener.onAnimationEnd();
                    }
                }).start();
    }

    private void putBack(View top) {
        animating = true;
        top.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(ANIMATOR_DURATION)
                .withEndAction(() -> animating = false).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (startView != null || animating || topCard() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = topCard();
        if (startView != null || animating || top == null) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    top.setTranslationX(dx);
                    top.setTranslationY(event.getY() - downY);
                    top.setRotation(ROTATION * dx / Math.max(getWidth(), 1));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (Math.abs(dx) > getWidth() * DRAG_SCALE) {
                        boolean like = dx > 0;
                        if (like && onLikeOrNotListener != null && !onLikeOrNotListener.onCanLike(top, currentPosition)) {
                            putBack(top);
                        } else {
                            throwOut(top, like);
                        }
                    } else {
                        putBack(top);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    putBack(top);
                }
                return true;
            default:
                return true;
        }
    }
}
