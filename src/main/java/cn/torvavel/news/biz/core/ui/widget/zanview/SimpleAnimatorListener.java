package cn.torvavel.news.biz.core.ui.widget.zanview;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with empty callbacks; callers override the ones they need.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
