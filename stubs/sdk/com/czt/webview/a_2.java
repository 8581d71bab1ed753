// Stand-in for the observable WebView's scroll callbacks as the app names them (com.czt.webview.a_2): scroll changed, down, up or cancel.
package com.czt.webview;

public interface a_2 {
    void a(int scrollY, boolean firstScroll, boolean dragging);

    void a();

    void a(d_2 state);
}
