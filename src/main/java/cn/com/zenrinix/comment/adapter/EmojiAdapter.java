/*
 * Renders emoji grid cells and turns taps into local broadcasts with action emoji and the extra
 * emoji_unicode, for any receiver registered for that action. DeleteEmoji items get their own view
 * type and holder, while blank and ordinary emojis share EmojiViewHolder.
 */
package cn.com.zenrinix.comment.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.zenrinix.comment.R;
import cn.torvavel.news.biz.core.data.comment.DeleteEmoji;
import cn.torvavel.news.biz.core.data.comment.Emoji;
import cn.torvavel.news.biz.core.data.comment.EmptyEmoji;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 表情adapter
 */
public class EmojiAdapter extends BaseRecyclerAdapter<Emoji> {
    private static final int VIEW_TYPE_DELETE = 1;

    public EmojiAdapter(List<Emoji> data) {
        super(data);
    }

    /**
     * Only DeleteEmoji gets VIEW_TYPE_DELETE; every other item, EmptyEmoji included, falls back to
     * the base type and is built by EmojiViewHolder.
     */
    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof DeleteEmoji) {
            return VIEW_TYPE_DELETE;
        }

        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DELETE) {
            return new DeleteEmojiViewHolder(parent);
        } else {
            return new EmojiViewHolder(parent);
        }
    }

    static class EmojiViewHolder extends BaseRecyclerViewHolder<Emoji> {

        private EmojiAppCompatTextView emojiText;

        public EmojiViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_comment_item_emoji);
        }

        @Override
        public void bindView() {
            emojiText = itemView.findViewById(R.id.module_biz_emoji_text);
            // Blank cells clear the text because holders are recycled and would otherwise keep
            // showing a previous emoji.
            if (getData() instanceof EmptyEmoji) {
                emojiText.setText("");
            } else if (getData() instanceof Emoji) {
                emojiText.setText(getData().getUnicode());
            }
            // The listener reads getData() at tap time, so it sends the item currently bound;
            // items with an empty name send nothing.
            emojiText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(getData().getName())) {
                        Intent intent = new Intent("emoji");
                        intent.putExtra("emoji_unicode", getData().getUnicode());
                        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                    }
                }
            });
        }
    }

    private class DeleteEmojiViewHolder extends BaseRecyclerViewHolder {
        private ImageView deleteIcon;

        public DeleteEmojiViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_comment_item_emoji_delete);
        }

        @Override
        public void bindView() {
            // The delete layout reuses the text view's id for its ImageView.
            deleteIcon = itemView.findViewById(R.id.module_biz_emoji_text);

            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getData() instanceof DeleteEmoji) {
                        Intent intent = new Intent("emoji");
                        // The delete key sends a fixed marker string in place of a unicode value,
                        // which is how receivers tell it apart from emoji text.
                        intent.putExtra("emoji_unicode", "删除");
                        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
                    }
                }
            });
        }
    }
}
