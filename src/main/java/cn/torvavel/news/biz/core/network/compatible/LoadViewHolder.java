/*
 * Swaps a content view out of its parent for an inflated loading layout placed in the same slot.
 * The holder then shows a loading indicator, a network-error panel or a generic failure panel. On
 * success it puts the content back where it was and fades the loading layout out. CompatRequest
 * drives it through LoadStateListener, and bindRequest keeps the request so a tap on either error
 * panel can call retryExe. The constructor must run while contentView is attached; otherwise no
 * loading layout is built and the later calls change nothing.
 */
package cn.torvavel.news.biz.core.network.compatible;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.constants.ErrorCodes;
import com.core.network.api.ApiRequest;
import com.selrovel.core.utils.click.ClickGuard;

public class LoadViewHolder implements View.OnClickListener, LoadStateListener {

    /**
     * Slot of contentView in its original parent. It stays -1 in the targetParent branch, and
     * addView with -1 appends at the end.
     */
    private int insertIndex = -1;
    /**
     * The content's params in its own parent (a weight, rules, a behaviour), kept while it is
     * hosted in fitSysHelperLayout, which replaces them with its own.
     */
    private ViewGroup.LayoutParams contentParams;

    private View contentView;
    private View loadingView;
    /**
     * Indicator area inside loadingView; showError hides it and showLoading shows it again.
     */
    private View loadingLayout;
    private View loadingAnimation;
    private ImageView loadingImage;
    /**
     * Replaced in the hierarchy by failedView on first inflate; later calls toggle failedView
     * instead.
     */
    private ViewStub failedStub;
    private View failedView;
    private ViewStub networkErrorStub;
    private View networkErrorView;
    /**
     * Holds the content while the loading layout is shown (ViewGroup and targetParent branches);
     * showContent empties it.
     */
    private FrameLayout fitSysHelperLayout;
    private RetryListener retryListener;
    /**
     * Request passed to bindRequest; re-run with retryExe when an error panel is tapped.
     */
    private ApiRequest request;

