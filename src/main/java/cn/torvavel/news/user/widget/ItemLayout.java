/*
 * A settings-style row that inflates a fixed layout into itself, with optional left and right
 * images, a title, a subtitle and a divider. The constructor reads the XML attributes and routes
 * each value through setImageOrHide or setTextOrHide. These helpers hide a child when its value is
 * missing and show it otherwise. The public setters reuse the same helpers and return this, so
 * calls can be chained.
 */
package cn.torvavel.news.user.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import cn.torvavel.news.user.R;

public class ItemLayout extends FrameLayout {

    CircleImageView imgLeft, imgRight;
    TextView textLeft, textRight;
    View divider;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public ItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.user_view_itemlayout, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
        // An image attribute that is absent yields 0, and the constructor later hides that image.
        int resIDLeftImg = ta.getResourceId(R.styleable.ItemLayout_ItemLeftImg, 0);
        int resIDRightImg = ta.getResourceId(R.styleable.ItemLayout_ItemRightImg, 0);
        String textLeftText = ta.getString(R.styleable.ItemLayout_ItemLeftText);
        String textRightText = ta.getString(R.styleable.ItemLayout_ItemRightText);
        boolean isRightImgCircle = ta.getBoolean(R.styleable.ItemLayout_ItemRightImgIsCircle, false);
        // The divider is shown unless the XML turns it off.
        boolean mIsShowDivider = ta.getBoolean(R.styleable.ItemLayout_ItemIsShowDivider, true);
        ta.recycle();
        // These lookups work only because the layout was inflated into this view above.
        imgLeft = findViewById(R.id.civ_itemLayout_left);
        imgRight = findViewById(R.id.civ_itemLayout_right);
        textLeft = findViewById(R.id.rtv_itemLayout_title);
        textRight = findViewById(R.id.rtv_itemLayout_subTitle);
        divider = findViewById(R.id.divider);
        setImageOrHide(imgLeft, resIDLeftImg);
        setImageOrHide(imgRight, resIDRightImg);
        setTextOrHide(textLeft, textLeftText);
        setTextOrHide(textRight, textRightText);
        // For a circular right image, one dimension is used as width, height and clip radius. The
        // cast requires the image's parent in the inflated layout to be a LinearLayout.
        if (isRightImgCircle) {
            int width = (int) context.getResources().getDimension(R.dimen.user_image_round_radius);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgRight.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            imgRight.setRadius(width);
            imgRight.setLayoutParams(layoutParams);
        }

        divider.setVisibility(mIsShowDivider ? VISIBLE : GONE);
    }


    /**
     * Resource id 0 hides the view; any other id sets the image and makes the view visible again.
     */
    public void setImageOrHide(ImageView imageView, int resId) {
        if (resId == 0) {
            imageView.setVisibility(GONE);
            return;
        }
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    public ItemLayout setLeftImage(@DrawableRes int resId) {
        setImageOrHide(imgLeft, resId);
        return this;
    }

    public ItemLayout setRightImage(@DrawableRes int resId) {
        setImageOrHide(imgRight, resId);
        return this;
    }

    /**
     * Only null hides the view; an empty string is set and shown.
     */
    public void setTextOrHide(TextView textView, CharSequence text) {
        if (text == null) {
            textView.setVisibility(GONE);
            return;
        }
        textView.setText(text);
        textView.setVisibility(VISIBLE);
    }


    public ItemLayout setLeftText(CharSequence text) {
        setTextOrHide(textLeft, text);
        return this;
    }

    public ItemLayout setRightText(CharSequence text) {
        setTextOrHide(textRight, text);
        return this;
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public TextView getTextLeft() {
        return textLeft;
    }

    public TextView getTextRight() {
        return textRight;
    }

    /**
     * Same effect as setRightText, but it does not return this for chaining.
     */
    public void setSubTitle(CharSequence text) {
        setTextOrHide(textRight, text);
    }

    /**
     * Toggles the subtitle's selected state; what this changes on screen depends on the subtitle's
     * state-based resources.
     */
    public void setSubTitleSelected(boolean selected) {
        textRight.setSelected(selected);
    }
}
