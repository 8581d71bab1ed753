// Stand-in for the picker's time-confirmed listener as the app names it (cn.com.pickerview.e.g_2).
package cn.com.pickerview.e;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View v);
}
