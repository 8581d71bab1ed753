/*
 * The comments tab inside a video page. onViewCreated reads the article from the arguments, sets
 * up the list, registers the local delete and refresh receivers, and starts the first load. Each
 * load builds the adapter on its first response and replaces that adapter's data on later ones.
 * Everything lives only as long as the view: onDestroyView unregisters both receivers and drops
 * the binding and adapter, so a new view starts with a fresh adapter.
 */
package cn.com.zenrinix.comment.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.zenrinix.comment.ApiPaths;
import cn.com.zenrinix.comment.R;
import cn.com.zenrinix.comment.adapter.CommentAdapter;
import cn.com.zenrinix.comment.databinding.ModuleCommentFragmentVideoBinding;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.task.CommentLoadTask;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;

/**
 * The comments tab of a video or live page: the article ("fragment_detail_bean") comes in the
 * arguments; a comment written from the page's input bar reloads the list.
 */
public class VideoCommentFragment extends Fragment implements CommentWindowDialog.CommentWindowCallback {

    private ModuleCommentFragmentVideoBinding binding;
    private ArticleBean article;
    private CommentAdapter adapter;

    /**
     * Ignores deletes that arrive before the first response has created the adapter.
     */
    private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter == null) {
                return;
            }
            adapter.removeComment(intent.getStringExtra("comment_id"));
        }
    };

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshComments();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleCommentFragmentVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment has no arguments, and the cast expects an
        // ArticleBean under this key.
        article = (ArticleBean) requireArguments().getSerializable("fragment_detail_bean");
        binding.lvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(deleteReceiver, new IntentFilter("delete_comment"));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, new IntentFilter(ApiPaths.CommentEvents.REFRESH_COMMENT));
        // The first load takes the same path as later refreshes, so no loading view is shown for
        // it.
        refreshComments();
    }

    @Override
    public void refreshComments() {
        new CommentLoadTask(new LoadCallback<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response) {
                // A response that lands after onDestroyView finds binding null and is dropped,
                // because the list it would fill is gone.
                if (binding == null) {
                    return;
                }
                if (adapter == null) {
                    adapter = new CommentAdapter(binding.lvNotice, article, response, true);
                    adapter.setEmptyView(new EmptyPageHolder(binding.lvNotice, EmptyPageHolder.Builder.create()
                            .content("目前没有任何评论")
                            .resId(R.mipmap.module_detail_comment_empty)).itemView);
                    binding.lvNotice.setAdapter(adapter);
                } else {
                    adapter.replaceData(response);
                }
            }

            // Load errors are swallowed; the tab keeps whatever list it already shows.
            @Override
            public void onError(String message, int code) {
            }

            @Override
            public void onCancel() {
            }
        }, false).setTag(this).exe(article.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view matches the registration in onViewCreated, so each view
        // lifetime registers each receiver exactly once.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(deleteReceiver);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver);
        // Clearing the adapter lets the next view build and attach its own; clearing the binding
        // is what the load callback checks for.
        binding = null;
        adapter = null;
    }
}
