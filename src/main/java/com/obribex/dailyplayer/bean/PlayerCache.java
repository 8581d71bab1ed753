/*
 * Process-wide store for player state, keyed by media URL. get() lazily creates the singleton and
 * both maps, so it must be called before any instance method touches them. The maps are static, so
 * every caller shares the same data. The player map holds at most one SimpleExoPlayer at a time,
 * while the settings map gains one entry per URL.
 */
package com.obribex.dailyplayer.bean;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerCache {
    private static PlayerCache playerCache;
    private static HashMap<String, SimpleExoPlayer> mHashMap;
    private static HashMap<String, PlayerSettingBean> mPlayerSettingMap;
    private static HashSet<String> sUseFileCachePlayer = new HashSet<>();

    public static PlayerCache get() {
        if (playerCache == null) {
            synchronized (PlayerCache.class) {
                if (playerCache == null) {
                    playerCache = new PlayerCache();
                }
            }
        }
        if (null == mHashMap) {
            synchronized (PlayerCache.class) {
                if (mHashMap == null) {
                    mHashMap = new HashMap<>();
                }
            }
        }
        if (null == mPlayerSettingMap) {
            synchronized (PlayerCache.class) {
                if (mPlayerSettingMap == null) {
                    mPlayerSettingMap = new HashMap<>();
                }
            }
        }
        return playerCache;
    }

    public void addFileCacheUrl(String url) {
        sUseFileCachePlayer.add(url);
    }

    public void clear() {
        mHashMap.clear();
    }

    public SimpleExoPlayer getPlayer(String url) {
        return mHashMap.get(url);
    }

    /**
     * On the first request for a URL, a default bean tagged with that URL is created and stored,
     * so a URL with no entry still yields a bean rather than null.
     */
    public PlayerSettingBean getPlayerSettingBean(String url) {
        PlayerSettingBean bean = mPlayerSettingMap.get(url);
        if (bean == null) {
            bean = new PlayerSettingBean();
            bean.setUrl(url);
            mPlayerSettingMap.put(url, bean);
        }
        return mPlayerSettingMap.get(url);
    }

    /**
     * Matches by identity (==), not equals, and returns "" when the player is not cached, for
     * example after put has replaced it.
     */
    public String getUrl(SimpleExoPlayer simpleExoPlayer) {

        Set<Map.Entry<String, SimpleExoPlayer>> entrySet = mHashMap.entrySet();
        for (Map.Entry<String, SimpleExoPlayer> entry : entrySet) {
            if (entry.getValue() == simpleExoPlayer) {
                return entry.getKey();
            }
        }
        return "";
    }

    public boolean hasCachePlayer(String url) {
        return sUseFileCachePlayer.contains(url);
    }

    /**
     * Clears before inserting, so caching player B under url2 drops player A under url1, and
     * getPlayer(url1) then returns null.
     */
    public void put(String url, SimpleExoPlayer player) {
        mHashMap.clear();
        mHashMap.put(url, player);
    }

    public void putPlayerSettingBean(PlayerSettingBean playerSettingBean) {
        mPlayerSettingMap.put(playerSettingBean.getUrl(), playerSettingBean);
    }

    public void removeFileCacheUrl(String url) {
        sUseFileCachePlayer.remove(url);
    }

}
