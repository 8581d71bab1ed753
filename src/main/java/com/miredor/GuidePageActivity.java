/*
 * Shows a three-page introductory pager and leaves it when the user drags further left on the
 * final page. Each page is built in code by the inner adapter: a top image, a bottom image, a
 * confirm button on the last page only, and a row of three indicator dots with the current one
 * checked. The activity listens to raw touches on the pager alongside the pager's own paging, and
 * when it is destroyed it writes false under the first-use preference key.
 */
package com.miredor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.miredor.utils.PreferenceWriter;
import com.miredor.utils.ScreenUtils;
import com.miredor.views.BindableView;

public class GuidePageActivity extends BaseActivity implements View.OnTouchListener{

    private ViewPager pager;
    private int touchDownX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        pager = (ViewPager)findViewById(R.id.guide_viewpager);
        GuidePagerAdapter adapter = new GuidePagerAdapter(getActivityContext());
        pager.setAdapter(adapter);
        pager.setOnTouchListener(this);
        // Keeps one page on each side of the current one alive, so neighbours are not rebuilt on
        // every swipe.
        pager.setOffscreenPageLimit(1);
    }

    @Override
    protected void hideTitleBar() {

    }


    /**
     * Page positions index topImages and bottomImages directly, so getCount, the two arrays and
     * the dot loop must all stay at three.
     */
    class GuidePagerAdapter extends PagerAdapter {
        protected Context context;
        protected BindableView imageDrawer;
        /** 顶部可视化区域 **/
        private int[] topImages = new int[]{
                R.drawable.guide1_top,
                R.drawable.guide2_top,
                R.drawable.guide3_top
        };

        /** 底部可视化区域 **/
        private int[] bottomImages = new int[]{
                R.drawable.guide1_mid,
                R.drawable.guide2_mid,
                R.drawable.guide3_mid
        };



        public GuidePagerAdapter(Context context){
            this.context = context;
            this.imageDrawer = new BindableView(context);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page layout itself as its key, so an identity comparison
            // is enough here.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup view,int index,Object object){
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup,int position){
            LinearLayout layout = new LinearLayout(context);
            ImageView topImage = new ImageView(context);
            ImageView bottomImage = new ImageView(context);

            topImage.setAdjustViewBounds(true);
            bottomImage.setAdjustViewBounds(true);

            LinearLayout buttonLayout = new LinearLayout(context);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.topMargin = ScreenUtils.dip2px(20f);
            buttonLayout.setLayoutParams(buttonParams);
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setGravity(Gravity.CENTER);

            // Proportions are taken against a 486-unit screen height, multiplying before dividing
            // so integer division keeps precision; on a 1944 px tall screen this margin is
            // 46*1944/486 = 184 px.
            int topMargin = 46 * ScreenUtils.getScreenHeight() / 486;

            for (int y = 0; y < 3; y++) {
                ImageView imageView = new ImageView(context);
                int buttonPadding = ScreenUtils.dip2px(5.0F);
                imageView.setPadding(buttonPadding, buttonPadding, buttonPadding, 0);
                // Only the dot whose index matches this page's position gets the checked drawable;
                // on page 1 the row reads unchecked, checked, unchecked.
                imageView.setImageDrawable(context.getResources().getDrawable(position == y ? R.drawable.guide_bottom_check : R.drawable.guide_bottom_un_check));
                buttonLayout.addView(imageView);
            }

            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.addView(topImage);
            layout.addView(bottomImage);

            if(position == 2) {

                ImageView confirmButton = new ImageView(context);
                confirmButton.setImageDrawable(context.getResources().getDrawable(R.drawable.guide_init_bg));
                LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // The negative margin pulls the button up by 30 dp so it sits over the lower edge
                // of the bottom image.
                confirmParams.topMargin = -ScreenUtils.dip2px(30.0F);
                confirmButton.setLayoutParams(confirmParams);
                // On a 1080 px wide screen the cap is 120*1080/290 = 446 px after integer
                // truncation.
                confirmButton.setMaxWidth(120 * ScreenUtils.getScreenWidth() / 290);
                confirmButton.setAdjustViewBounds(true);
                layout.addView(confirmButton);
                confirmButton.setOnClickListener(new InitButtonClickListener(this));
            }

            layout.addView(buttonLayout);

            this.imageDrawer.select(topImage).setImage(this.topImages[position]);
            // The cast works only because addView above already gave the image LinearLayout
            // params; reading them before that would return null.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topImage.getLayoutParams();
            // With the 1944 px example, the top image is capped at 260 px and the bottom one at
            // 1160 px.
            topImage.setMaxHeight(65 * ScreenUtils.getScreenHeight() / 486);
            layoutParams.topMargin = topMargin;


            this.imageDrawer.select(bottomImage).setImage(this.bottomImages[position]);
            layoutParams = (LinearLayout.LayoutParams) bottomImage.getLayoutParams();
            bottomImage.setMaxHeight(290 * ScreenUtils.getScreenHeight() / 486);
            layoutParams.topMargin = topMargin;

            this.imageDrawer.select(buttonLayout);
            viewGroup.addView(layout);
            return layout;
        }

    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override protected void onDestroy(){
        super.onDestroy();
        PreferenceWriter.save("FIRST_USE_APP_3_3_0",false);
    }

    /**
     * dx is positive when the finger has moved left of where it went down; for example, down at
     * 600 and a move at 480 give 120, which passes the 100 px threshold when the pager is on its
     * last page. Returning false leaves the event to the pager, so normal swiping still works.
     */
    @Override
    public boolean onTouch(View v , MotionEvent ev){
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int)ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = touchDownX - ev.getX();
                if(dx > 100 && pager.getCurrentItem() == 2){
                    enterApp();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return false;
    }

}
