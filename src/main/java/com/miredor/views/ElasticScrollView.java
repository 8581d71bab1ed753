package com.miredor.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ElasticScrollView extends ScrollView {
	private float lastTouchY;
	View contentView;
	Rect originalBounds = new Rect();
	boolean scrollEnabled = true;

	public ElasticScrollView(Context context) {
		super(context);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void animateBack() {
		TranslateAnimation anim = new TranslateAnimation(0, 0,
				0, originalBounds.top - contentView.getTop());
		anim.setDuration(200);
		anim.setAnimationListener(new ElasticAnimationListener(this));
		contentView.startAnimation(anim);
	}

	public void handleTouch(MotionEvent ev) {
		// With scrolling disabled, none of the elastic handling or the extra ScrollView dispatch
		// here runs.
		if (scrollEnabled){
			switch(ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lastTouchY = ev.getY();
					super.onTouchEvent(ev);
					break;
				case MotionEvent.ACTION_MOVE:
					// lastTouchY 0 means no previous point since the last ACTION_UP or ACTION_CANCEL, so the first
					// move yields diff 0.
					float currentY = (lastTouchY == 0 ? ev.getY() : lastTouchY);
					int diff = (int) (currentY - (lastTouchY = ev.getY()));
                    if (isAtEdge()) {

                      /*
                            layout(l, t, r, b)
							l:     Left position, relative to parent
							t:     Top position, relative to parent
							r:     Right position, relative to parent
							b:     Bottom position, relative to parent
                         */
						// If we haven't moved yet, record the current bounds.
						if (originalBounds.isEmpty()) {
							originalBounds.set(contentView.getLeft(), contentView.getTop(),
									contentView.getRight(), contentView.getBottom());
						}
						// Half the finger travel: a 30 px drag moves the child 15 px, and integer
						// division drops 1 px steps.
						contentView.layout(contentView.getLeft(),
								contentView.getTop() - diff / 2,
								contentView.getRight(),
								contentView.getBottom() - diff / 2);
					}else {
						super.onTouchEvent(ev);
					}
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// Reset so the next gesture's first move starts at diff 0.
					lastTouchY = 0;
					if (hasMoved()) {
						animateBack();
					}
					super.onTouchEvent(ev);
					break;

			}
		}

	}

	public boolean hasMoved() {
		return !originalBounds.isEmpty();
	}

	public boolean isAtEdge() {
		int maxScrollY = contentView.getMeasuredHeight() - getHeight();
		int currentScrollY = getScrollY();
		return currentScrollY == 0 || currentScrollY == maxScrollY;
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Without an inflated child there is nothing to stretch, so touches go straight to
		// ScrollView.
		if (contentView == null) {
			return super.onTouchEvent(ev);
		} else {
			handleTouch(ev);
			return super.onTouchEvent(ev);
		}
	}

}
