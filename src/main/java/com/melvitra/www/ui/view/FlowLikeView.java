package com.melvitra.www.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.Random;

/**
 * Floating hearts: each addLikeView() sends one heart from the bottom centre up to the top along
 * a random curve, fading out on the way, and removes it when it arrives.
 */
public class FlowLikeView extends FrameLayout {

    private static final int[] HEART_COLORS = {
            0xFFFF6B9A, 0xFFFF4D4D, 0xFFFFB84D, 0xFF4DA6FF, 0xFFB366FF, 0xFF4DD98C
    };
    private static final long FLOW_DURATION = 3000;

    private final Random random = new Random();
    private int heartSize;

    public FlowLikeView(Context context) {
        super(context);
        init();
    }

    public FlowLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowLikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        heartSize = (int) (32 * getResources().getDisplayMetrics().density);
    }

    /**
     * Adds one heart. Does nothing until the view has been laid out.
     */
    public void addLikeView() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(createHeart(HEART_COLORS[random.nextInt(HEART_COLORS.length)]));
        addView(heart, new LayoutParams(heartSize, heartSize));

        float maxX = Math.max(0, width - heartSize);
        PointF start = new PointF(maxX / 2, height - heartSize);
        PointF end = new PointF(random.nextFloat() * maxX, 0);
        PointF control1 = new PointF(random.nextFloat() * maxX, height * 3 / 4f * random.nextFloat() + height / 4f);
        PointF control2 = new PointF(random.nextFloat() * maxX, height / 4f * random.nextFloat());

        heart.setX(start.x);
        heart.setY(start.y);

        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        animator.setDuration(FLOW_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            heart.setX(point.x);
            heart.setY(point.y);
            heart.setAlpha(1 - animation.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    private ShapeDrawable createHeart(int color) {
        // A heart in a 100 x 100 box, scaled by PathShape to the view size.
        Path path = new Path();
        path.moveTo(50, 95);
        path.cubicTo(10, 65, 0, 40, 0, 28);
        path.cubicTo(0, 12, 12, 0, 27, 0);
        path.cubicTo(37, 0, 45, 6, 50, 15);
        path.cubicTo(55, 6, 63, 0, 73, 0);
        path.cubicTo(88, 0, 100, 12, 100, 28);
        path.cubicTo(100, 40, 90, 65, 50, 95);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(heartSize);
        drawable.setIntrinsicHeight(heartSize);
        return drawable;
    }

    /**
     * Cubic Bezier between the animator's start and end points through two control points.
     */
    private static class BezierEvaluator implements TypeEvaluator<PointF> {
        private final PointF control1;
        private final PointF control2;

        BezierEvaluator(PointF control1, PointF control2) {
            this.control1 = control1;
            this.control2 = control2;
        }

        @Override
        public PointF evaluate(float t, PointF start, PointF end) {
            float u = 1 - t;
            float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
            float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
            return new PointF(x, y);
        }
    }
}
