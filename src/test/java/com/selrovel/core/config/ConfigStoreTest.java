/*
 * Writes a SessionBean, an int and a string into a named ConfigStore in one chained put with a
 * single commit, then reads each back with its typed getter. Removing the object key must make it
 * read back as null.
 */
package com.selrovel.core.config;

import android.app.Application;

import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigStoreTest {

    @Before
    public void setUp() {
        DensityUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void objectsComeBackAsObjectsAndPlainValuesAsThemselves() {
        SessionBean session = new SessionBean();
        session.setExpired(true);
        ConfigStore store = ConfigStore.getInstance("test");
        // Each put returns the store, so the chain ends in one commit that covers all three
        // values.
        store.put("session", session).put("count", 3).put("name", "x").commit();

        Object back = store.getObject("session");
        // The object must come back as a SessionBean with its fields intact, not as a string or a
        // map.
        assertTrue(back instanceof SessionBean);
        assertTrue(((SessionBean) back).isExpired());
        assertEquals(3, store.getInt("count", 0));
        assertEquals("x", store.get("name", ""));

        store.remove("session");
        // After remove, the plain get without a default returns null.
        assertNull(store.get("session"));
    }
}
