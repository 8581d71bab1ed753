/*
 * Callback that receives an offset change as an integer dy.
 */
package app.ui.coordinator.callback;

public interface OnScrollListener {

    void onOffsetChanged(int dy);

}
