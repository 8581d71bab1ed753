/*
 * Shows the about screen. onCreate binds three text views, gives the back button an
 * AboutClickListener and fills the version line from PreferenceReader. loadAbout first shows
 * whatever AccountApi.getAbout already holds. It then asks fetchAbout for a fresh copy, which is
 * delivered to an AboutCallback that holds this activity.
 */
package com.miredor;

import android.os.Bundle;
import android.widget.TextView;

import com.miredor.model.APIResult;
import com.miredor.model.ZBAbout;
import com.miredor.util.PreferenceReader;
import com.miredor.views.BindableView;

public class AboutActivity extends BaseActivity {

    TextView websiteText;
    TextView weiboText;
    TextView versionText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_about);
        setTitle(R.string.about);
        websiteText = (TextView) findViewById(R.id.website_info_text);
        weiboText = (TextView) findViewById(R.id.weibo_info_text);
        versionText = (TextView) findViewById(R.id.version_name_text);

        getBackButton().setOnClickListener(new AboutClickListener(this));
        loadAbout();
        ((BindableView) ViewFinder.id(versionText))
                .text("version " + PreferenceReader.getVersionName(this));
    }

    private void loadAbout() {

        // A null result and a result with no payload both leave the two info texts as laid out, so
        // the screen still opens before the fetch answers.
        final APIResult<ZBAbout> result = AccountApi.getAbout();
        if (result != null && result.getResult() != null) {
            showAbout(result.getResult());
        }
        AccountApi.fetchAbout(new AboutCallback(this), null);
        setBackEnabled(true);
    }

    private void showAbout(final ZBAbout about) {
        websiteText.setText("官网：  " + about.getWEBSITE());
        weiboText.setText("微博：  " + about.getQQ());
    }

}
