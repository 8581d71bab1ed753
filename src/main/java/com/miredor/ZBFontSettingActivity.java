/*
 * Lets the user choose one of four font sizes by tapping a circle. The current FontSize picks
 * which circle is highlighted and the size of the sample text. Each tap updates the highlight,
 * sets the global FontSize, resizes the sample, then sends the choice to the profile API as
 * font_size. The values sent are 1 to 4 for the four circles and 0 for any other view.
 */
package com.miredor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miredor.model.ZBProfile;
import com.miredor.settings.FontSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体大小设置界面
 *
 */
public class ZBFontSettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView smallFontCircle; // 小字号的圆点
    private ImageView normalFontCircle; // 中字号的圆点
    private ImageView largeFontCircle; // 大字号的圆点
    private ImageView superLargeFontCircle; // 超大字号的圆点
    private TextView exampleFontText; // 示例文字
    private FontSize fontSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_font_setting);

        showLeftMenu(true);
        setTitle(R.string.font_setting);
        getLeftMenuButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        exampleFontText = (TextView) findViewById(R.id.example_font_tv);

        // 获取4个圆点
        smallFontCircle = (ImageView) findViewById(R.id.cir1);
        normalFontCircle = (ImageView) findViewById(R.id.cir2);
        largeFontCircle = (ImageView) findViewById(R.id.cir3);
        superLargeFontCircle = (ImageView) findViewById(R.id.cir4);

        // 点击时的监听
        smallFontCircle.setOnClickListener(this);
        normalFontCircle.setOnClickListener(this);
        largeFontCircle.setOnClickListener(this);
        superLargeFontCircle.setOnClickListener(this);

        // 初始化显示
        fontSize = FontSize.getCurrent();
        highlightSelectedCircle(fontSizeToIndex(fontSize));

        exampleFontText.setTextSize(fontSize.getTextSize());
    }

    /**
     * Gives the position of the size in the option list built by highlightSelectedCircle: SMALL 0,
     * NORMAL 1, LARGE 2, SUPER_LARGE 3. The preset 0 is also returned for any other constant.
     */
    private int fontSizeToIndex(FontSize fontSize) {
        int index = 0;
        switch (fontSize) {
            case SMALL:
                index = 0;
                break;
            case NORMAL:
                index = 1;
                break;
            case LARGE:
                index = 2;
                break;
            case SUPER_LARGE:
                index = 3;
                break;
        }
        return index;
    }

    /**
     * Pairs one circle with its highlighted and plain drawables, so one loop can set every circle.
     */
    private class FontSizeOption {
        ImageView circle;
        int selectedDrawable;
        int normalDrawable;

        public FontSizeOption(ImageView circle, int selectedDrawable, int normalDrawable) {
            this.circle = circle;
            this.selectedDrawable = selectedDrawable;
            this.normalDrawable = normalDrawable;
        }
    }

    /**
     * The list order must match fontSizeToIndex and the click indices. An index outside 0 to 3
     * leaves every circle plain.
     */
    private void highlightSelectedCircle(int selectedIndex) {
        List<FontSizeOption> options = new ArrayList<FontSizeOption>();
        options.add(new FontSizeOption(smallFontCircle, R.drawable.v3_font_size1_over, R.drawable.v3_font_size1));
        options.add(new FontSizeOption(normalFontCircle, R.drawable.v3_font_size2_over, R.drawable.v3_font_size2));
        options.add(new FontSizeOption(largeFontCircle, R.drawable.v3_font_size3_over, R.drawable.v3_font_size3));
        options.add(new FontSizeOption(superLargeFontCircle, R.drawable.v3_font_size4_over, R.drawable.v3_font_size4));

        // Every circle is reset each time, so exactly one is highlighted for a valid index,
        // whichever was highlighted before.
        for (int i = 0; i < options.size(); i++) {
            FontSizeOption option = options.get(i);
            if (i == selectedIndex) {
                option.circle.setImageResource(option.selectedDrawable);
            } else {
                option.circle.setImageResource(option.normalDrawable);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Starts at 1 because the small-size case does not assign it. A tap on cir3, for example,
        // sets data to 3 and highlights index 2.
        int data = 1;
        switch (view.getId()) {
            // 点了小字号
            case R.id.cir1:
                highlightSelectedCircle(0);
                FontSize.setCurrent(FontSize.SMALL);
                exampleFontText.setTextSize(FontSize.SMALL.getTextSize());
                break;

            // 点了中字号
            case R.id.cir2:
                data = 2;
                highlightSelectedCircle(1);
                FontSize.setCurrent(FontSize.NORMAL);
                exampleFontText.setTextSize(FontSize.NORMAL.getTextSize());
                break;

            // 点了大字号
            case R.id.cir3:
                data = 3;
                highlightSelectedCircle(2);
                FontSize.setCurrent(FontSize.LARGE);
                exampleFontText.setTextSize(FontSize.LARGE.getTextSize());
                break;

            // 点了超大字号
            case R.id.cir4:
                data = 4;
                highlightSelectedCircle(3);
                FontSize.setCurrent(FontSize.SUPER_LARGE);
                exampleFontText.setTextSize(FontSize.SUPER_LARGE.getTextSize());
                break;

            default:
                // A click from any other view sends font_size 0 and leaves the highlight and
                // sample unchanged.
                data = 0;
                break;
        }
        // The profile update is sent on every click, after the local setting has already changed,
        // under this screen's eventTag.
        AccountApi.updateProfile(ZBProfile.getJson("font_size", data), eventTag);
    }
}
