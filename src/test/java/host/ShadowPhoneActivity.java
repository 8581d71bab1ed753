package host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Back as a phone does it: the platform's Activity.onBackPressed ends in the activity's own finish()
 * (through finishAfterTransition), so an app's finish() override saves and sets its result; Robolectric's
 * ShadowActivity only marks the activity finished. Named in robolectric.properties for the runner and the tests.
 */
@Implements(Activity.class)
public class ShadowPhoneActivity extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Override
    @Implementation
    protected void onBackPressed() {
        activity.finish();
    }
}
