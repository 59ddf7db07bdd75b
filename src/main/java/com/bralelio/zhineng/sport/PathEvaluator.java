/*
 * Interpolates between two PathPoint values for a property animation, using the mOperation of the
 * end value to choose a jump, a straight line or a cubic Bezier curve.
 */
package com.bralelio.zhineng.sport;

import android.animation.TypeEvaluator;

public class PathEvaluator implements TypeEvaluator<PathPoint>{
	/**
	 * x and y persist between calls, so an unknown operation returns the previous result again.
	 */
	private float x,y;
	@Override
	public PathPoint evaluate(float fraction, PathPoint startValue,
			PathPoint endValue) {
		// 0：移动，1：直线，2：贝塞尔曲线
		switch(endValue.mOperation) {
		case 1:
		       // At fraction 0.25, going from (0,0) to (100,40) gives (25,10).
		       x = startValue.mX + (endValue.mX - startValue.mX) * fraction;
		     y = startValue.mY + (endValue.mY - startValue.mY) * fraction;
		   break;
		case 2:
			// The control points X1,Y1 and X2,Y2 come from endValue. At fraction 0.5 the weights
			// of start, X1, X2 and end are 0.125, 0.375, 0.375 and 0.125.
			x = startValue.mX*(1-fraction)*(1-fraction)*(1-fraction) +  
	    		3*endValue.X1*(fraction * (1-fraction)*(1-fraction)) +
	    		3*endValue.X2*fraction*fraction*(1-fraction)+
	    		endValue.mX*fraction*fraction*fraction;
	        y = startValue.mY*(1-fraction)*(1-fraction)*(1-fraction) +  
	    		3*endValue.Y1*(fraction * (1-fraction)*(1-fraction)) +
	    		3*endValue.Y2*fraction*fraction*(1-fraction)+
	    		endValue.mY*fraction*fraction*fraction;
	        //贝塞尔曲线的通用公式如下：  
	        //   p = (p1*(1-t)+p2*t)(1-t)+[(p2*(1-t)+p3*t)*(1-t)+(p3*(1-t)+p4*t)*t]t;  
	    	break;
		case 0:
	    	x = endValue.mX;
	    	y = endValue.mY;
	    	 break;
		}
		return PathPoint.moveTo(x, y);
	}
}
