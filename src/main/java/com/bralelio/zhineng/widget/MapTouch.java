/*
 * Receives raw touch events for the map view, turns a quick repeated tap into repositionMap(), and
 * fans the other actions out to registered OnMapTouchListeners in list order. For moves, the first
 * listener that returns true stops delivery to later ones. repositionMap is empty here and is
 * meant to be overridden. getBitmapFromDrawable is a static helper that rasterizes bitmap or
 * vector drawables.
 */
package com.bralelio.zhineng.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图触摸事件的总集
 */

public class MapTouch extends View {
    private static final String TAG = "MapTouch";
    private LastTouchDownBean mLastTouchDownBean;//双击事件参数集
    private List<OnMapTouchListener> mOnMapTouchListeners = new ArrayList<>();

    public MapTouch(Context context) {
        this(context, null);
    }

    public MapTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        // Coordinates of the first pointer; they are used only for the double-tap distance test.
        float x = event.getX(0);
        float y = event.getY(0);
        // Masking strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        int actionType = event.getAction() & MotionEvent.ACTION_MASK;
        switch (actionType) {//多点触摸事件
            case MotionEvent.ACTION_DOWN:
                long downTime = event.getDownTime();
                if (null == mLastTouchDownBean) {//如果为空 新建
                    mLastTouchDownBean = new LastTouchDownBean();
                } else if (downTime - mLastTouchDownBean.mTime < 200) {//如果两次时间在200毫秒内
                    if (Math.abs(mLastTouchDownBean.mX - x) < 50 && Math.abs(mLastTouchDownBean.mY - y) < 50) {//如果双击点位移在50像素内
                        repositionMap();//地图重新定位
                        return true;
                    }
                }
                mLastTouchDownBean.mTime = downTime;
                mLastTouchDownBean.mX = x;
                mLastTouchDownBean.mY = y;

                for (OnMapTouchListener listener : mOnMapTouchListeners) {//通知更新
                    listener.onTouchDown(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (OnMapTouchListener listener : mOnMapTouchListeners) {
                    // MapMoveAndScale's own listener always returns true, so listeners after it
                    // never see moves; one inserted at index 0 would.
                    if (listener.onTouchMove(event)) {
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                for (OnMapTouchListener listener : mOnMapTouchListeners) {
                    listener.onTouchUp(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN://其他手指按下
                for (OnMapTouchListener listener : mOnMapTouchListeners) {
                    listener.onTouchPointerDown(event);
                }
                break;
        }
        // Always true, so the view keeps receiving the rest of each gesture after ACTION_DOWN.
        return result;
    }

    public void viewFlush() {
        invalidate();
    }

    public void repositionMap() {
    }

    public void addOnMapTouchListener(OnMapTouchListener listener) {
        // Null and duplicate listeners are ignored.
        if (null != listener && !mOnMapTouchListeners.contains(listener)) {
            mOnMapTouchListeners.add(listener);
        }
    }

    public void addOnMapTouchListener(int index, OnMapTouchListener listener) {
        if (null != listener && !mOnMapTouchListeners.contains(listener)) {
            // ArrayList.add throws IndexOutOfBoundsException when the index is past the list size.
            mOnMapTouchListeners.add(index, listener);
        }
    }

    public void removeOnMapTouchListener(OnMapTouchListener listener) {
        if (null != listener) {
            mOnMapTouchListeners.remove(listener);
        }
    }

    public static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap without copying it.
            return ((BitmapDrawable) drawable).getBitmap();
        } else if ((drawable instanceof VectorDrawable) || (drawable instanceof VectorDrawableCompat)) {
            // Vectors are rendered at their intrinsic size into a new ARGB_8888 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } else {
            // Reached for any other drawable type, and for a null drawable, since instanceof is
            // false for null.
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops all listener references when the view leaves the window. The list itself stays,
        // so a view attached again can take touches and listeners.
        if (null != mOnMapTouchListeners) {
            mOnMapTouchListeners.clear();
        }
    }
}
