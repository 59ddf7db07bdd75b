/*
 * Pans and pinch-zooms the map through one Matrix that onDraw applies to the canvas. The class
 * registers itself as its own touch listener, so MapTouch feeds it down, pointer-down, move and up
 * events. A second finger switches it from panning to scaling until a finger lifts. The scale is
 * kept between sMinScale and sMaxScale. countMoveScalePoint inverts the matrix to turn screen
 * touches into map coordinates.
 */
package com.bralelio.zhineng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 地图画布的移动和放大缩小
 */

public class MapMoveAndScale extends MapTouch implements OnMapTouchListener {
    private static final String TAG = "MapMoveAndScale";
    protected static final float sMinScale = 0.5F;//最小放大倍数
    protected static final float sMaxScale = 5F;//最大放大倍数
    protected Matrix mMatrix = new Matrix();
    private float[] mMatrixValues = new float[9];
    protected float downX;
    protected float downY;
    private boolean mIsScale;
    private PointF mScaleCenterPoint;
    private float mLastSpacing;

    public MapMoveAndScale(Context context) {
        this(context, null);
    }

    public MapMoveAndScale(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapMoveAndScale(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnMapTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subclasses that draw after calling super.onDraw get this pan/zoom applied to their
        // drawing.
        canvas.concat(mMatrix);
    }

    public void repositionMap() {
        super.repositionMap();
        // Identity matrix means scale 1 and no offset; MapTouch calls this on a double tap.
        mMatrix.reset();
        viewFlush();
    }

    private float getSpacing(MotionEvent event) {
        // Stays -1 when a second pointer index is missing, which throws IllegalArgumentException;
        // callers accept only positive spacing.
        float spacing = -1;
        try {//如果不是两根手指
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            spacing = (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException ignored) {
        }
        return spacing;
    }

    public float getScale() {
        mMatrix.getValues(mMatrixValues);
        // Index 0 is the x scale; it equals the zoom because only uniform scales and translations
        // are posted.
        return mMatrixValues[0];
    }

    private PointF getCenterPoint(MotionEvent event) {
        PointF point = null;
        try {
            float x = (event.getX(0) + event.getX(1)) / 2;
            float y = (event.getY(0) + event.getY(1)) / 2;
            point = new PointF(x, y);
        } catch (IllegalArgumentException ignored) {
        }
        return point;
    }

    //计算并返回缩放后的坐标 （x，y） 格式
    public Float[] countMoveScalePoint(float x, float y) {
        Float[] pointArray = new Float[2];
        RectF rectF = new RectF();
        rectF.set(0, 0, getViewWidth(), getViewHeight());
        // Mapping the rect through the matrix yields the current on-screen position of the map
        // origin as its top-left.
        mMatrix.mapRect(rectF);
        float starNowX = rectF.left;
        float starNowY = rectF.top;
        float scale = getScale();
        float nowX = x - starNowX;
        float nowY = y - starNowY;
        // Undo the translation, then the scale; e.g. scale 2, origin at (10,20), touch (30,60) →
        // (10,20).
        pointArray[0] = nowX / scale;
        pointArray[1] = nowY / scale;
        return pointArray;
    }

    public int getViewWidth() {
        // Only the mapped top-left is read in countMoveScalePoint, and it does not depend on the
        // width or height returned here.
        return 0;
    }

    protected int getViewHeight() {
        return 0;
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        mIsScale = false;
        downX = event.getX();
        downY = event.getY();
    }

    @Override
    public boolean onTouchMove(MotionEvent event) {
        boolean result = true;
        float x = event.getX();
        float y = event.getY();
        if (mIsScale) {//如果是缩放
            float spacing = getSpacing(event);
            PointF pointF = getCenterPoint(event);
            if (spacing > 0 && pointF != null) {
                // Ratio of the current finger spacing to the previous one; it is applied step by
                // step, so zoom accumulates over the gesture.
                float scale = spacing / mLastSpacing;//实际缩放比例
                float lastScale = getScale();
                if (lastScale * scale > sMaxScale) {//最大5倍
                    // For example, at zoom 4 with fingers spread 1.5x, 6 exceeds 5, so the step
                    // becomes 5/4 = 1.25.
                    scale = sMaxScale / lastScale;
                } else if (lastScale * scale < sMinScale) {//最小0.5倍
                    scale = sMinScale / lastScale;
                }
                mMatrix.postScale(scale, scale, pointF.x, pointF.y);

                mLastSpacing = spacing;

                //移动画布至两指的中间点
                mMatrix.postTranslate(pointF.x - mScaleCenterPoint.x, pointF.y - mScaleCenterPoint.y);

                viewFlush();
                mScaleCenterPoint = pointF;
            }
        } else {
            // downX is -1 after a second finger lifts, so the first move afterwards only records
            // the position instead of jumping.
            if (downX > 0) {
                mMatrix.postTranslate(x - downX, y - downY);
                viewFlush();
            }
            downX = x;
            downY = y;
        }
        return result;
    }

    @Override
    public void onTouchPointerDown(MotionEvent event) {
        float spacing = getSpacing(event);
        PointF pointF = getCenterPoint(event);
        if (spacing > 0 && pointF != null) {
            mLastSpacing = spacing;
            mIsScale = true;
            mScaleCenterPoint = pointF;
        }
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        int count = event.getPointerCount();
        switch (count) {
            case 1:
                break;
            case 2:
                // With two pointers present, one finger is lifting; scaling ends, and panning
                // resumes with the remaining finger from its next move.
                mIsScale = false;
                downX = -1;
                downY = -1;
                break;
        }
    }

    public boolean isScale() {
        return mIsScale;
    }
}
