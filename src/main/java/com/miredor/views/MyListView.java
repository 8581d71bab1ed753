package com.miredor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * List view whose release animation moves scrollOffset back to 0 through a scrollTo on each frame.
 * run() is posted to this view to drive each frame.
 */
public class MyListView extends ListView implements Runnable {

	private float touchStartY = 0;
	private int bounceStep = 10;

	private int scrollOffset = 0;
	private boolean bouncing = false;

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = true;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touchStartY of 0 means no drag is being tracked, so a press at y == 0 is not
			// recorded.
			if ((touchStartY == 0) && (scrollOffset == 0)) {
				touchStartY = event.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchStartY != 0) {
				scrollOffset = (int) ((touchStartY - event.getY()));
				// A move within the touch slop is still a tap, so the pull starts beyond it.
				if ((scrollOffset < -ViewConfiguration.get(getContext()).getScaledTouchSlop())
						&& (getFirstVisiblePosition() == 0) && (getChildAt(0) != null)
						&& (getChildAt(0).getTop() == 0)) {
					// pulled down while already at the top
					scrollTo(0, scrollOffset);
					return flag;
				}
			}
			scrollOffset = 0;
			break;
		case MotionEvent.ACTION_UP:
			if (scrollOffset != 0) {
				bounceStep = 1;
				// bouncing records that the offset started positive, so run() knows which side of
				// zero ends the animation.
				bouncing = scrollOffset < 0 ? false : true;
				post(this);
				// The base list saw the press but not the pull, so it is cancelled there rather
				// than taken as a tap.
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return flag;
			}
			touchStartY = 0;
			scrollOffset = 0;
			break;
		default:
			break;
		}

		// An ArrayIndexOutOfBoundsException from ListView is swallowed, and the event still counts
		// as handled.
		try {
			flag = super.onTouchEvent(event);
		} catch (ArrayIndexOutOfBoundsException e) {

		}
		return flag;
	}

	@Override
	public void run() {
		// This moves toward 0 by a step that grows by 1 each frame. For example, from 30 with
		// steps 1, 2, 3 it goes 29, 27, 24.
		scrollOffset += scrollOffset > 0 ? -bounceStep : bounceStep;		
		scrollTo(0, scrollOffset);
		// The animation stops once the offset reaches or crosses zero in the direction it started
		// from.
		if ((bouncing && (scrollOffset <= 0)) || (!bouncing && scrollOffset >= 0)) {
			scrollTo(0, 0);
			scrollOffset = 0;
			touchStartY = 0;
		} else {
			bounceStep++;
			postDelayed(this, 10);
		}
	}
}
