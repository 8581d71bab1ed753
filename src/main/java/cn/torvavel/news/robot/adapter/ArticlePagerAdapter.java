/*
 * Fragment pager that groups the first fifteen articles into pages of up to three, and shows each
 * page with an ArticleFragment. The constructor builds the page list once, and getCount and
 * getItem only read it.
 */
package cn.torvavel.news.robot.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.torvavel.news.robot.bean.RobotArticleBean;
import cn.torvavel.news.robot.bean.RobotContentBean;
import cn.torvavel.news.robot.fragment.ArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticlePagerAdapter extends FragmentPagerAdapter {
    private List<RobotContentBean> contents;
    private SparseArray<Fragment> fragments ;

    public ArticlePagerAdapter(FragmentManager fm, List<RobotArticleBean> contents) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.contents = new ArrayList<>();
        //list.subList(from, to) from包括，to不包括
        for (int i = 1; i <= contents.size() && i <= 15; i++) {
            int result = i % 3;
            if (result == 0) {
                this.contents.add(new RobotContentBean(contents.subList(i - 3, i)));
            } else {
                // With more than fifteen articles the loop stops at 15, which is a multiple of
                // three, so this branch never runs.
                if (i == contents.size()) {
                    //最后一组
                    this.contents.add(new RobotContentBean(contents.subList(i-result, i)));
                }
            }

        }
        fragments =new SparseArray<Fragment>(this.contents.size());
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new ArticleFragment is built from the page's group whenever the sparse array has no
        // entry for this position.
        Fragment fragment = fragments.get(position);
        if (null==fragment) {
            fragment = ArticleFragment.newInstance(contents.get(position));
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
