// Stand-in for the picker's time-changed listener as the app names it (cn.com.pickerview.e.f_2).
package cn.com.pickerview.e;

import java.util.Date;

public interface f_2 {
    void a(Date date);
}
