/*
 * Reads the TARGET_FRAGMENT extra, matches it against the simple class names of three fragment
 * types, builds that fragment from further intent extras, and adds it to the fragment_container
 * view on a fresh start only.
 */
package com.miredor;

import android.os.Bundle;

import com.miredor.fragment.BaseFragment2;
import com.miredor.fragment.ColumnFragment;
import com.miredor.fragment.HomeFragment;
import com.miredor.fragment.SubjectFragment;
import com.miredor.model.Column;
import com.miredor.utils.StringUtils;

/**
 * Fragment的容器，根据extra:TARGET_FRAGMENT（Fragment的类名）创建并显示对应的Fragment。
 */
public class ContainerActivity extends BaseActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        final String target = getIntent().getStringExtra("TARGET_FRAGMENT");
        setHomeAsUpEnabled(true);
        // An empty or unmatched target leaves fragment null, so the container stays empty.
        if (StringUtils.isNotEmpty(target)) {
            BaseFragment2 fragment = null;
            if (target.equals(ColumnFragment.class.getSimpleName())) {
                // getSerializableExtra returns null when COLUMN is absent, and that null goes on
                // to newInstance.
                final Column column = (Column) getIntent().getSerializableExtra("COLUMN");
                final int navigationType = getIntent().getIntExtra("NAVIGATION_TYPE", 0);
                // 导航类型非0时需要头部
                final boolean needHeader = navigationType != 0;
                fragment = ColumnFragment.newInstance(column, true, needHeader);
            } else if (target.equals(SubjectFragment.class.getSimpleName())) {
                // A missing subjectId gives 0, boxed here into a Long.
                final Long id = getIntent().getLongExtra("subjectId", 0);
                final String groupName = getIntent().getStringExtra("groupName");
                fragment = SubjectFragment.newInstance(id, groupName);
            } else if (target.equals(HomeFragment.class.getSimpleName())) {
                fragment = HomeFragment.newInstance(true);
            }
            // After recreation the fragment manager restores the earlier fragment itself, so
            // adding again would stack a second copy.
            if (fragment != null && savedInstanceState == null)
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, fragment)
                        .commit();
        }
    }
}
