/*
 * Text view that inserts its own line breaks so each line fits the current content width, breaking
 * at any character rather than at word boundaries. setAdaptiveText first sets the raw text, then
 * wrapText reads it back with the view's paint and width, and the wrapped result replaces it.
 */
package cn.torvavel.news.biz.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class SDAdaptiveTextView extends TextView {
    public SDAdaptiveTextView(Context context) {
        super(context);
    }
    private String wrapText(TextView textView){
        String str = textView.getText().toString();
        StringBuilder strBuiler = new StringBuilder();
        Paint mPaint = textView.getPaint();
        int paddingLeft = textView.getPaddingLeft();
        int paddingRight = textView.getPaddingRight();
        // Depends on the laid-out width; before layout this is zero or negative, and each
        // character then lands on its own line.
        float tvWidth = textView.getWidth() - paddingLeft - paddingRight;

        String[] lines = str.replaceAll("\r", "").split("\n");
            //循环原TextView中的每一行数据
        for (String line : lines){
            //计算出每一行的宽度
            float lineWidth = mPaint.measureText(line);
            if (lineWidth <= tvWidth){
                //如果在TextView宽度内，则直接拼接
                strBuiler.append(line);
            }else {
                float temp = 0;
                for (int i =0;i != line.length();i++){
                    char elem = line.charAt(i);
                    String elemStr = String.valueOf(elem);
                    float elemWidth = mPaint.measureText(elemStr);
                    temp += elemWidth;
                    //如果在TextView宽度内，或该行只有这一个字符，则直接拼接
                    if(temp <= tvWidth || temp == elemWidth){
                        strBuiler.append(elem);
                    }else {
                        strBuiler.append("\n");
                        // Steps back so the character that did not fit starts the next line: at
                        // width 100 with 30 px characters, the fourth one moves down.
                        i-=1;
                        temp =0;
                    }
                }
            }
            strBuiler.append("\n");
        }
        // Drops the newline added after the last line; Math.max keeps an empty result at length
        // zero.
        strBuiler.setLength(Math.max(0, strBuiler.length() - 1));
        return strBuiler.toString();
    }

    public void setAdaptiveText(String text){
        setText(text);
        setText(wrapText(this));
    }

    public SDAdaptiveTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
