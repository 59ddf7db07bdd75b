/*
 * Draws a playing field and animates a route across it. The constructor scales the requested size
 * into a drawing area (schang by skuan, shifted right by kuanju), derives the grid step counts,
 * and seeds listFirst with a closed outline. adddata(float[]) later appends converted points to
 * that outline and asks for a redraw. Each onDraw strokes the outline, fills the inner area,
 * rebuilds and strokes the gray dashed zigzag, and draws the red dashed route up to index i. It
 * then posts a delayed message that redraws again until every route point is shown. The draw
 * methods share and overwrite the entx and enty fields.
 */
package com.bralelio.zhineng.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bralelio.zhineng.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 自己定义的画点view
 * */
public class DrawPointView extends View {
    float x;
    float x0;
    float y;
    float y0;
    /**
     * The paints are configured in the constructor: linepaint strokes the outline, saopaint the
     * gray dashed zigzag and arrows, redpaint the red route, paint fills the inner area and
     * bitpaint marks points.
     */
    Paint linepaint = new Paint(Paint.DITHER_FLAG);
    Paint saopaint= new Paint(Paint.DITHER_FLAG);
    Paint redpaint= new Paint(Paint.DITHER_FLAG);
    Paint paint=new Paint();
    Paint bitpaint=new Paint();
   float[] odata={1,1};
   float[] data={1,1,1,1};
   /**
    * chang1 and kuan1 take the constructor's x and y, so these defaults are always overwritten.
    */
   int chang1=500;
   int kuan1=400;
   int schang=500;//绘制内容长宽
   int skuan=400;
    int kuanju=0;
   int shiji=1;
   int xrate=1056;
   /**
    * m scales a raw length into drawing units in trueXy, so a length of 100 becomes 300.
    */
   float m=(float)3;
    Path path=new Path();
    List<float[]> listFirst = new ArrayList<float[]>();//地面线，可动态变化
  List<float[]> list = new ArrayList<float[]>();
  List<float[]> listyundong = new ArrayList<float[]>();//虚线上的实际点分布
  int jiange=30;//虚线框的间隔大小
  int offset=5;
    /**
     * Dashes are 10 on and 5 off, starting 5 units into the pattern; saopaint and redpaint share
     * this effect.
     */
    DashPathEffect pathEffect = new DashPathEffect(new float[]{10,5}, offset);
    /**
     * i counts the route points already revealed. It only grows, so once it reaches the size of
     * listyundong the animation stops and does not restart.
     */
    int i=0;
    //以上场地数据
    int j=0;
    int k=0;
    int p=0;
    /**
     * chang is the grid step and chang2 is half of it; both are set by setlujing, as are k and p,
     * which hold the row and column counts rounded up.
     */
    int chang=0;
    int chang2=0;

