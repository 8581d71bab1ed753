/*
 * Draws two filled concentric circles centred at fixed pixel coordinates (200, 200), a gray one of
 * radius 23 with an orange one of radius 9 on top. Neither position nor size is scaled by density
 * or by the view's size.
 */
package com.miredor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.miredor.R;

public class MyCircleView extends View{
	private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public MyCircleView(Context paramContext)
	{
		super(paramContext);
	}
	
	public MyCircleView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public MyCircleView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}
	
	
	protected void onDraw(Canvas paramCanvas)
	  {
	    super.onDraw(paramCanvas);
	    this.outerPaint.setStyle(Paint.Style.FILL);
	    this.outerPaint.setColor(getResources().getColor(R.color.gray02));
	    paramCanvas.drawCircle(200.0F, 200.0F, 23.0F, this.outerPaint);
	    // The inner circle is drawn after the outer one so it stays visible on top, and both
	    // colors are read from resources on every draw.
	    this.innerPaint.setStyle(Paint.Style.FILL);
	    this.innerPaint.setColor(getResources().getColor(R.color.orange));
	    paramCanvas.drawCircle(200.0F, 200.0F, 9.0F, this.innerPaint);
	  }
	
}
