package cn.com.zenrinix.comment.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.zenrinix.comment.EmojiFragment;
import cn.torvavel.news.biz.core.data.comment.Emoji;

import com.selrovel.core.utils.JsonUtils;

import java.util.List;

/**
 * Pages the emoji keyboard with one page per inner list. Each page is an EmojiFragment built from
 * that list's JSON, unless the caller's SparseArray already holds a fragment for the position.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {
    private final SparseArray<Fragment> fragments;
    private final List<List<Emoji>> emojiPages;

    public EmojiPagerAdapter(FragmentManager fm, SparseArray<Fragment> fragments ,List<List<Emoji>> emojiPages) {
        super(fm);
        this.fragments = fragments ;
        this.emojiPages = emojiPages;
    }

    @Override
    public int getCount() {
        return emojiPages.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position) ;
        List<Emoji> emojis = emojiPages.get(position);
        // A newly built fragment is not stored in the array. FragmentPagerAdapter keeps it in the
        // FragmentManager and calls getItem only when none exists for the position.
        return fragment != null ? fragment : EmojiFragment.newInstance(JsonUtils.toJson(emojis)) ;
    }
}
