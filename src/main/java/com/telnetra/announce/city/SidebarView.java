/*
 * Draws an A–Z plus "#" index strip and turns touches on it into letter picks. onTouchEvent maps
 * the touch height to one of the 27 slots in letters and stores it in selectedIndex. It then
 * redraws, which lets onDraw bold that letter. When the slot changes it also notifies the listener
 * and shows the letter in the optional TextView. On release the selection is reset to -1 and the
 * TextView is hidden.
 */
package com.telnetra.announce.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SidebarView extends View {

    //TextView显示相应字母的内容
    private TextView textView;
    //节选项是否已经选择变量
    private int selectedIndex = -1;
    //点击监听器
    private OnLetterClickedListener letterListener = null;

    public SidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //字母列表
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};

    public void setTextView(TextView mTextView) {
        this.textView = mTextView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        // Integer division drops the remainder. With a height of 540, each slot is 20 pixels and
        // letter i's baseline sits at 20*(i+1), so "A" is at 20 and "#" is at 540.
        int itemHeight = this.getHeight()/letters.length;
        for (int i=0; i<letters.length; i++) {
            //创建画笔
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(26);
            paint.setTypeface(Typeface.DEFAULT);
            //单个字母颜色
            paint.setColor(Color.BLACK);
            //选中的字母加粗
            if (i == selectedIndex) {
                paint.setColor(Color.BLACK);
                paint.setFakeBoldText(true);
            }

            //获取控件的正中位置
            float textX = (width - paint.measureText(letters[i]))/2;
            //绘制字母
            canvas.drawText(letters[i],textX,itemHeight*(i+1),paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //纵坐标
        float currentY = event.getY();
        //现在选择的区域段，取一整数
        final int selection =(int)((currentY/this.getHeight())*letters.length);
        final int previousIndex = selectedIndex;

        switch (event.getAction()) {
            // Release clears the selection so the next touch, even on the same letter, counts as a
            // change.
            case MotionEvent.ACTION_UP:
                //先不显示
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                selectedIndex = -1;
                this.invalidate();
                break;
            default:
                this.setBackgroundColor(Color.parseColor("#00ffffff"));
                // Moving within one slot sends no repeat callbacks. Slots outside 0–26, from a
                // touch past either end, are ignored and keep the earlier selection.
                if (previousIndex != selection) {
                    if (selection >= 0 && selection < letters.length) {
                        if (letterListener != null) {
                            letterListener.onLetterClicked(letters[selection]);
                        }

                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(letters[selection]);
                        }

                        selectedIndex = selection;
                        this.invalidate();
                    }
                }
                break;
        }
        // Consuming every event keeps the following move and release events coming to this view.
        return true;
    }

    public void setOnLetterClickedListener(OnLetterClickedListener listener) {
        this.letterListener = listener;
    }
    //点击监听器接口
    public interface OnLetterClickedListener{
        public void onLetterClicked(String letter);
    }
}
