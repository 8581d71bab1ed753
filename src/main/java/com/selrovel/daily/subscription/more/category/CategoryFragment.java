/*
 * Reuses ColumnFragment's screen for the more-columns list, plugging in a CategoryColumnModel and
 * a CategoryColumnAdapter.
 */
package com.selrovel.daily.subscription.more.category;

import android.content.Intent;
import android.os.Bundle;

import cn.torvavel.news.biz.core.model.ColumnResponse;

import com.selrovel.daily.subscription.more.column.ColumnAdapter;
import com.selrovel.daily.subscription.more.column.ColumnFragment;
import com.selrovel.daily.subscription.more.column.ColumnPresenterImpl;

import java.util.ArrayList;

/**
 * 更多栏目
 */
public class CategoryFragment extends ColumnFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only when absent; the presenter reaches the field through onResult, and
        // ColumnFragment.onViewCreated then runs the first load.
        if (presenter == null) {
            new ColumnPresenterImpl(this, new CategoryColumnModel());
        }
    }

    @Override
    protected ColumnAdapter createAdapter() {
        return new CategoryColumnAdapter(new ArrayList<ColumnResponse.DataBean.ColumnBean>());
    }

    /**
     * Any returning activity result reloads the list with the same type argument, 0 when there are
     * no arguments; skipped while no view exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null && getView() != null) {
            presenter.execute(getArguments() != null ? getArguments().getInt("type") : 0);
        }
    }
}