    public LoadViewHolder(@NonNull View contentView, ViewGroup targetParent) {
        if (contentView != null && contentView.getParent() != null) {
            this.contentView = contentView;
            // This case is checked before the general ViewGroup case because a CoordinatorLayout
            // is also a ViewGroup. Here the content is only detached, not moved into
            // fitSysHelperLayout, and contentParams stays null.
            if (contentView.getParent() instanceof CoordinatorLayout) {
                CoordinatorLayout parent = (CoordinatorLayout) contentView.getParent();
                loadingView = inflateLoadView(R.layout.module_biz_layout_global_load, parent, false);
                findViews();
                // The index is read before removal so the loading view takes exactly that slot.
                // For example, content at index 2 of 4 children puts the loading view at index 2.
                insertIndex = parent.indexOfChild(contentView);
                parent.removeView(contentView);
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) contentView.getLayoutParams();
                if (loadingView != null) {
                    parent.addView(loadingView, insertIndex, lp);
                }
            } else if (contentView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) contentView.getParent();
                loadingView = inflateLoadView(R.layout.module_biz_layout_global_load, parent, false);
                findViews();
                insertIndex = parent.indexOfChild(contentView);
                // Params are saved before removal, given to the loading view so it fills the same
                // space, and reused when showContent restores the content.
                contentParams = contentView.getLayoutParams();
                parent.removeView(contentView);
                if (fitSysHelperLayout != null) {
                    // The content must already be detached here, since a view can have only one
                    // parent.
                    fitSysHelperLayout.addView(contentView);
                }
                parent.addView(loadingView, insertIndex, contentParams);
            } else if (targetParent != null) {
                loadingView = inflateLoadView(R.layout.module_biz_layout_global_load, targetParent, false);
                findViews();
                if (fitSysHelperLayout != null) {
                    fitSysHelperLayout.addView(contentView);
                }
                contentView.setVisibility(View.GONE);
                targetParent.addView(loadingView);
            }
        }
    }

    /**
     * With attachToRoot false, root only supplies the context and the layout-params type; callers
     * add the view themselves at the chosen index.
     */
    private static View inflateLoadView(@LayoutRes int layoutResId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(root.getContext()).inflate(layoutResId, root, attachToRoot);
    }

    /**
     * Caches every view id once. Must run after loadingView is inflated and before content is
     * moved into fitSysHelperLayout. The indicator views are searched inside loadingLayout.
     */
    private void findViews() {
        if (loadingView != null) {
            loadingLayout = loadingView.findViewById(R.id.layout_loading);
            loadingAnimation = loadingLayout.findViewById(R.id.animation_loading);
            loadingImage = loadingLayout.findViewById(R.id.image_loading);
            failedStub = loadingView.findViewById(R.id.view_stub_failed);
            networkErrorStub = loadingView.findViewById(R.id.view_stub_network_error);
            fitSysHelperLayout = loadingView.findViewById(R.id.fit_sys_helper);
        }
    }

    @Override
    public void showError(int code) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        switch (code) {
            // This code and the next one are treated as success, so the content is restored
            // instead of an error panel.
            case ErrorCodes.HttpStatusCodes.ERROR_50604:
                showContent();
                break;
            case ErrorCodes.HttpStatusCodes.ERROR_10010:
                showContent();
                break;
            case ErrorCodes.ApiErrorCodes.CONNECT_FAILED://网络错误
                if (null == this.networkErrorView) {
                    if (null != this.networkErrorStub) {
                        // The stub is inflated at most once. The panel is kept, so a second
                        // CONNECT_FAILED only sets it VISIBLE.
                        this.networkErrorView = this.networkErrorStub.inflate();
                        View retryLayout = this.networkErrorView.findViewById(R.id.layout_network_error);
                        // onClick accepts only this id and the failure panel's id.
                        retryLayout.setOnClickListener(this);
                    }
                } else {
                    this.networkErrorView.setVisibility(View.VISIBLE);
                }
                break;
            // Any code not listed above gets the generic failure panel.
            default://统一处理为加载失败
                if (null == this.failedView) {
                    if (null != this.failedStub) {
                        this.failedView = this.failedStub.inflate();
                        View retryLayout = this.failedView.findViewById(R.id.layout_failed);
                        retryLayout.setOnClickListener(this);
                    }
                } else {
                    failedView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void bindRequest(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void showContent() {
        if (loadingView == null) return;
        // The parent is read before anything moves, and the fade listener captures it. After the
        // loading view is removed this is null, so a later call returns early.
        ViewGroup parent = (ViewGroup) loadingView.getParent();
        if (parent == null) return;
        // Detaches the content from fitSysHelperLayout, or from wherever it now sits. In the
        // CoordinatorLayout branch it has no parent, so this step is skipped.
        if (contentView.getParent() != null&&contentView.getParent() instanceof ViewGroup) {
            ViewGroup decorView = (ViewGroup) contentView.getParent();
            decorView.removeView(contentView);
        }
        // Needed for the targetParent branch, where the constructor set the content to GONE.
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (fitSysHelperLayout != null) {
            fitSysHelperLayout.removeAllViews();
        }

        if (parent != null){
            if (contentParams != null) {
                // The content goes back at insertIndex, pushing the loading view one slot later
                // until the fade ends. For example, with index 2 the content sits at 2 and the
                // loading view at 3.
                parent.addView(contentView, insertIndex, contentParams);
            } else {
                parent.addView(contentView, insertIndex);
            }
            // The loading view stays on top while it fades to alpha 0. It is made invisible and
            // removed only in the end callback.
            loadingView.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (loadingView != null){
                        loadingView.setVisibility(View.INVISIBLE);
                        if (parent != null) {
                            try {
                                // Any exception during removal is printed and ignored.
                                parent.removeView(loadingView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Each typed case shows a static drawable in loadingImage. NORMAL and any other value show the
     * animated indicator and hide the image.
     */
    public void setLoadingType(LOADING_TYPE loadingType) {
        if (loadingImage!=null) {
            loadingImage.setVisibility(View.VISIBLE);
        }
        if (loadingAnimation!=null) {
            loadingAnimation.setVisibility(View.GONE);
        }
        switch (loadingType) {
            case NEWS:
                if (loadingImage!=null) {
                    loadingImage.setImageResource(R.drawable.news_loading);
                }
                break;
            case VIDEO:
                if (loadingImage!=null) {
                    loadingImage.setImageResource(R.drawable.video_loading);
                }
                break;
            case FIND:
                if (loadingImage!=null) {
                    loadingImage.setImageResource(R.drawable.discover_loading);
                }
                break;
            case NEWSPAPER:
                if (loadingImage!=null) {
                    loadingImage.setImageResource(R.drawable.newspaper_loading);
                }
                break;
            case AUDIO:
                if (loadingImage!=null) {
                    loadingImage.setImageResource(R.drawable.audio_loading);
                }
                break;
            case NORMAL:
            default:
                if (loadingAnimation!=null) {
                    loadingAnimation.setVisibility(View.VISIBLE);
                }
                if (loadingImage!=null) {
                    loadingImage.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Sets the loading layout background from viewStyle.backgroundColor. A null style or a missing
     * layout leaves it unchanged; returns this for chaining.
     */
    public LoadViewHolder setStyle(ViewStyle viewStyle) {
        if (null != viewStyle && null != loadingView) {
            loadingView.setBackgroundColor(viewStyle.backgroundColor);
        }
        return this;
    }

    public void showLoading() {
        // After a stub has been inflated, ViewStub.setVisibility applies to its inflated panel, so
        // this hides any error panel already shown.
        if (null != failedStub) {
            failedStub.setVisibility(View.GONE);
        }

        if (null != networkErrorStub) {
            networkErrorStub.setVisibility(View.GONE);
        }

        if (null != loadingLayout) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated fast taps are dropped before any retry starts.
        if (ClickGuard.isFastClick()) {
            return;
        } 
        if (view.getId() == R.id.layout_failed || view.getId() == R.id.layout_network_error) {
            // Shows the indicator first, then re-runs the bound request and notifies
            // retryListener; either may be absent, and both run when present.
            showLoading();
            if (request != null) {
                request.retryExe(true);
            }
            if (retryListener!=null) {
                retryListener.onRetry();
            }
        }
    }

    public interface RetryListener {
        void onRetry();
    }

    public static class ViewStyle {
        public int backgroundColor = Color.WHITE;
        public int textColor = Color.WHITE;
    }

    /**
     * In setLoadingType, NORMAL selects the animated indicator and every other value selects a
     * static drawable.
     */
    public enum LOADING_TYPE {
        NORMAL,
        NEWS,
        VIDEO,
        FIND,
        NEWSPAPER,
        AUDIO,
    }
}
