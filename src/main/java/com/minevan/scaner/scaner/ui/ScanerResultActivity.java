/*
 * Shows a scanned code's raw text: onCreate puts the string extra under KEY_RESULT into the text
 * view, and the top bar comes from ToolsBarHolderFactory with a fixed title.
 */
package com.minevan.scaner.scaner.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;

import com.minevan.scaner.scaner.R;

/**
 * Shows a scanned code's text when it is not a web link.
 */
public class ScanerResultActivity extends DailyActivity {

    /**
     * Package-private so ScanerFragment can put its result text under the same key.
     */
    static final String KEY_RESULT = "result";

    TextView tvTextResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_scaner_activity_result);
        ButterKnife.bind(this);
        tvTextResult.setText(getIntent().getStringExtra(KEY_RESULT));
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createScanResultTopBar(parent, this, "扫描结果").getView();
    }
}
