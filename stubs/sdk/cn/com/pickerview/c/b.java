// Stand-in for the time picker's builder as the app names it (cn.com.pickerview.c.b); setters the stand-in does not draw (divider, background, title and button colours, typeface, outside-cancel) are taken and dropped.
package cn.com.pickerview.c;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import java.util.Calendar;

import cn.com.pickerview.e.a;
import cn.com.pickerview.e.f_2;
import cn.com.pickerview.e.g_2;
import cn.com.pickerview.view.TimePickerView;

public class b {
    public final Context context;
    public final g_2 selectListener;
    public f_2 changeListener;
    public int layoutRes;
    public a customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar start;
    public Calendar end;
    public ViewGroup decorView;
    public boolean dialog;
    public boolean cyclic = true;
    public int textSize;
    public int textColor;

    public b(Context context, g_2 selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public b t(int layoutRes, a customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public b K(boolean[] type) {
        this.type = type;
        return this;
    }

    public b s(String year, String month, String day, String hour, String minute, String second) {
        labels = new String[]{year, month, day, hour, minute, second};
        return this;
    }

    public b l(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public b m(Calendar date) {
        this.date = date;
        return this;
    }

    public b y(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public b n(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public b C(int centerColor) {
        textColor = centerColor;
        return this;
    }

    /**
     * The colour of the rows around the centre is dropped, so the wheels keep the platform colour,
     * unlike the library, which paints those rows with it.
     */
    public b D(int outColor) {
        return this;
    }

    public b g(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public b c(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public b F(f_2 changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public b o(int color) {
        return this;
    }

    public b h(int color) {
        return this;
    }

    public b i(int color) {
        return this;
    }

    public b j(int color) {
        return this;
    }

    public b A(int color) {
        return this;
    }

    public b G(int color) {
        return this;
    }

    public b L(Typeface typeface) {
        return this;
    }

    public b f(boolean outsideCancelable) {
        return this;
    }

    /**
     * The visible row count is dropped; the platform NumberPicker always shows its own three rows.
     */
    public b r(int visibleItems) {
        return this;
    }

    public TimePickerView b() {
        return new TimePickerView(this);
    }
}
