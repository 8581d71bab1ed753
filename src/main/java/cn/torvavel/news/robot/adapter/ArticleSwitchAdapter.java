/*
 * Pager adapter over a fixed list of prebuilt ArticleLinearLayout views, using each view itself as
 * the page object. instantiateItem attaches the view for a position and destroyItem detaches it.
 */
package cn.torvavel.news.robot.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.torvavel.news.robot.widget.ArticleLinearLayout;

import java.util.List;

public class ArticleSwitchAdapter extends PagerAdapter {
    private List<ArticleLinearLayout> views;

    public ArticleSwitchAdapter(List<ArticleLinearLayout> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // With only one view, the page is never removed and stays in the container.
        if (views.size() == 1) {
            //当views只有一个时不做任何动作
        } else {
            if (position < views.size()) {
                container.removeView(views.get(position));
            }
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // addView throws if the view still has a parent, so that parent is emptied first; this
        // clears all of that parent's children, not only this view.
        ViewGroup parent = (ViewGroup) views.get(position).getParent();
        if (parent != null) {
            //当view还有父布局的时候，需要对容器做清空操作
            parent.removeAllViews();
        }
        container.addView(views.get(position));
        return views.get(position);
    }
}
