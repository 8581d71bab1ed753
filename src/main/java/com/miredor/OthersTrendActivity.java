/*
 * Shows another account's list by hosting a FavoriteFragment2 built from the OTHER_ACCOUNT_ID and
 * OTHER_ACCOUNT_NAME extras.
 */
package com.miredor;

import android.os.Bundle;

import com.miredor.g.FavoriteFragment2;
import com.miredor.views.BindableView;

public class OthersTrendActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_my_favorite);
		((BindableView) ViewFinder.find(R.id.header_layout_id)).refresh();
		// The fragment is added only on first creation, because after recreation the fragment
		// manager restores it and adding it again would stack a second copy. Without extras no
		// fragment is added.
		if (savedInstanceState == null) {
			Bundle argument = getIntent().getExtras();
			if (argument != null) {
				getSupportFragmentManager().beginTransaction()
						.add(R.id.fragment_favorite, FavoriteFragment2.newInstance(argument.getString("OTHER_ACCOUNT_ID"), argument.getString("OTHER_ACCOUNT_NAME"))).commit();
			}
		}

		setBackVisible(true);
	}
}
