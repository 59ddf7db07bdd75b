package com.bralelio.zhineng.widget;

import android.view.MotionEvent;

/**
 * 地图触摸事件的监听
 */

public interface OnMapTouchListener {
    void onTouchDown(MotionEvent event);

    /**
     * True means the move is handled and MapTouch passes it to no later listener.
     */
    boolean onTouchMove(MotionEvent event);

    void onTouchPointerDown(MotionEvent event);

    void onTouchUp(MotionEvent event);
}
