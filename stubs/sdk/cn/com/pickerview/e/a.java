// Stand-in for the picker's custom-layout listener as the app names it (cn.com.pickerview.e.a): gets the inflated layout.
package cn.com.pickerview.e;

import android.view.View;

public interface a {
    void a(View v);
}
