/*
 * Holds the time and first-pointer position of the last touch-down.
 */
package com.bralelio.zhineng.widget;

/**
 * 触屏按下的实体
 */

public class LastTouchDownBean {
    public long mTime;
    public float mX;
    public float mY;
}
