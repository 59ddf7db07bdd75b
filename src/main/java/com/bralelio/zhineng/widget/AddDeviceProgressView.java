/*
 * Draws a circular countdown ring for adding a device. The ring fills clockwise from the top as
 * time passes, reaching full after mTimeOut (90 s). start() records the start time and posts
 * mRunnable, which reposts itself every 100 ms. Each tick recomputes mProgress and redraws.
 * onSizeChanged must run before anything is drawn, because it builds both rects and sets the
 * stroke width from the view width. stop() and detaching from the window remove the pending
 * callbacks.
 */
package com.bralelio.zhineng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.bralelio.zhineng.R;

/**
 * 添加设备进度条
 */

public class AddDeviceProgressView extends View {
    private int mWidth;//控件宽
    private long mStartTime;//开始时间
    private int mHeight;//控件高
    private float mProgress;//圆弧进度
    private RectF mRoundRect;//中间圆角矩形区域
    private RectF mRectF;//环形区域
    private Paint mPaint;
    private long mCurrentTime;
    private boolean mIsStart;
    private long mTimeOut = 90 * 1000;
    private Handler mHandler = new Handler();
    /**
     * Keeps running after progress reaches 1; only stop() or onDetachedFromWindow ends it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mCurrentTime = System.currentTimeMillis();
            // Elapsed fraction of the timeout, clamped to [0,1]; for example, 45 000 ms elapsed
            // gives 0.5, which onDraw turns into a 180° arc.
            mProgress = 1.0F * (mCurrentTime - mStartTime) / mTimeOut;
            mProgress = Math.max(mProgress, 0);
            mProgress = Math.min(mProgress, 1);
            invalidate();
            if (null != mHandler) {
                mHandler.postDelayed(this, 100);
            }
        }
    };

    public AddDeviceProgressView(Context context) {
        this(context, null);
    }

    public AddDeviceProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddDeviceProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both rects are created in onSizeChanged, so nothing is drawn before the first layout.
        if (null == mRoundRect || null == mRectF) {
            return;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#f1f0f4"));
        // Grey full-circle track; its radius is pulled in by half the stroke so the stroke stays
        // inside the view, e.g. width 100 → stroke 8 → radius 46.
        canvas.drawCircle(mWidth / 2F, mHeight / 2F, mWidth / 2F - mPaint.getStrokeWidth() / 2F, mPaint);
        mPaint.setColor(getResources().getColor(R.color.colorPrimary));
        // Starts at -90° (12 o'clock) and sweeps clockwise in the primary color set just above.
        canvas.drawArc(mRectF, -90F, 360F * mProgress, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        // The centre block is filled with the same primary color, which is still set on the paint
        // from the arc.
        canvas.drawRoundRect(mRoundRect, 2, 2, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        if (null == mRoundRect) {
            mRoundRect = new RectF();
        }
        // The centre block is inset 32% of the width on each side, e.g. width 100 → 32..68; top
        // also uses the width-based inset.
        mRoundRect.left = mWidth * 0.32F;
        mRoundRect.top = mRoundRect.left;
        mRoundRect.right = mWidth - mRoundRect.left;
        mRoundRect.bottom = mHeight - mRoundRect.top;

        // The stroke is 8% of the width and must be set before mRectF, whose inset is half the
        // stroke so the arc is not clipped.
        mPaint.setStrokeWidth(mWidth * 0.08F);
        if (null == mRectF) {
            mRectF = new RectF();
            mRectF.left = mPaint.getStrokeWidth() / 2F;
            mRectF.top = mRectF.left;
            mRectF.right = mWidth - mRectF.left;
            mRectF.bottom = mHeight - mRectF.top;
        } else {
            mRectF.left = mPaint.getStrokeWidth() / 2F;
            mRectF.top = mRectF.left;
            mRectF.right = mWidth - mRectF.left;
            mRectF.bottom = mHeight - mRectF.top;
            // A redraw is requested only on resizes after the first, since the first layout is
            // followed by a draw anyway.
            invalidate();
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public boolean isStart() {
        return mIsStart;
    }

    public void start() {
        mIsStart = true;
        mStartTime = System.currentTimeMillis();
        if (null != mHandler) {
            // Removing first keeps repeated start() calls from stacking several ticking runnables;
            // the restart also resets the start time.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 100);
        }
    }

    public void stop() {
        mIsStart = false;
        mProgress = 0;
        invalidate();
        if (null != mHandler) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
}
