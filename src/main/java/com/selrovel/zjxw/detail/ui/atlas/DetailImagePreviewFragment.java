/*
 * Shows one album image inside a pager page. newInstance packs the article, the image URL, the
 * toggle flag and an id into the arguments, and onCreate reads back the URL and the flag.
 * onCreateView starts with the progress indicator visible and the tip hidden, then loads the
 * image; the load listener switches those views when loading ends. A tap on the image toggles the
 * caption only when the flag is set and the host is AtlasDetailActivity.
 */
package com.selrovel.zjxw.detail.ui.atlas;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.databinding.ModuleDetailFragmentImagePreviewBinding;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * One page of the atlas: the image, a loading indicator until it arrives and a tip when it fails.
 * In the atlas a tap on the image shows or hides the description below it.
 */
public class DetailImagePreviewFragment extends DailyFragment {
    private ModuleDetailFragmentImagePreviewBinding binding;
    private String imageUrl;
    /**
     * Stays false when no arguments were given, so taps then do nothing.
     */
    private boolean toggleText;

    public static DetailImagePreviewFragment newInstance(ArticleBean article, String imageUrl, boolean toggleText, String mlfId) {
        DetailImagePreviewFragment fragment = new DetailImagePreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("article", article);
        args.putString("image_url", imageUrl);
        args.putBoolean("toggle_text", toggleText);
        args.putString("mlf_id", mlfId);
        // The values go in the arguments rather than constructor fields, so they come back when
        // the framework recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image_url");
            toggleText = getArguments().getBoolean("toggle_text");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is kept in a field because the load listener uses its views after onCreateView
        // returns.
        binding = ModuleDetailFragmentImagePreviewBinding.inflate(inflater, container, false);
        binding.ivPreProgressBarContainer.setVisibility(View.VISIBLE);
        binding.ivPreTip.setVisibility(View.GONE);
        ImageLoader.with(binding.ivPreImage).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.ivPreProgressBarContainer.setVisibility(View.GONE);
                binding.ivPreTip.setVisibility(View.VISIBLE);
                // Returning false lets Glide still deliver the failure to the target. The listener
                // only swaps the progress indicator for the tip.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.ivPreProgressBarContainer.setVisibility(View.GONE);
                // Success hides only the progress indicator, because the tip was already hidden at
                // the start.
                return false;
            }
        }).into(binding.ivPreImage);
        binding.ivPreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggleText && getActivity() instanceof AtlasDetailActivity) {
                    ((AtlasDetailActivity) getActivity()).toggleText();
                }
            }
        });
        return binding.getRoot();
    }
}
