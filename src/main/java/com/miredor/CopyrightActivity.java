/*
 * Shows the license text from the about data. A cached copy appears at once if present, and a
 * fresh request then replaces it when a result arrives. The title-bar button only finishes the
 * screen.
 */
package com.miredor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.miredor.model.APIResult;
import com.miredor.model.ZBAbout;

/**
 * * 版权声明界面 *
 */
public class CopyrightActivity extends BaseActivity {

    /**
     * 版权声明文本框
     */
    TextView copyrightInfoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_copyright);
        setTitle(R.string.copyright);
        copyrightInfoText = (TextView) findViewById(R.id.copyright_info_text);
        getTitleBarButton().setOnClickListener(new OnBackOnclickListener());
        loadCopyright();
        setupActivity(true);
    }

    /**
     * 面板后退键监听
     */
    class OnBackOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CopyrightActivity.this.finish();
        }
    }

    /**
     * * 获取版权声明 *
     */
    private void loadCopyright() {
        // The cached result may be null or may lack a result. In that case the text stays blank
        // until the network answer arrives.
        APIResult<ZBAbout> aboutResult = api.getCachedAbout();
        if (aboutResult != null && aboutResult.getResult() != null) {
            showCopyright(aboutResult.getResult());
        }
        // With a null error listener, a failed request leaves whatever text is already shown.
        api.getAbout(new Response.Listener<APIResult<ZBAbout>>() {
            @Override
            public void onResponse(APIResult<ZBAbout> response) {
                if (response != null && response.getResult() != null) {
                    showCopyright(response.getResult());
                }
            }
        }, null);
    }

    /**
     * @param about 版权声明实体
     */
    private void showCopyright(ZBAbout about) {
        copyrightInfoText.setText(about.getLICENSE());
    }
}
