/*
 * Shows one page of an emoji keyboard. The page's emoji list arrives as a JSON string in the
 * fragment arguments and is parsed and padded in onCreate. Once the view exists, the list is fed
 * to an EmojiAdapter on a seven-column vertical grid. Taps are handled by the adapter's holders,
 * not here.
 */
package cn.com.zenrinix.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenrinix.comment.adapter.EmojiAdapter;
import cn.torvavel.news.biz.core.data.comment.DeleteEmoji;
import cn.torvavel.news.biz.core.data.comment.Emoji;
import cn.torvavel.news.biz.core.data.comment.EmptyEmoji;

import com.selrovel.core.utils.JsonUtils;

import java.util.List;

/**
 * 表情页
 */
public class EmojiFragment extends Fragment {
    private static final String ARG_EMOJI = "emoji";
    private List<Emoji> emojis;
    private RecyclerView recyclerView;

    /**
     * Serialises the page to JSON because fragment arguments travel in a Bundle; onCreate reads
     * the same key back, so a recreated fragment rebuilds its list from the arguments.
     */
    public static EmojiFragment newInstance(String json) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMOJI, json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String json = getArguments().getString(ARG_EMOJI);
            emojis = JsonUtils.parseArray(json,Emoji.class);
            int size = emojis.size();
            // 不足20个时用空表情补齐，最后放删除键
            for (int i = size; i < 20; i++) {
                emojis.add(new EmptyEmoji());
            }
            emojis.add(new DeleteEmoji());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emoji ,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.emoji_recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7, RecyclerView.VERTICAL ,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new EmojiAdapter(emojis));
    }
}
