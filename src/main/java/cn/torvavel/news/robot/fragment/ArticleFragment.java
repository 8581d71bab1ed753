/*
 * Shows a vertical list of the articles carried by one search result, passed in through
 * newInstance. newInstance stores the result as the serializable "content" argument. onViewCreated
 * reads its article_list into the articles field and only then builds the list, so the adapter and
 * the click handler share that same list. Tapping a row navigates, through Nav, to the URL of the
 * article at that position.
 */
package cn.torvavel.news.robot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.R2;
import cn.torvavel.news.robot.adapter.ArticleAdapter;
import cn.torvavel.news.robot.bean.RobotArticleBean;
import cn.torvavel.news.robot.bean.RobotContentBean;

import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 机器人查看某个搜索主题相关的所有文章时的Fragment
 */

public class ArticleFragment extends DailyFragment {


    @BindView(R2.id.base_recyler)
    RecyclerView mRecyler;
    private List<RobotArticleBean> articles;
    private ArticleAdapter adapter;

    private void loadArticles() {
        // With no arguments or no "content" entry, an empty list is used, so initView still gets a
        // non-null list and shows no rows.
        if (getArguments() != null && (getArguments().getSerializable("content")) != null) {
            articles = ((RobotContentBean) getArguments().getSerializable("content")).article_list;
        } else {
            articles = new ArrayList<>();
        }
    }

    //通过参数传入传来的数据
    public static Fragment newInstance(RobotContentBean content) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initView() {

        mRecyler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyler.addItemDecoration(new ListSpaceDivider(0.5D, R.color._F0F0F0, 15f, 15f, true, true, true));
        adapter = new ArticleAdapter(articles);
        mRecyler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same articles list the adapter was built from, so row and
                // article stay in step.
                Nav.fromContext(getActivity()).toPath(articles.get(position).getUrl());
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_baserecyler_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadArticles must come first because initView creates the adapter from articles;
        // mRecyler is already bound in onCreateView.
        loadArticles();
        initView();
    }


}
