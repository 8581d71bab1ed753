/*
 * Fragment whose whole view is the inflated fm_card layout, holding a BeanExpress set through
 * setBean.
 */
package com.selrovel.daily.news.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.BeanExpress;

public class CardFragment extends Fragment {

    private BeanExpress expressBean;
    private View rootView;

    private void checkView() {
        if (rootView == null) return;
    }

    public void setBean(BeanExpress expressBean) {
        this.expressBean = expressBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root is not attached and its layout parameters are not
        // resolved against the container.
        rootView = inflater.inflate(R.layout.fm_card, null);
        checkView();
        return rootView;
    }

}
