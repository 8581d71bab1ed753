/*
 * Wraps a content view in a load-state overlay that shows a loading indicator, a network-error
 * view or a general failure view. On success the overlay hands the content back to its original
 * slot and fades itself out. The constructor moves the content into the overlay's helper frame,
 * and the LoadStateListener callbacks switch between states. Taps on either error view show
 * loading again and re-run the request given to bindRequest. showError and showLoading rely on
 * views that the constructor finds only when a parent is available.
 */
package com.selrovel.zjxw.detail.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.constants.ErrorCodes;
import cn.torvavel.news.biz.core.network.compatible.LoadStateListener;

import com.core.network.api.ApiRequest;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;

/**
 * description： 图集加载状态绑定
 */

public class AtlasLoad implements View.OnClickListener, LoadStateListener {

    private FrameLayout fitSysHelperLayout;
    private View globalLoadView; // 整个加载View
    private View failedView;     // 加载失败 提示
    private View networkErrorView; // 网络错误
    private View loadingLayout; // 加载中
    private ViewStub failedStub;
    private ViewStub networkErrorStub;
    private View preTipView;

    /**
     * May stay null, in which case a retry tap only shows loading.
     */
    private ApiRequest retryCallback; // 重新请求回调
    private View contentView; // 内容页
    /**
     * Stays -1 when the content had no parent, and addView then appends the content at the end.
     */
    private int originalIndex = -1;
    private ViewGroup.LayoutParams contentParams;

    public AtlasLoad(@NonNull View content, ViewGroup parent) {
        contentView = content;
        // 找到父容器，并找到该View 在父容器中的位置
        if (content.getParent() instanceof ViewGroup) {
            ViewGroup vgContent = (ViewGroup) content.getParent();
            globalLoadView = inflateView(R.layout.module_detail_atlas_layout_global_load, vgContent, false);
            findViews();
            // The index must be read before removeView, because indexOfChild returns -1 once the
            // content is gone.
            originalIndex = vgContent.indexOfChild(content);
            contentParams = content.getLayoutParams();
            //从父容器中移除
            vgContent.removeView(content);
            //添加到透明View上
            fitSysHelperLayout.addView(content);
            //加入透明View （保留原来的布局参数）
            vgContent.addView(globalLoadView, originalIndex, contentParams);

            /** 没有父容器时，插入到传入的容器中*/
        } else if(parent != null) {
            // The content is hidden until showContent. When parent is null as well, nothing is
            // inflated and the overlay and its child views stay unset.
            globalLoadView = inflateView(R.layout.module_detail_atlas_layout_global_load, parent, false);
            findViews();
            fitSysHelperLayout.addView(content);
            content.setVisibility(View.GONE);
            parent.addView(globalLoadView);
        }
    }

    /**
     * 加载布局文件
     */
    private static View inflateView(@LayoutRes int layoutRes, ViewGroup parent, boolean attachToRoot) {
        // Inflating against parent without attaching still gives the root layout params suited to
        // parent's type.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    /** 初始化View */
    private void findViews() {
        // Must run after globalLoadView is inflated, because every lookup is inside it.
        loadingLayout = globalLoadView.findViewById(R.id.layout_loading);
        failedStub = globalLoadView.findViewById(R.id.view_stub_failed);
        networkErrorStub = globalLoadView.findViewById(R.id.view_stub_network_error);
        fitSysHelperLayout = globalLoadView.findViewById(R.id.fit_sys_helper);
        preTipView = globalLoadView.findViewById(R.id.iv_pre_tip);
    }

    @Override
    public void showError(int apiCode) {
        loadingLayout.setVisibility(View.GONE);
        preTipView.setVisibility(View.GONE);
        // A ViewStub can be inflated only once. The first error of each kind inflates its stub and
        // sets the click listener, and later ones just make the same view visible again.
        switch (apiCode) {
            // 网络错误
            case ErrorCodes.ApiErrorCodes.CONNECT_FAILED:
                if (networkErrorView == null) {
                    networkErrorView = networkErrorStub.inflate();
                    networkErrorView.findViewById(R.id.layout_network_error).setOnClickListener(this);
                } else {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                break;
            // 直接显示内容
            case 10010:
                showContent();
                break;
            default:
                if (failedView == null) {
                    failedView = failedStub.inflate();
                    failedView.findViewById(R.id.layout_failed).setOnClickListener(this);
                } else {
                    failedView.setVisibility(View.VISIBLE);
                }
        }

    }

    @Override
    public void bindRequest(ApiRequest request) {
        retryCallback = request;
    }

    @Override
    public void showContent() {
        // Returns quietly when no overlay was created or it is already detached, so a call after
        // the fade has finished does nothing.
        if (globalLoadView == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) globalLoadView.getParent();
        if (parent == null) {
            return;
        }
        //原插入参数containView 先从父容器中移除 再重新添加进去
        if (contentView.getParent() != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }

        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }

        fitSysHelperLayout.removeAllViews();
        if (parent != null) {
            if (contentParams != null) {
                // The overlay still occupies originalIndex, so the content goes in at that index
                // and the overlay moves one place later until it is removed.
                parent.addView(contentView, originalIndex, contentParams);
            } else {
                parent.addView(contentView, originalIndex);
            }
        }
        // Fades the overlay to transparent, and only at the end of the animation hides it and
        // removes it from the parent captured before the fade.
        globalLoadView.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (globalLoadView != null) {
                    globalLoadView.setVisibility(View.INVISIBLE);
                    if (parent != null) {
                        try {
                            parent.removeView(globalLoadView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void showLoading() {
        // After a stub has been inflated, ViewStub applies setVisibility to the inflated view, so
        // this hides an error view already on screen. Before that, it only keeps the stub hidden.
        failedStub.setVisibility(View.GONE);
        networkErrorStub.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        preTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard reports as too fast are ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.layout_failed || id == R.id.layout_network_error) {
            // Loading is shown first so the overlay changes at once, and the request is re-run
            // only if bindRequest was called.
            showLoading();
            if (null != retryCallback) {
                retryCallback.retryExe();
            }
        }
    }
}
