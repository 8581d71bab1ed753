/*
 * Overlay layout that holds a buffering indicator and a gesture guide, both loaded as animated GIF
 * images when the layout is built. BaseController toggles the buffering indicator through
 * setBufferingVisible and calls showGuide. showGuide sets the public guideShown flag and posts a
 * hide after three seconds. Touching the guide hides it immediately.
 */
package daily.zjrb.com.daily_vr.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;

import daily.zjrb.com.daily_vr.R;

public class HintController extends RelativeLayout {

    private LinearLayout bufferProgressLayout;
    private ImageView bufferingImage;
    private LinearLayout guideLayout;
    private ImageView guideImage;
    /**
     * Only showGuide sets this flag, and nothing here clears it; BaseController reads it to limit
     * the guide to one showing.
     */
    public boolean guideShown;

    /**
     * This handler posts the delayed hide of the guide on the thread that created the view.
     */
    Handler handler = new Handler();

    public HintController(Activity activity) {
        super(activity);
        initViews(activity);
        setupGuideTouch();
    }

    private void setupGuideTouch() {
        // The guide hides on any touch event it receives, starting with the initial down.
        guideLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                guideLayout.setVisibility(View.GONE);
                return false; //for handle by super, or return true to consume
            }
        });
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.vr_layout_hint_controller, this, true);
        bufferProgressLayout = contentView.findViewById(R.id.player_buffer_progress);
        guideLayout = contentView.findViewById(R.id.ll_vr_guide);
        bufferingImage = contentView.findViewById(R.id.iv_buffering);
        guideImage = contentView.findViewById(R.id.iv_guide);
        // Both images are requested as GIFs decoded in ARGB_8888.
        ImageLoader.with(bufferingImage)
                .applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .asGif()
                .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
                .into(bufferingImage);
        ImageLoader.with(guideImage)
                .applyDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .asGif()
                .load(R.mipmap.zjnews_vr_detail_guide)
                .into(guideImage);
    }

    public void hideGuide() {
        guideLayout.setVisibility(View.GONE);
    }

    public boolean isBufferingVisible() {
        return bufferProgressLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isGuideVisible() {
        return guideLayout.getVisibility() == View.VISIBLE;
    }

    public void setBufferingVisible(boolean visible) {
        bufferProgressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showGuide() {
        guideShown = true;
        guideLayout.setVisibility(View.VISIBLE);
        // Each call posts its own hide without cancelling earlier ones, so a second showGuide
        // within 3000 ms is cut short by the first pending hide.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                guideLayout.setVisibility(View.GONE);
            }
        }, 3000);
    }
}
