package com.bralelio.zhineng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自动模式按钮上的遮罩图片
 */

public class MyImageView extends ImageView {
    /**
     * True (the start) draws the image, the overlay of a dimmed button; false draws nothing.
     */
    private boolean isshow = true;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isshow) {
            super.onDraw(canvas);
        }
    }
}
