package cn.torvavel.news.biz.core.ui.widget.zanview;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callers override only the end of the animation.
 */
public abstract class AnimatorEndAdapter extends AnimatorListenerAdapter {
}