    /**
     * Both message codes only force a redraw, and onDraw posts code 2 to advance the route by one
     * point. The no-argument Handler binds to the looper of the thread that builds the view.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1)
            {
                invalidate();
            }
            else if(msg.what==2)
            {
                invalidate();
            }
        }
    };

    public DrawPointView(Context context,int x,int y) {
        super(context);
        chang1=x;
        kuan1=y;
        paint.reset();
        linepaint.reset();
        bitpaint.reset();
        saopaint.reset();
        redpaint.reset();

        linepaint.setColor(Color.BLACK);
        linepaint.setStrokeWidth(5);
        linepaint.setStyle(Paint.Style.STROKE);

        saopaint.setStrokeWidth(3);
        saopaint.setColor(Color.LTGRAY);
        saopaint.setStyle(Paint.Style.STROKE);
        saopaint.setPathEffect(pathEffect);

        redpaint.setStrokeWidth(3);
        redpaint.setColor(Color.RED);
        redpaint.setStyle(Paint.Style.STROKE);
        redpaint.setPathEffect(pathEffect);

        paint.setStrokeWidth(2);
        paint.setColor(context.getResources().getColor(R.color.lightblue));

        bitpaint.setStrokeWidth(10);
        bitpaint.setColor(Color.RED);
        // The integer ratio picks the layout. For 800 by 300 the ratio is 2, so schang is 1840,
        // skuan is 300*1840/800 = 690, and kuanju is (920-690)/2 = 115, which centers the area in
        // a width of 920. For 600 by 400 the ratio is 1, so skuan is 920 and schang is 600*920/400
        // = 1380. y must not be zero, because int division by zero throws.
        if(chang1/kuan1>=2)
        {
            schang=1840;
            skuan=kuan1*1840/chang1;
            kuanju=(920-skuan)/2;
            System.out.println("1111111"+kuanju);
        }
        else
        {
            skuan=920;
            schang=chang1*920/kuan1;
        }
        // setlujing needs skuan and schang to be set first, and adddata builds the outline from
        // them.
        setlujing();
        adddata();
    }
    public void adddata()
    {
        // Clearing first keeps repeat calls from stacking outlines. The five points start and end
        // at the top-right corner, so the path closes, and points added later by adddata(float[])
        // extend from there.
        listFirst.clear();
        float[] fdata=new float[]{skuan+5+kuanju,2};
        float[] fdata_1=new float[]{0+kuanju,2};
        float[] fdata_2=new float[]{0+kuanju,schang};
        float[] fdata_3=new float[]{skuan+5+kuanju,schang+2};
        float[] fdata_4=new float[]{skuan+5+kuanju,2};
        listFirst.add(fdata);
        listFirst.add(fdata_1);
        listFirst.add(fdata_2);
        listFirst.add(fdata_3);
        listFirst.add(fdata_4);
    }
    protected void drawTria(float sx,
                      float sy,
                      float ex,
                      float ey,
                      int d,
                      int h,
                      Canvas canvas) {
        // The shaft is drawn first; the rest of the method adds an arrowhead at each end.
        canvas.drawLine(sx,sy,ex,ey,saopaint);
        float dx = ex - sx;
        float dy = ey - sy;
        // sin_B and cos_B are the x and y parts of the unit direction. A zero-length segment gives
        // 0/0, so both become NaN.
        float l = (float) Math.sqrt(dx * dx + dy * dy);
        float sin_B = dx / l;
        float cos_B = dy / l;
        // Each arrowhead base sits d units inside its end, with wings h units to each side at
        // right angles. From (0,0) to (100,0) with d and h of 6, the end head is (100,0), (94,-6),
        // (94,6) and the start head is (0,0), (6,-6), (6,6).
        float b_x = ex - d * sin_B;
        float b_y = ey - d * cos_B;
        float s_x=sx+d * sin_B;
        float s_y = sy + d * cos_B;
        // 两端各画一个箭头
        Path path = new Path();
        path.moveTo(ex, ey);
        path.lineTo(b_x + h * cos_B, b_y - h * sin_B);
        path.lineTo(b_x - h * cos_B, b_y + h * sin_B);
        path.close();
        canvas.drawPath(path, saopaint);
        Path path1 = new Path();
        path1.moveTo(sx, sy);
        path1.lineTo(s_x + h * cos_B, s_y - h * sin_B);
        path1.lineTo(s_x - h * cos_B, s_y + h * sin_B);
        path1.close();
        canvas.drawPath(path1, saopaint);
    }
public float[] trueXy(float[] origindata)//利用原始数据获取真实数据
{
    float[] data={1,1,1,1};
    // The input is {flag, edge, length}. Anything shorter returns the default, which drawpath
    // reads as the point (1,1).
    if(origindata.length<3)
    {
        return data;
    }
    float length=origindata[2];
    // With a flag other than 1, or an edge outside 1 to 4, the default comes back unchanged. Only
    // indices 0 and 1 are ever set, so 2 and 3 stay 1.
    if(origindata[0]==1)
    {
        if(origindata[1]==1)
        {
            // Edge 1 with length 100 gives (1050-300, 5) = (750, 5), since m is 3. Indices 0 and 1
            // hold x and y, as drawpath reads them.
            data[0]=1050-length*m;
            data[1]=5;
        }
        else if(origindata[1]==2)
        {
            // Edge 2 runs down the left side, so length 100 gives (5, 300). Edge 3 lies on y 1050,
            // and edge 4 lies on x 1050, measured up from 1050.
            data[0]=5;
            data[1]=length*m;
        }
        else if(origindata[1]==3)
        {
            data[0]=length*m;
            data[1]=1050;
        }
        else if(origindata[1]==4)
        {
            data[0]=1050;
            data[1]=1050-length*m;
        }

    }
    return  data;
}
    // 在View上绘制（显示）图形  
    @Override 
    public void onDraw(Canvas canvas) { 
        super.onDraw(canvas); 
         // Order matters here. The outline is drawn before the fill, and drawxuxian must run
         // before drawshijixuxian because it clears and refills listyundong on every frame.
         drawpath(canvas);
        drawcolor(canvas);
        drawxuxian(canvas);
        drawshijixuxian(canvas,i);
        // While i is short of the end, the same route is drawn again and i advances by one.
        if(i<listyundong.size())
        {
            drawshijixuxian(canvas,i);
            i=i+1;
           // Each redraw 300 ms later reveals one more point. With 224 route points, the full
           // route takes about 67 seconds.
           handler.sendEmptyMessageDelayed(2,300);
        }

    } 
    public void drawlujing(Canvas canvas)
    {
       // This is the same grid as setlujing and drawtruepath, but it uses local step values and no
       // kuanju shift; for 600 by 400, dstep is 920*43/400 = 98.
       int dstep=skuan*43/kuan1;
        int xender=dstep/2;
        int yender=dstep/2;
        int ystep=schang%dstep==0?(schang/dstep):(schang/dstep+1);
        int xstep=skuan%dstep==0?(skuan/dstep):(skuan/dstep+1);
        for(int i=0;i<ystep;i++)
        {
        drawTria(5,yender+i*dstep,skuan-5,yender+i*dstep,6,6,canvas);
        }
        for(int i=0;i<xstep;i++)
        {
            drawTria(xender+i*dstep+5,5,xender+i*dstep+5,schang-5,6,6,canvas);
        }
    }
    public void drawxuxian(Canvas canvas)
    {//绘制为传统区，Y为竖直，X为水平。数据结构中以左为起始
        // Works in a fixed 500-unit square, whatever schang and skuan are. With jiange of 30,
        // ystep and xstep are both (500-30-30)/30 = 14, so the outer loop runs 7 times.
        int yender=jiange;
        int xender=jiange;
        int ystep=(500-jiange-xender)/jiange;
        int xstep=(500-jiange-yender)/jiange;
        List<float[]> list1 = new ArrayList<float[]>();
        listyundong.clear();
        // Each pass adds a pair of columns 30 apart: it goes down x = 30+60(i-1) from y 30 to 470,
        // across to the next column, then back up to 30. list1 gets only the four corners, while
        // listyundong gets 32 points per pass, 224 in all.
        for(int i=1;i<=ystep/2;i++)
        {
            float[] ydata_1=new float[2];
            ydata_1[0]=xender+jiange*(i-1)*2;
            ydata_1[1]=yender;
            list1.add(ydata_1);
            listyundong.add(ydata_1);
            float[] ydata_2=new float[2];
            ydata_2[0]=jiange+jiange*(i-1)*2;
            ydata_2[1]=500-jiange;
            list1.add(ydata_2);
            // These are the points down the column at y 30, 60, up to 420; the first one repeats
            // ydata_1 at y 30.
            for(int j=0;j<xstep;j++)
            {
                float[] xdata_1=new float[2];
                xdata_1[0]=xender+jiange*(i-1)*2;
                xdata_1[1]=yender+j*jiange;
                listyundong.add(xdata_1);
            }
            listyundong.add(ydata_2);
            float[] ydata_3=new float[2];
            ydata_3[0]=xender+jiange+jiange*(i-1)*2;
            ydata_3[1]=500-jiange;
            list1.add(ydata_3);
            listyundong.add(ydata_3);
            float[] ydata_4=new float[2];
            ydata_4[0]=xender+jiange+jiange*(i-1)*2;
            ydata_4[1]=yender;
            list1.add(ydata_4);
            for(int j=0;j<xstep;j++)
            {
                float[] xdata_1=new float[2];
                xdata_1[0]=xender+jiange+jiange*(i-1)*2;
                xdata_1[1]=(500-jiange)-( yender+j*jiange);
                listyundong.add(xdata_1);
            }
            listyundong.add(ydata_4);
        }
        Path path1=new Path();
        // The path starts at (30,30), which is also the first corner, so the first lineTo adds no
        // visible segment.
        path1.moveTo(xender,yender);
        for(int i=0;i<list1.size();i++)
        {
            entx=list1.get(i)[0];
            enty=list1.get(i)[1];
            System.out.println("entx"+entx+"enty"+enty);
            path1.lineTo(entx,enty);
        }
        canvas.drawPath(path1,saopaint);
    }
    public void drawshijixuxian(Canvas canvas,int index)
    {
        // Always starts at (30,30) and joins the first index points. An index of 0 draws nothing,
        // and index must not exceed the size of listyundong.
        int xender=jiange;
        int yender=jiange;
        Path path1=new Path();
        path1.moveTo(xender,yender);
        for(int i=0;i<index;i++)
        {
            entx=listyundong.get(i)[0];
            enty=listyundong.get(i)[1];

            System.out.println("entx"+entx+"enty"+enty);
            path1.lineTo(entx,enty);
        }
        canvas.drawPath(path1,redpaint);
    }
    public void setlujing()
    {
         // Step counts round up. For 600 by 400, chang is 920*43/400 = 98 and chang2 is 49, so k
         // is ceil(1380/98) = 15 rows and p is ceil(920/98) = 10 columns. chang is 0 when skuan*43
         // is less than kuan1, and the modulo then throws.
         chang=skuan*43/kuan1;
        chang2=chang/2;
         k=schang%chang==0?(schang/chang):(schang/chang+1);
         p=skuan%chang==0?(skuan/chang):(skuan/chang+1);
    }
    public void drawtruepath(Canvas canvas,int rowCount,int colCount)
    {
        // Row arrows span the width at y = chang2 + i*chang; column arrows span the height at an x
        // shifted by 5 and kuanju.
        for(int i=0;i<rowCount;i++)
        {
            drawTria(5+kuanju,chang2+i*chang,skuan-5+kuanju,chang2+i*chang,6,6,canvas);
        }
        for(int i=0;i<colCount;i++)
        {
            drawTria(chang2+i*chang+5+kuanju,5,chang2+i*chang+5+kuanju,schang-5,6,6,canvas);
        }
    }
   public void adddata(float[] data)
    {
        // Only points flagged 1 are converted and appended to the outline. postInvalidate runs
        // either way and can be called off the UI thread, and the data field keeps the last
        // converted point.
        if(data[0]==1)
        {
           this.data= trueXy(data);
            listFirst.add(this.data);
        }
       postInvalidate();
    }
float startx=0;
    float starty=0;
    float entx=0;
    float enty=0;
    public void drawline(Canvas canvas)
    {
        // The first segment starts from whatever entx and enty the last draw call left; after
        // that, each segment joins consecutive points of list.
        for(int i=0;i<list.size();i++)
        {
             startx=entx;
             starty=enty;
             entx=list.get(i)[0];
             enty=list.get(i)[1];
            canvas.drawLine(startx,starty,entx,enty,linepaint);
        }
    }
    public void drawpath(Canvas canvas)
    {
        if(listFirst.size()<=0)
        {
            return;
        }
        startx=listFirst.get(0)[0];
        starty=listFirst.get(0)[1];
        path.reset();
        path.moveTo(startx,starty);
        // The first point is both the moveTo and the first lineTo, which makes a zero-length
        // segment.
        for(int i=0;i<listFirst.size();i++)
        {
            entx=listFirst.get(i)[0];
            enty=listFirst.get(i)[1];
            path.lineTo(entx,enty);
        }
        canvas.drawPath(path,linepaint);
    }
    public void drawcolor(Canvas canvas)
    {
        Path path1=new Path();
        // Fills the area inside the outline, inset from its edges, using the default fill style of
        // paint.
        path1.moveTo(skuan-2+kuanju,5);
        path1.lineTo(5+kuanju,5);
        path1.lineTo(5+kuanju,schang-5);
        path1.lineTo(skuan-2+kuanju,schang-5);
        path1.close();
        canvas. drawPath(path1,paint);
    }
    public void drawPoint(Canvas canvas)
    {
        int size=listFirst.size();
        // Marks fixed points in drawing units, including the 1050 edge that trueXy uses and its
        // midpoint, 525.
        canvas.drawPoint(0,0,bitpaint);
        canvas.drawPoint(1050,1050,bitpaint);
        canvas.drawPoint(1056,1056,bitpaint);
        canvas.drawPoint(525,525,bitpaint);
        canvas.drawPoint(900,900,bitpaint);
    }
    public void drawBit(Canvas canvas)
    {
        int size=listFirst.size();
        for(int i=0;i<size;i++)
        {

        }
    }
    @Override
    protected void onDetachedFromWindow() {
        // Drops pending delayed redraws so none run after detach. The handler is kept, so a view
        // attached again goes on with its animation.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
