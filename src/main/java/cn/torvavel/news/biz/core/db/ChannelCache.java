/*
 * Keeps one process-wide copy of the news channel list, split into tabs (selected channels) and
 * mores (the rest), along with a navigation version number persisted through ConfigStore.
 * saveChannels and saveTabChannels rebuild both lists, and tabs is ordered by the comparator. The
 * getters read both lists, returning copies or comma-joined id strings. save2db works apart from
 * the in-memory lists: on an io thread it renumbers the sort keys by list position and replaces
 * the whole stored channel table.
 */
package cn.torvavel.news.biz.core.db;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.data.news.DataChannelList;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.daily.db.bean.ChannelBean;

import app.db.BaseDao;
import app.db.dao.ChannelDao;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChannelCache {
    public static final String KEY_NAV_VERSION = "sp_nav_version";
    /**
     * volatile makes the double-checked locking in get work: a thread that sees a non-null
     * instance also sees it fully constructed.
     */
    private static volatile ChannelCache sInstance;
    private List<ChannelBean> tabs = new ArrayList<>();
    private List<ChannelBean> mores = new ArrayList<>();
    private int navVersion;

    public static ChannelCache get() {
        if (sInstance == null) {
            synchronized (ChannelCache.class) {
                if (sInstance == null) {
                    sInstance = new ChannelCache();
                }
            }
        }
        return sInstance;
    }

    private ChannelCache() {
        // The field is still 0 when this runs, so 0 becomes the version when nothing has been
        // stored yet.
        navVersion = ConfigStore.get().getInt(KEY_NAV_VERSION, navVersion);
    }

    /**
     * 先按照selected排序，选中的在前
     * 选中状态相同时按sortKey排序
     */
    private Comparator<ChannelBean> comparator = new Comparator<ChannelBean>() {
        @Override
        public int compare(ChannelBean self, ChannelBean contrast) {
            // Example: a selected channel with sortKey 5 against an unselected one with sortKey 1
            // returns -1, so the selected one still comes first. Only between two selected or two
            // unselected channels does the smaller sortKey win.
            if (self.isSelected() && !contrast.isSelected()) {
                return -1;
            } else if (!self.isSelected() && contrast.isSelected()) {
                return 1;
            } else {
                return self.getSortKey() - contrast.getSortKey();
            }
        }
    };

    public int getNavVersion() {
        return navVersion;
    }

    public void setNavVersion(int navVersion) {
        // An unchanged version skips the store write. A new one is committed at once, so it
        // survives a restart.
        if (this.navVersion == navVersion) return;
        this.navVersion = navVersion;
        ConfigStore.get().put(KEY_NAV_VERSION, navVersion).commit();
    }

    public void saveData(DataChannelList data) {
        if (data == null) return;
        setNavVersion(data.getNav_version());
        save2db(data.getNav());
    }

    public static void save2db(final List<ChannelBean> data) {
        // A null or empty list returns early, which leaves the stored table as it was rather than
        // clearing it.
        if (data == null || data.isEmpty()) return;
        // A copy: the caller may sort its list (saveChannels) while this runs on the io thread.
        Observable.just((List<ChannelBean>) new ArrayList<>(data))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<List<ChannelBean>>() {
                    @Override
                    public void accept(List<ChannelBean> channModels) throws Exception {
                        // Sort keys are rewritten to the position in the list, e.g. the third
                        // channel gets 2. Whatever sortKey a bean had before is replaced by its
                        // order in this list.
                        for (int index = 0; index < channModels.size(); index++) {
                            ChannelBean channModel = channModels.get(index);
                            channModel.setSortKey(index);
                        }
                        BaseDao<ChannelBean, Long> channelDao = new ChannelDao();
                        // The table is fully cleared before inserting, so after this runs it holds
                        // exactly the channels in this list.
                        channelDao.deleteAll();
                        channelDao.insertAll(channModels);
                    }
                })
                .subscribe();
    }

    public void saveChannels(List<ChannelBean> data) {
        if (data == null || data.isEmpty()) return;
        // This sorts the caller's own list in place. Beans that are collapsed but not selected are
        // sorted as unselected and only marked selected below, so they are appended to tabs after
        // the channels that were already selected.
        sort(data);
        tabs.clear();
        mores.clear();
        for (int i = 0; i < data.size(); i++) {
            ChannelBean bean = data.get(i);
            if (bean == null) continue;
            if (bean.isCollapsed()) {
                bean.setSelected(true);
            }
            if (bean.isSelected()) {
                tabs.add(bean);
            } else {
                mores.add(bean);
            }
        }
    }

    private void sort(List<ChannelBean> data) {
        if (data != null) Collections.sort(data, comparator);
    }

    public boolean saveTabChannels(List<ChannelBean> data) {
        if (data == null) return false;
        // The old tabs are copied before the lists are cleared, so the return value can compare
        // the old and new tab lists.
        List<ChannelBean> oldTabs = new ArrayList<>(tabs.size());
        oldTabs.addAll(tabs);
        tabs.clear();
        mores.clear();
        for (int i = 0; i < data.size(); i++) {
            ChannelBean channelBean = data.get(i);
            // Sort keys come from the position in data. Sorting tabs afterwards therefore keeps
            // the order the caller passed in.
            channelBean.setSortKey(i);
            if (channelBean.tempUnconcern) {
                channelBean.setSelected(true);
            }
            if (channelBean.isSelected()) {
                tabs.add(channelBean);
            } else {
                mores.add(channelBean);
            }
        }

        sort(tabs);
        // List.equals compares the elements pairwise in order. It returns true if the tab set
        // changed or was only reordered, e.g. [A, B] becoming [B, A].
        return !oldTabs.equals(tabs);
    }

    public List<ChannelBean> getAllChannels() {
        // Tabs come first, then mores, each in its current order. The returned list is a new list,
        // so changing it does not touch the cache.
        List<ChannelBean> all = new ArrayList<>(tabs.size() + mores.size() + 2);
        all.addAll(tabs);
        all.addAll(mores);
        return all;
    }

    public List<ChannelBean> getTabChannels() {
        List<ChannelBean> tmp = new ArrayList<>();
        tmp.addAll(tabs);
        return tmp;
    }

    public String getTabIds() {
        StringBuffer result = new StringBuffer();
        if (tabs != null) {
            // Ids are joined with commas and no trailing separator, e.g. ids 3, 7 and 9 give
            // "3,7,9". With no tabs the result is the empty string.
            for (int i = 0; i < tabs.size(); i++) {
                if (i != 0) {
                    result.append(",");
                }
                result.append(tabs.get(i).getId());
            }
        }
        return result.toString();
    }

    public String getMoreIds() {

        StringBuffer result = new StringBuffer();
        if (mores != null) {
            // This follows the same joining rule as getTabIds, applied to the unselected channels.
            for (int i = 0; i < mores.size(); i++) {
                if (i != 0) {
                    result.append(",");
                }
                result.append(mores.get(i).getId());
            }
        }
        return result.toString();
    }

    public ChannelBean getChannelFromId(String id) {
        // A null or empty id returns null without searching.
        if (TextUtils.isEmpty(id)) return null;
        List<ChannelBean> all = new ArrayList<>();
        all.addAll(tabs);
        all.addAll(mores);

        for (int index = 0; index < all.size(); index++) {
            // Ids are compared as strings through toString, and tabs are searched before mores.
            // When a child channel matches, the method returns the parent channel and not the
            // child. Only one level of children is checked.
            if (all.get(index).getId().toString().equals(id)) {
                return all.get(index);
            } else {
                if (all.get(index).getChildren() != null) {
                    for (int i = 0; i < all.get(index).getChildren().size(); i++) {
                        if (all.get(index).getChildren().get(i).getId().toString().equals(id)) {
                            return all.get(index);
                        }
                    }
                }

            }
        }
        return null;
    }
}
