/*
 * Records where a touch goes down and, when hover is on, fills the whole bounds while pressed. On
 * release it animates a circle from that point out to the view's diagonal. RippleBuilder sets
 * color, alpha, hover and overlay, then create() puts the layout in the child's place. Touch
 * handling only records state before calling super, so the wrapped child still receives every
 * event.
 */
package frame.view.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a view and draws a touch ripple over (overlay) or under it; touches reach the wrapped view
 * as before. Built with on(view)...create().
 */
public class MaterialRippleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean rippleOverlay;
    private boolean rippleHover;
    private int rippleAlpha;
    private boolean pressed;
    private float touchX;
    private float touchY;
    private float radius;
    private ValueAnimator animator;

    public MaterialRippleLayout(Context context) {
        super(context);
        // ViewGroups skip their own drawing by default; without this the ripple would never be
        // painted.
        setWillNotDraw(false);
    }

    public static RippleBuilder on(View view) {
        return new RippleBuilder(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Other actions, such as moves, leave the state unchanged, so dragging outside the bounds
        // keeps the press highlight until up or cancel.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                pressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                // A ripple starts only on release; a cancel just clears the highlight.
                startRipple();
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                invalidate();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void startRipple() {
        // Stops any running ripple so two animators never write radius at once; the new one
        // restarts from 0.
        if (animator != null) {
            animator.cancel();
        }
        // Ends at the diagonal so the circle covers the view from any touch point inside it; a 300
        // by 400 view gives 500.
        animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
        animator.setDuration(350);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (float) animation.getAnimatedValue();
                // At the last frame radius drops to 0, so drawRipple skips the circle and the
                // ripple vanishes instead of staying drawn at full size.
                if (animation.getAnimatedFraction() >= 1f) {
                    radius = 0;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        // Without overlay, the ripple is painted first and the child's opaque parts cover it.
        if (!rippleOverlay) {
            drawRipple(canvas);
            super.draw(canvas);
        } else {
            super.draw(canvas);
            drawRipple(canvas);
        }
    }

    private void drawRipple(Canvas canvas) {
        // Replaces the color's own alpha on every draw; the default builder alpha 0.2 gives (int)
        // (255 * 0.2) = 51.
        paint.setAlpha(rippleAlpha);
        if (rippleHover && pressed) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        if (radius > 0) {
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }

    public static class RippleBuilder {
        private final View child;
        private boolean overlay;
        private boolean hover;
        private float alpha = 0.2f;
        private int color = 0xFF000000;

        RippleBuilder(View child) {
            this.child = child;
        }

        public RippleBuilder rippleOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public RippleBuilder rippleHover(boolean hover) {
            this.hover = hover;
            return this;
        }

        public RippleBuilder rippleAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public RippleBuilder rippleColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Puts the layout in the child's place (parent, index, layout params) with the child inside.
         */
        public MaterialRippleLayout create() {
            MaterialRippleLayout layout = new MaterialRippleLayout(child.getContext());
            layout.rippleOverlay = overlay;
            layout.rippleHover = hover;
            layout.paint.setColor(color);
            layout.rippleAlpha = (int) (255 * alpha);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            ViewGroup parent = (ViewGroup) child.getParent();
            // Index 0 is used only when the child has no parent, and then it is never read.
            int index = 0;
            if (parent != null) {
                index = parent.indexOfChild(child);
                // The child must leave its parent before it can be added to the layout, since a
                // view may have only one parent.
                parent.removeView(child);
            }
            // The child fills the layout, and its old layout params pass to the layout so the
            // layout takes the child's former size and placement.
            layout.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (params != null) {
                layout.setLayoutParams(params);
            }
            if (parent != null) {
                // Re-adding at the same index keeps the sibling order in the parent.
                parent.addView(layout, index);
            }
            return layout;
        }
    }
}
