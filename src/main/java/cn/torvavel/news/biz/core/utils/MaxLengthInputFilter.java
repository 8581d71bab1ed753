/*
 * Input filter that caps the text at one less than the given length. Whenever input is cut, it
 * keeps only the part that still fits and shows a single reused toast.
 */
package cn.torvavel.news.biz.core.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.selrovel.core.utils.DensityUtils;

public class MaxLengthInputFilter implements InputFilter {

    private int maxLength;
    private Toast toast;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength-1;//中文键盘上面会有一个字符多一个字
        toast = Toast.makeText(DensityUtils.getContext(), "字数过多", Toast.LENGTH_SHORT);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the span being replaced is removed. With a cap of 10 (stored as 9), 7
        // chars and nothing replaced, surplus is 2, so pasting "abcd" keeps "ab" and shows the
        // toast.
        int surplus = maxLength - (dest.length() - (dend - dstart));
        int sourceCount = (end - start);
        if (surplus < sourceCount) {
            toast.show();
        }
        if (surplus <= 0) {
            return "";
        } else if (surplus >= sourceCount) {
            // Returning null accepts the input unchanged.
            return null;
        } else {
            return source.subSequence(start, start + surplus);
        }
    }
}
