/*
 * CheckBox that draws its left drawable and its text as one block centred horizontally, by
 * shifting the canvas before the normal drawing runs.
 */
package com.telnetra.announce.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Description: 居中对齐前Drawable的CheckBox<br>
 */
public class DrawableCenterCheckBox extends CheckBox {

    public DrawableCenterCheckBox(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs, defStyle);
    }

    public DrawableCenterCheckBox(Context context, AttributeSet attrs) {
       super(context, attrs);
    }

    public DrawableCenterCheckBox(Context context) {
       super(context);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            // Without a left drawable nothing is shifted, and the default layout is drawn.
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Shifts by half the spare width: in a 200px view with 60px of text, a 24px
                // drawable and 8px of padding, the body is 92px and the canvas moves 54px to the
                // right.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
