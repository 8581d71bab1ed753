/*
 * Hosts FavoriteFragment under the subscription-management title, with a custom handler on the
 * back button.
 */
package com.miredor;

import android.os.Bundle;

import com.miredor.fragment.FavoriteFragment;

//订阅管理界面
public class RssedManageActivity extends BaseActivity {
	private FavoriteFragment favoriteFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_my_favorite);
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a duplicate. The favoriteFragment field stays null in that case.
        if (savedInstanceState == null) {
            favoriteFragment = FavoriteFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_favorite, favoriteFragment).commit();
        }
        getBackButton().setOnClickListener(new ManageRssClickListener(this));
        setTitle(R.string.manage_rss_text);
        setupWindow(true);
	}

}
