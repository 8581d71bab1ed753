/*
 * Shows an article title as spanned text with an optional leading tag image and a trailing jump
 * label and go icon, and turns taps on those parts into listener calls. setData stores the
 * article, builds the end bitmap through setJumpInfo, and then refreshTitleText builds the spans.
 * The end span is only a transparent placeholder sized to that bitmap. onDraw paints the real
 * bitmap into the last line and shortens the text with "..." when it does not fit. onDraw also
 * records tagRect and goRect, which the gesture handler tests together with lineTop and lineBottom
 * set in onMeasure.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.TypefaceCompat;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.widget.span.CenteredImageSpan;

import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.callback.ListItemMarker;
import com.selrovel.daily.list.callback.FloorHeaderActionListener;

public class LauncherSpanTextView extends AppCompatTextView {
    public static final String SPACE = " ";
    public static final String SPACE_ALT = " ";
    /**
     * Source of the tag text, tag color and title; it must be set before refreshTitleText or
     * buildTagBitmap run, since both read its recommend widget.
     */
    private ArticleBean article;
    private boolean showGoIcon;
    private String jumpText;
    private String tagText;
    /**
     * Built by setJumpInfo; null when there is neither jump text nor a go icon, which makes onDraw
     * draw plain text and clear the hit rects.
     */
    private Bitmap endTagBitmap;
    /**
     * Measured sizes from buildJumpBitmap: the tag sizes cover the jump label alone and the go
     * sizes cover the icon plus its 7dp left margin; onDraw uses them to split the bitmap into two
     * hit areas.
     */
    private int tagWidth;
    private int tagHeight;
    private int goWidth;
    private int goHeight;

    public LauncherSpanTextView(Context context) {
        this(context, null);
    }

    public LauncherSpanTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherSpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // gestureListener is a field initializer, so it already exists when this line runs.
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Lays the jump label and go icon out side by side in an off-screen LinearLayout and snapshots
     * it; returns null when neither is wanted.
     */
    private Bitmap buildJumpBitmap(Context context) {
        if (TextUtils.isEmpty(jumpText) && !showGoIcon) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(context);
        TextView textView = null;
        if (!TextUtils.isEmpty(jumpText)) {
            textView = new TextView(context);
            textView.setText(jumpText);
            textView.setBackground(context.getResources().getDrawable(R.drawable.module_news_text_2fd12324));
            textView.setTextSize(10);
            textView.setTextColor(Color.parseColor("#d12324"));
            Typeface typeface = TypefaceCompat.findFromCache(textView.getResources(), R.font.fzbiaoysk_zbjt, Typeface.NORMAL);
            textView.setTypeface(typeface);
            textView.setPadding(DensityUtils.dp(7), DensityUtils.dp(1), DensityUtils.dp(7), DensityUtils.dp(1));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ImageView imageView = null;
        if (showGoIcon) {
            imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.zjnews_app_bottom_frame_go_img);
            LinearLayout.LayoutParams goLayouParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            goLayouParams.gravity = Gravity.CENTER_VERTICAL;
            goLayouParams.leftMargin = DensityUtils.dp(7);
            linearLayout.addView(imageView, goLayouParams);
        }

        linearLayout.setDrawingCacheEnabled(true);
        // UNSPECIFIED lets each child take its natural size, so the bitmap is as big as its
        // content.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tagWidth = textView == null ? 0 : textView.getMeasuredWidth();
        tagHeight = textView == null ? 0 : textView.getMeasuredHeight();

        // The margin is counted into goWidth so that tagWidth + goWidth is the full row width used
        // for layout below.
        goWidth = imageView == null ? 0 : imageView.getMeasuredWidth() + ((LinearLayout.LayoutParams) imageView.getLayoutParams()).leftMargin;
        goHeight = imageView == null ? 0 : imageView.getMeasuredHeight();
        // The row height is the label's height when there is a label, otherwise the icon's.
        int h = textView != null ? textView.getMeasuredHeight() : imageView != null ? imageView.getMeasuredHeight() : 0;
        linearLayout.layout(0, 0, tagWidth + goWidth, h);
        // The drawing cache is turned into a bitmap before destroyDrawingCache releases it.
        Bitmap bit = Bitmap.createBitmap(linearLayout.getDrawingCache());
        linearLayout.destroyDrawingCache();
        return bit;
    }

    /**
     * Returns the placeholder span for the end of the title, or null when there is no end bitmap.
     */
    private ReplacementSpan getEndTagSpan() {
        Bitmap bit = buildEndTagBitmap(this);
        return bit == null ? null : new CenteredImageSpan(this.getContext(), bit);
    }

    /**
     * Renders the tag text into a bitmap whose background level and text color follow the widget's
     * tag_color.
     */
    private Bitmap buildTagBitmap(String tag, Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        TextView textView = new TextView(context);
        textView.setText(tag);
        textView.setBackground(context.getResources().getDrawable(R.drawable.module_news_text__tag));
        Typeface typeface = TypefaceCompat.findFromCache(textView.getResources(), R.font.fzbiaoysk_zbjt, Typeface.NORMAL);
        textView.setTypeface(typeface);
        textView.setTextSize(12);
        Drawable background = textView.getBackground();
        int tag_color = article.getRecommend_widget().getTag_color();
        // The raw tag_color value also becomes the background drawable's level, so the background
        // can change with it.
        background.setLevel(tag_color);
        textView.setTextColor(getResources().getColor(getTagColorRes(tag_color)));
        textView.setIncludeFontPadding(false);
        textView.setPadding(DensityUtils.dp(6), DensityUtils.dp(3), DensityUtils.dp(6), DensityUtils.dp(3));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setDrawingCacheEnabled(true);
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();
        linearLayout.layout(0, 0, width, height);
        Bitmap bit = Bitmap.createBitmap(linearLayout.getDrawingCache());
        linearLayout.destroyDrawingCache();
        return bit;
    }

    private ReplacementSpan createTagSpan(String tag) {
        int fontBottomSpace = DensityUtils.dp(10); //为正文的间距
        // A tag made only of spaces, such as SPACE, counts as no tag.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(tag.trim())) {
            return new CenteredImageSpan(this.getContext(), buildTagBitmap(tag, this.getContext()), fontBottomSpace);
        }
        // 无标签时绘制一条竖线
        Bitmap bar = Bitmap.createBitmap(
                DensityUtils.dp(2),
                (int) ((getPaint().descent() - getPaint().ascent()) * 0.6),
                Bitmap.Config.ARGB_4444
        );
        // Fills the bar created above in solid color. The bar is 2dp wide and 60% of the font
        // height (descent minus ascent), so a 40px font gives a 24px bar.
        bar.eraseColor(Color.parseColor("#d12324"));
        return new CenteredImageSpan(this.getContext(), bar, fontBottomSpace);
    }

    /**
     * Makes a fully transparent bitmap as wide as endTagBitmap and one text line high. The
     * trailing span then reserves room in the layout while onDraw paints the real image over it.
     */
    private Bitmap buildEndTagBitmap(TextView tagView) {
        if (endTagBitmap == null) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(tagView.getContext());
        linearLayout.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        linearLayout.setDrawingCacheEnabled(true);
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = tagView.getLineHeight();
        int widht = endTagBitmap.getWidth();
        linearLayout.layout(0, 0, widht, height);
        Bitmap bit = Bitmap.createBitmap(linearLayout.getDrawingCache());
        linearLayout.destroyDrawingCache();

        return bit;
    }

    /**
     * Maps tag_color to a color resource: 0 gives _d12324, 1 gives _2a9fdd, 2 gives _666666, and
     * any other value, such as 5, falls back to _d12324.
     */
    private int getTagColorRes(int color) {
        if (color == 0) {
            return R.color._d12324;
        } else if (color == 1) {
            return R.color._2a9fdd;
        } else if (color == 2) {
            return R.color._666666;
        } else {
            return R.color._d12324;
        }
    }


    /**
     * Rebuilds the title as tagText + title + SPACE, with the tag span over the tagText characters
     * and the end span over the trailing SPACE; for example, tag "Hot" and title "News" give
     * "HotNews " with spans over 0–3 and 7–8.
     */
    private void refreshTitleText() {
        if (TextUtils.isEmpty(article.getRecommend_widget().getTag()))
            tagText = SPACE;
        else
            tagText = article.getRecommend_widget().getTag();
        // A ListItemMarker context drops the tag entirely, overriding the SPACE fallback above.
        if (getContext() instanceof ListItemMarker)
            tagText = "";
        SpannableString text = new SpannableString(tagText + article.getRecommend_widget().getTitle() + SPACE);
        boolean isABTest = getContext() instanceof ListItemMarker;
        boolean allEmpty = (TextUtils.isEmpty(tagText) || TextUtils.isEmpty(tagText.trim())) && TextUtils.isEmpty(article.getRecommend_widget().getTitle());
        // No tag span is added for a ListItemMarker context, or when a blank tag and an empty
        // title leave nothing to decorate; a blank tag with a title still gets the vertical bar.
        if (!isABTest && !allEmpty) {
            text.setSpan(createTagSpan(tagText), 0, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ReplacementSpan rightSpan = getEndTagSpan();
        if (rightSpan != null) {
            // The last character is always the trailing SPACE appended above, so only that one
            // character is replaced.
            text.setSpan(rightSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }



    /**
     * Stores the jump options and rebuilds endTagBitmap, but only requests a redraw;
     * refreshTitleText has to run afterwards so the end span matches the new bitmap width.
     */
    public void setJumpInfo(String nextJump, boolean showSuffix) {
        this.jumpText = nextJump;
        this.showGoIcon = showSuffix;
        endTagBitmap = buildJumpBitmap(this.getContext());
        postInvalidate();
    }

    private GestureHandler gestureListener = new LauncherSpanTextView.GestureHandler();
    private GestureDetector gestureDetector;
    /**
     * Hit areas for the jump label and the go icon, set by onDraw and null whenever there is no
     * end bitmap.
     */
    private RectF tagRect;
    private RectF goRect;
    /**
     * Top and bottom of the last text line, captured in onMeasure and used by onDraw and tap
     * handling.
     */
    private int lineTop;
    private int lineBottom;


    /**
     * Draws the text and then the end bitmap after the last character. When that bitmap plus its
     * gap would pass the right edge, the end of the line is erased and replaced by "..." before
     * the bitmap.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (endTagBitmap == null) {
            tagRect = null;
            goRect = null;
            super.onDraw(canvas);
            return;
        }
        Layout layout = getLayout();
        Rect rect = new Rect();

        // A character offset: the trailing SPACE that carries the end span.
        int line = getText().length() - 1;
        layout.getLineBounds(layout.getLineForOffset(line), rect);
        // sec is where drawing would continue after this character; for example, with a 300px-wide
        // view, a 60px bitmap and a 30px gap, the loop below steps back while sec is past 210px.
        float pri = layout.getPrimaryHorizontal(line);
        float sec = layout.getSecondaryHorizontal(line);
        float left = 0;
        boolean isBlur = false;
        float babal = 0;
        // Steps back one character at a time until the bitmap, its leading gap (10dp, or 20dp after
        // the first step) and (after the first step) the width of "..." fit before the right edge.
        // The last character stepped over becomes where the ellipsis starts.
        while (getMeasuredWidth() - sec < endTagBitmap.getWidth() + babal + DensityUtils.dp(isBlur ? 20 : 10)) {
            line--;
            sec = layout.getSecondaryHorizontal(line);
            isBlur = true;
            left = sec;
            babal = getPaint().measureText("...");
        }

        if (isBlur) {

            // An offscreen layer lets the CLEAR rectangle remove the text already drawn instead of
            // painting over the background.
            final int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);


            super.onDraw(canvas);

            // getPaint() is the view's own text paint, so its xfermode and color are restored
            // below before anything else draws with it.
            getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            getPaint().setColor(Color.parseColor("#ffffff"));
            // Clears from the ellipsis start to the right edge across the last line.
            canvas.drawRect(left, lineTop, getMeasuredWidth(), lineBottom, getPaint());
            int baseLine = layout.getLineBaseline(this.getLineCount() - 1);
            getPaint().setXfermode(null);
            getPaint().setColor(getCurrentTextColor());
            canvas.restoreToCount(count);
            // Drawn after the layer is restored so the ellipsis is not erased; it sits on the
            // baseline of the last line.
            canvas.drawText("...", left, baseLine, getPaint());
        } else {
            super.onDraw(canvas);
        }
        int textOriginalLineToPx = (lineBottom - lineTop) / 2;
        int res = endTagBitmap.getHeight() / 2;
        Paint.FontMetricsInt metricsInt = getPaint().getFontMetricsInt();
        int result = metricsInt.descent - metricsInt.ascent;
        // Centers the bitmap in the last line as half the line height minus half the bitmap
        // height; a 60px line and a 40px bitmap give 10px below lineTop.
        int minPadding = textOriginalLineToPx - endTagBitmap.getHeight() / 2;
        int widthBabal = DensityUtils.dp(isBlur ? 20 : 10);
        // The bitmap starts one gap (10dp, or 20dp when shortened) after sec, which leaves room
        // for the "..." drawn at left.
        canvas.drawBitmap(endTagBitmap, sec + (widthBabal), lineTop + minPadding, getPaint());

        // Hit areas are measured from the bitmap's left edge: the first tagWidth pixels are the
        // tag, and the rest up to the bitmap's right edge is the go icon.
        float bitmapLeft = sec + widthBabal;
        tagRect = new RectF(bitmapLeft, lineTop + minPadding, bitmapLeft + tagWidth, lineTop + minPadding + tagHeight);
        goRect = new RectF(bitmapLeft + tagWidth, lineTop + minPadding, bitmapLeft + endTagBitmap.getWidth(), lineTop + minPadding + goHeight);
    }

    /**
     * Records the last line's top and bottom for onDraw and tap handling, so measuring has to
     * happen before those use them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int linesLimit = MeasureSpec.getSize(widthMeasureSpec);
        Layout layout = getLayout();
        int line =layout.getLineCount() - 1;
        float width = layout.getLineWidth(line);
        int end = layout.getLineEnd(line);
        lineTop = layout.getLineTop(line);
        lineBottom = layout.getLineBottom(line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, so taps are handled only through
        // GestureHandler.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 绑定数据
     *
     * @param article
     */
    public void setData(ArticleBean article) {
        this.article = article;
        boolean showJump = article.getRecommend_widget().isJump_model_show();
        // Jump text is used only when the widget asks for it, and the go icon only when ref_type
        // is 0; the end bitmap is built before refreshTitleText so the end span gets its width.
        setJumpInfo(showJump ? article.getRecommend_widget().getJump_model_title() : "", article.getRecommend_widget().getRef_type() == 0);
        refreshTitleText();
    }


    private FloorHeaderActionListener titleCallback;

    public void setTitleCallBack(FloorHeaderActionListener titleCallback) {
        this.titleCallback = titleCallback;
    }

    /**
     * Routes a confirmed single tap by position, checking in order the jump label, the go icon,
     * the leading tag, and then anything else.
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true on down keeps the detector receiving the gesture so that a tap can be
            // confirmed.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            boolean isInside = false;
            if (tagRect != null) {
                isInside = tagRect.contains(x, y);

                if (titleCallback != null && isInside) {
                    titleCallback.onCommentClick(LauncherSpanTextView.this);
                    return true;
                }
            }

            if (goRect != null) {
                // The go area is widened by 10px on each side and spans the full height of the
                // last line, which makes the small icon easier to hit.
                isInside = new RectF(goRect.left - 10, lineTop, goRect.right + 10, lineBottom).contains(x, y);
                if (titleCallback != null && isInside) {
                    titleCallback.onShareClick(LauncherSpanTextView.this);
                    return true;
                }
            }

            Layout layout = getLayout();
            Rect rect = new Rect();
            layout.getLineBounds(layout.getLineForOffset(0), rect);
            float top = rect.top;
            float bottom = rect.bottom;
            float primaryleft = layout.getPrimaryHorizontal(0);
            // The right edge is the position at offset tagText.trim().length(), so a SPACE or
            // empty tag puts it at offset 0, the start of the line.
            float primaryright = layout.getSecondaryHorizontal(tagText != null ? tagText.trim().length() : 0);

            isInside = new RectF(primaryleft, top, primaryright, bottom).contains(x, y);
            if (titleCallback != null && isInside) {
                titleCallback.onBackClick(LauncherSpanTextView.this);
                return true;
            }
            if (titleCallback != null) {
                // Any other tap, including one on the title text, goes to onMoreClick.
                titleCallback.onMoreClick(LauncherSpanTextView.this);
            }


            return true;
        }
    }
}
