package com.bralelio.zhineng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bralelio.zhineng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 清洁地图
 * <p>
 * The path (the part before ":" of data point 114 followed by that of 115) is a list of points
 * with no header and no separator. Each point is six decimal digits "XXXYYY": x then y, each
 * 000 to 999 in the robot's map grid, y growing downwards as on the screen. For example
 * "000000100000100050" is the three points (0,0), (100,0) and (100,50). Each half holds whole
 * points, so the two halves joined are again such a list. A length that is not a multiple of six,
 * or a character that is not a digit, throws.
 * <p>
 * The path is drawn as one line through its points, scaled to fit the view and centred, under the
 * pan and zoom of MapMoveAndScale. The rings of data point 120 are drawn unzoomed in the top left
 * corner: an arc of current/total rings with the text "current/total".
 */
public class MapView extends MapMoveAndScale {
    private List<PointF> mPoints = new ArrayList<>();
    private int mCurrentCircle;//当前圈数
    private int mTotalCircle;//总圈数
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private RectF mRingRect = new RectF();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public List<PointF> parse2Point(String path) {
        if (path.length() % 6 != 0) {
            throw new IllegalArgumentException("path length " + path.length());
        }
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < path.length(); i += 6) {
            points.add(new PointF(Integer.parseInt(path.substring(i, i + 3)), Integer.parseInt(path.substring(i + 3, i + 6))));
        }
        return points;
    }

    public void setCurrentCircle(int currentCircle) {
        mCurrentCircle = currentCircle;
    }

    public void setTotalCircle(int totalCircle) {
        mTotalCircle = totalCircle;
    }

    public void setMapData(String path) {
        mPoints = parse2Point(path);
        viewFlush();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pan and zoom that super.onDraw applies are undone by restore before the rings.
        canvas.save();
        super.onDraw(canvas);
        int color = getResources().getColor(R.color.colorPrimary);
        if (mPoints.size() > 1) {
            float minX = mPoints.get(0).x, maxX = minX, minY = mPoints.get(0).y, maxY = minY;
            for (PointF p : mPoints) {
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
            // A 5% margin on each side; one scale for both axes keeps the shape of the pool.
            float scale = Math.min(getWidth() * 0.9F / Math.max(maxX - minX, 1), getHeight() * 0.9F / Math.max(maxY - minY, 1));
            float dx = (getWidth() - (maxX - minX) * scale) / 2 - minX * scale;
            float dy = (getHeight() - (maxY - minY) * scale) / 2 - minY * scale;
            mPath.reset();
            mPath.moveTo(mPoints.get(0).x * scale + dx, mPoints.get(0).y * scale + dy);
            for (PointF p : mPoints) {
                mPath.lineTo(p.x * scale + dx, p.y * scale + dy);
            }
            mPaint.setStrokeWidth(getWidth() * 0.01F);
            mPaint.setColor(color);
            canvas.drawPath(mPath, mPaint);
        }
        canvas.restore();
        if (mTotalCircle > 0) {
            // A ring of diameter 16% of the width, inset by 4%.
            float r = getWidth() * 0.08F;
            mRingRect.set(r / 2, r / 2, r * 2.5F, r * 2.5F);
            mPaint.setStrokeWidth(r / 4);
            mPaint.setColor(Color.parseColor("#f1f0f4"));
            canvas.drawOval(mRingRect, mPaint);
            mPaint.setColor(color);
            canvas.drawArc(mRingRect, -90F, 360F * mCurrentCircle / mTotalCircle, false, mPaint);
            mTextPaint.setColor(color);
            mTextPaint.setTextSize(r / 2);
            canvas.drawText(mCurrentCircle + "/" + mTotalCircle, mRingRect.centerX(), mRingRect.centerY() + r / 6, mTextPaint);
        }
    }
}
