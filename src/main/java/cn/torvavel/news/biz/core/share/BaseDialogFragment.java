/*
 * Base for dialog fragments that get their content from onCreateContentView. It keeps that view
 * across view re-creation and binds ButterKnife fields to it each time the view is created.
 */
package cn.torvavel.news.biz.core.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹窗组件
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;
    protected View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives onDestroyView, so a re-created view reuses it. The view is first
        // detached from its old parent, which clears every child of that parent. If there is no
        // content view, the DialogFragment default view is used instead.
        if (null == rootView) {
            rootView = onCreateContentView(inflater, container, savedInstanceState);
        }

        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeAllViews();
            }
        } else {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }

        if (null != rootView)
            unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in the last onCreateView. rootView itself is kept for reuse.
        if (null != unbinder)
            unbinder.unbind();
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
