/*
 * Wraps an inflated loading layout holding a spinner, an icon and a description, and switches it
 * between hidden, loading (spinner plus a fixed icon) and a placeholder icon without the spinner
 * that can take a click listener. The child views are set only by the two-argument constructor,
 * which layout inflation uses; every method below needs them.
 */
package com.miredor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miredor.R;

public class ProgressBarView extends LinearLayout {
	private View loadingView;
	private ProgressBar progressBar;
	private ImageView iconView;
	private TextView descView;

	public ProgressBarView(Context context) {
		super(context);
	}

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attaching to this layout returns this view itself rather than the inflated root, so
		// loadingView is this container and hiding it hides everything.
		loadingView = LayoutInflater.from(context).inflate(
				R.layout.layout_loading_bar, this, true);

		progressBar = (ProgressBar) findViewById(R.id.base_loading_progressbar);
		iconView = (ImageView) findViewById(R.id.base_loading_icon);
		descView = (TextView) findViewById(R.id.base_loading_desc);

		// Passing null still marks the view clickable, so it consumes touches instead of letting
		// them reach views beneath it.
		loadingView.setOnClickListener(null);
	}

	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		iconView.setVisibility(View.GONE);
	}

	public void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.VISIBLE);
		iconView.setImageResource(R.drawable.base_light_netease_bg);
	}

	public void showHolderView() {
		progressBar.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.VISIBLE);
	}

	/**
	 * The listener goes on the icon only, not on the whole view.
	 */
	public void showHolderWithIcon(int id, OnClickListener onClickListener) {
		showHolderView();
		iconView.setImageResource(id);
		iconView.setOnClickListener(onClickListener);
	}

	public void setHolderViewOnclickListener(OnClickListener onClickListener) {
		iconView.setOnClickListener(onClickListener);
	}

	public void showEmptyView(OnClickListener onClickListener) {
		showHolderWithIcon(R.drawable.base_empty_view, onClickListener);
		// The cast needs the icon's parent in the layout to be a LinearLayout; only the left
		// margin is zeroed, taking effect at the next layout pass.
		LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
		layoutParams.setMargins(0, layoutParams.topMargin,
				layoutParams.rightMargin, layoutParams.bottomMargin);
	}
}
