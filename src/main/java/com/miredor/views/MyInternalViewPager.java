/*
 * ViewPager that takes every touch for itself and feeds each one to a gesture detector, so a
 * single tap reaches the click listener along with the current page index. It also adds up
 * horizontal and vertical travel during a gesture to decide whether the parent may intercept it.
 */
package com.miredor.views;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyInternalViewPager extends ViewPager implements GestureDetector.OnGestureListener
{

	private SimpleClickListener simpleClickListener;
	private PointF currentPoint;
	private float lastX;
	private float lastY;
	private PointF startPoint = new PointF();
	private float accumulatedDy;
	private float accumulatedDx;
	private boolean isHorizontalSwipe = true;
	private GestureDetector gestureDetector;

	public MyInternalViewPager(Context paramContext)
	{
		super(paramContext);
		currentPoint = new PointF();
		this.gestureDetector = new GestureDetector(paramContext, this);
	}

	public MyInternalViewPager(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		currentPoint = new PointF();
		this.gestureDetector = new GestureDetector(paramContext, this);
	}

	public boolean onDown(MotionEvent paramMotionEvent)
	{
		return false;
	}

	public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
	{
		return false;
	}

	public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
	{
		// This always returns true, so touches inside the pager go to its own onTouchEvent rather
		// than to page children.
		return true;
	}

	public void onLongPress(MotionEvent paramMotionEvent)
	{
	}

	public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
	{
		return false;
	}

	public void onShowPress(MotionEvent paramMotionEvent)
	{
	}

	public boolean onSingleTapUp(MotionEvent me)
	{
		if (this.simpleClickListener != null)
			simpleClickListener.onSimpleClick(getCurrentItem(), me);
		return true;
	}

	/**
	 * Keeps the parent from intercepting touches while the gesture is mostly horizontal.
	 */
	public boolean onTouchEvent(MotionEvent ev)
	{
		this.gestureDetector.onTouchEvent(ev);
		// Raw screen coordinates are used, so the deltas do not depend on this view's position.
		float currentX = ev.getRawX();
		float currentY = ev.getRawY();
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			accumulatedDy = 0;
			accumulatedDx = 0;
			lastX = currentX;
			lastY = currentY;
		// ACTION_DOWN has no break and falls into this case with dx and dy both 0, so every
		// gesture starts out horizontal and the parent is told not to intercept.
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(currentX - lastX);
			float dy = Math.abs(currentY - lastY);
			accumulatedDx += dx;
			accumulatedDy += dy;
			float dertaDx_Dy = accumulatedDx - accumulatedDy;
			// Example: moving from (0,0) to (12,5) gives totals of 12 against 5, so the swipe is
			// horizontal. A further step to (14,20) adds 2 and 15, giving 14 against 20, so the
			// parent may intercept. The tolerance counts equal totals as horizontal.
			if (accumulatedDx > accumulatedDy || Math.abs(accumulatedDx - accumulatedDy) < 0.00001f)
			{
				isHorizontalSwipe = true;
				lastX = currentX;
				lastY = currentY;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			else
			{
				// lastX and lastY are not updated here, so the next deltas are measured from the
				// last point counted as horizontal.
				isHorizontalSwipe = false;
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;

		case MotionEvent.ACTION_CANCEL:
			// The disallow request is cleared only if the last decision in the gesture was
			// horizontal.
			if (isHorizontalSwipe)
			{
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setOnSimpleClickListener(SimpleClickListener ascl)
	{
		this.simpleClickListener = ascl;
	}
}
