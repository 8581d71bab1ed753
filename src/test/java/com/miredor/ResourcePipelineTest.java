/*
 * Inflates a generated view binding without a parent and checks its root type, nesting and view
 * ids against the linked resources.
 */
package com.miredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.databinding.ActivityDebugBinding;

/** A checked-in ViewBinding inflates its layout from the resource package that aapt linked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void bindingInflatesLinkedLayout() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityDebugBinding binding = ActivityDebugBinding.inflate(LayoutInflater.from(app));

        assertEquals(LinearLayout.class, binding.getRoot().getClass());
        // devEnv must sit directly inside debugSwitchEnv, so the layout's nesting survived
        // linking.
        assertSame(binding.devEnv.getParent(), binding.debugSwitchEnv);
        // Looking the id's entry name back up ties the debugRestart field to the debug_restart id
        // in the resource table.
        assertEquals("debug_restart", app.getResources().getResourceEntryName(binding.debugRestart.getId()));
        assertEquals(R.id.custom_host_view, binding.customHostView.getId());
    }
}
