/*
 * Callback that RefreshHeader invokes when a release opens it to full height.
 */
package com.selrovel.core.recycleView.callback;

public interface OnRefreshListener {
    void onRefresh();
}
