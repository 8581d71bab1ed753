/*
 * Shows a TrendFragment in the layout shared with the favourites screen, under a header whose left
 * button closes the screen and whose title is the trends string.
 */
package com.miredor;

import android.os.Bundle;
import android.view.View;

import com.miredor.fragment.TrendFragment;
import com.miredor.views.BindableView;

public class MyTrendActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_my_favorite);
        ((BindableView) ViewFinder.find(R.id.header_layout_id)).setupHeader();
        // Added on first creation only; on recreation the fragment manager restores the existing
        // TrendFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_favorite, TrendFragment.newInstance()).commit();
        }
        a(true);
        ((BindableView) ViewFinder.find(R.id.btn_left_menu)).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((BindableView) ViewFinder.find(R.id.header_title)).setText(R.string.str_trends);
    }
}
