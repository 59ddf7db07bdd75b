/*
 * Draws a 3-pixel green line between the centers of two views given at construction. Their
 * positions and sizes are read on each onDraw, so the line moves only when this view redraws.
 */
package com.bralelio.zhineng.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/*
* 自己定义的画线所用的view
* */
public class DrawView extends View {
    Paint paint=null;
    float sX, sY, eX, eY;// 定义线段的起点、终点坐标
    View startView1;
    View endView1;

    public DrawView(Context context, View startView,View endView)
    {
        super(context);
        paint=new Paint();
        paint.reset();
        paint.setStrokeWidth(3);
        startView1 = startView;
        endView1 = endView;
    }
    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.GREEN);
        // getX and getY include translation and are relative to each view's parent.
        canvas.drawLine(startView1.getX()+startView1.getWidth() / 2.0f,startView1.getY()+startView1.getHeight() / 2.0f,
                endView1.getX()+endView1.getWidth() / 2.0f,endView1.getY()+endView1.getHeight() / 2.0f, paint);
    }
}
