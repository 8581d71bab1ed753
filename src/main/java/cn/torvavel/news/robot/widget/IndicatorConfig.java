/*
 * Holds the settings that BaseCircleIndicator.applyConfig reads: dot size and margin in pixels,
 * select and unselect animator resources, drawables, orientation and gravity. The constructor is
 * package-private, so code outside the package gets an instance through IndicatorConfigBuilder,
 * which sets fields on a single config and hands that same object out from build.
 */
package cn.torvavel.news.robot.widget;

import android.view.Gravity;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import cn.torvavel.news.robot.R;

public class IndicatorConfig {
    /**
     * Any negative value here makes applyConfig use its 5 dp default.
     */
    int width = -1;
    int height = -1;
    int margin = -1;

    @AnimatorRes
    int selectAnimatorRes = R.animator.scale_with_alpha;
    /**
     * 0 makes the select animator play in reverse for unselecting.
     */
    @AnimatorRes
    int unselectAnimatorRes = 0;
    @DrawableRes
    int selectedDrawableRes = R.drawable.article_indicator_unselected;
    /**
     * Left at 0 by default, in which case applyConfig uses the selected drawable for both states.
     */
    @DrawableRes
    int unselectedDrawableRes;
    /**
     * Any value but VERTICAL is applied as HORIZONTAL.
     */
    int orientation = BaseCircleIndicator.HORIZONTAL;
    int gravity = Gravity.CENTER;

    IndicatorConfig() {
    }

    public static class IndicatorConfigBuilder {
        private final IndicatorConfig config;

        public IndicatorConfigBuilder() {
            this.config = new IndicatorConfig();
        }

        public IndicatorConfigBuilder withWidth(int width) {
            config.width = width;
            return this;
        }

        public IndicatorConfigBuilder withHeight(int height) {
            config.height = height;
            return this;
        }

        public IndicatorConfigBuilder withMargin(int margin) {
            config.margin = margin;
            return this;
        }

        public IndicatorConfigBuilder withSelectAnimator(@AnimatorRes int animator) {
            config.selectAnimatorRes = animator;
            return this;
        }

        public IndicatorConfigBuilder withUnselectAnimator(@AnimatorRes int animator) {
            config.unselectAnimatorRes = animator;
            return this;
        }

        public IndicatorConfigBuilder withSelectedDrawable(@DrawableRes int drawable) {
            config.selectedDrawableRes = drawable;
            return this;
        }

        public IndicatorConfigBuilder withUnselectedDrawable(@DrawableRes int drawable) {
            config.unselectedDrawableRes = drawable;
            return this;
        }

        public IndicatorConfigBuilder withOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public IndicatorConfigBuilder withGravity(int gravity) {
            config.gravity = gravity;
            return this;
        }

        /**
         * Returns the same instance each time, not a copy, so builder calls made after build still
         * change the returned config.
         */
        public IndicatorConfig build() {
            return config;
        }
    }
}
