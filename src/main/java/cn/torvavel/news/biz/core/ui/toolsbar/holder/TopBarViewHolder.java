/*
 * Base for the top bar holders in this package. The constructor inflates the subclass layout,
 * findView looks views up inside it, and setBackClickListener gives a view the shared back
 * behaviour.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.selrovel.core.base.toolbar.TopBarBackInterceptor;

public abstract class TopBarViewHolder {

    Activity activity;
    View rootView;

    public TopBarViewHolder(ViewGroup parent, Activity activity) {
        this.activity = activity;
        // getLayoutId is called from this constructor before subclass fields are initialised, so
        // overrides must return a constant and not read instance state. With attachToRoot false,
        // parent supplies only the layout params, and the caller must add getView() to a
        // container.
        rootView = activity.getLayoutInflater().inflate(getLayoutId(), parent, false);
    }

    protected abstract int getLayoutId();

    public <T extends View> T findView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public View getView() {
        return rootView;
    }

    protected void bindBackButton(@IdRes int id) {
        setBackClickListener(findView(id));
    }

    protected void setBackClickListener(@NonNull View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity may consume the back click itself
                if (activity instanceof TopBarBackInterceptor) {
                    if (((TopBarBackInterceptor) activity).interceptBack(v)) return;
                }
                if (activity != null) {
                    // Any exception thrown by onBackPressed is caught and dropped here.
                    try {
                        activity.onBackPressed();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
}
