/*
 * Binds an OtherInfoFragment to its layout views. The constructor looks up required views by id,
 * stores four of them on the fragment's fields, and wires three container views to the fragment's
 * gotoScoreShop, gotoDynamic and gotofavorite handlers through debouncing click listeners. unbind
 * reverses this by nulling the fragment fields and detaching each listener. It works only once: a
 * second call finds target already cleared and throws.
 */
package cn.torvavel.news.user.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class OtherInfoFragment_ViewBinding implements Unbinder {
    private OtherInfoFragment target;

    /**
     * Kept so unbind can detach its listener; the same view is also stored in the fragment's
     * mScoreShopContainer.
     */
    private View viewScoreShop;

    private View viewDynamic;

    private View viewFavorite;

    @UiThread
    public OtherInfoFragment_ViewBinding(final OtherInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field or method in that message.
        target.mDynamicRedPoint = Utils.findRequiredView(source, R.id.dynamic_red, "field 'mDynamicRedPoint'");
        target.mFavoriteView = Utils.findRequiredView(source, R.id.iv_user_center_other_favorite, "field 'mFavoriteView'");
        target.mScoreShopView = Utils.findRequiredView(source, R.id.iv_user_center_other_score_shop, "field 'mScoreShopView'");
        view = Utils.findRequiredView(source, R.id.user_center_other_score_shop, "field 'mScoreShopContainer' and method 'gotoScoreShop'");
        target.mScoreShopContainer = view;
        viewScoreShop = view;
        // The debouncing listener suppresses rapid repeated clicks, so each accepted tap reaches
        // the fragment handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoScoreShop(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_center_other_dynamic, "method 'gotoDynamic'");
        viewDynamic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoDynamic(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_center_other_favorite, "method 'gotofavorite'");
        viewFavorite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotofavorite(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherInfoFragment target = this.target;
        // Reading and clearing target first makes a repeat call fail here, before any already-null
        // view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDynamicRedPoint = null;
        target.mFavoriteView = null;
        target.mScoreShopView = null;
        target.mScoreShopContainer = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture target.
        viewScoreShop.setOnClickListener(null);
        viewScoreShop = null;
        viewDynamic.setOnClickListener(null);
        viewDynamic = null;
        viewFavorite.setOnClickListener(null);
        viewFavorite = null;
    }
}
