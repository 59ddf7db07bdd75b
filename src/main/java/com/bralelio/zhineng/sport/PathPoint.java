/*
 * One step of a path animation. moveTo is the sole factory, so each point is a move (operation 0)
 * with its control points left at 0.
 */
package com.bralelio.zhineng.sport;

/*
 * 路径动画上的一个点
 * */
public class PathPoint {
    // 0：移动，1：直线，2：贝塞尔曲线
    public int mOperation;
    public float mX, mY;
    // 贝塞尔曲线的两个控制点
    public float X1, Y1, X2, Y2;

    private PathPoint(int operation, float x, float y) {
        mOperation = operation;
        mX = x;
        mY = y;
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(0, x, y);
    }
}
