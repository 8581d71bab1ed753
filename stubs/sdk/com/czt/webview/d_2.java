// Stand-in for the observable WebView's scroll direction as the app names it (com.czt.webview.d_2).
package com.czt.webview;

public enum d_2 {
    STOP, UP, DOWN
}
