/*
 * Full-width dialog, 60% of the screen height, showing the image named by the "image" argument.
 * Tapping the image opens the "path" link through Nav, and tapping elsewhere on the root view
 * dismisses the dialog.
 */
package com.selrovel.daily.news.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.news.R;

public class BigRedPacketDialogFragment extends BaseDialogFragment {
    ImageView imageView;
    private String imageUrl;
    private String linkPath;

    private void readArguments() {
        if (getArguments() == null) return;
        imageUrl = getArguments().getString("image");
        linkPath = getArguments().getString("path");
    }

    @Override
    protected int getDialogHeight() {
        // On a screen 2000 px high this gives 1200.
        return (int) (UIUtils.getScreenHeight(getActivity()) * 0.6f);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_news_layout_dialog_fragment_big_redpacket;
    }

    @Override
    protected int getDialogWidth() {
        return UIUtils.getScreenWidth(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The super call runs the empty initViews first. Arguments are read afterwards, and the
        // fields stay null when no arguments were supplied.
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.iv);
        readArguments();
        // With no image URL the image view stays as laid out.
        if (!TextUtils.isEmpty(imageUrl)) {
            com.selrovel.core.common.glide.ImageLoader.with(getActivity()).load(imageUrl).C().into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or absent path makes the tap do nothing, and the dialog stays open
                // either way.
                if (!TextUtils.isEmpty(linkPath)) {
                    Nav.with(getContext()).to(linkPath);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows state loss, so a tap that comes after the host has saved its state still
                // closes the dialog.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected void initViews() {
    }
}
