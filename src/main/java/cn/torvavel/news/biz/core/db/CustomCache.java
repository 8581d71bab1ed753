/*
 * Process-wide holder for two cached JSON list strings, kept in a private SharedPreferences file,
 * and two flags recording whether UI close buttons were clicked. The JSON strings survive
 * restarts. The flags are plain fields, so they reset to false whenever the process starts. Reads
 * return an empty string when nothing has been cached.
 */
package cn.torvavel.news.biz.core.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrovel.core.utils.DensityUtils;

public class CustomCache {
    private final static String FILE_NAME = "custom_net_cache";
    public final static String CACHE_RECOMMEND = "cache_recommend";
    public final static String CACHE_SAIL = "cache_sail";

    private static CustomCache instance;
    /**
     * Static and assigned in the constructor, which runs once because getInstance creates the
     * singleton only when it is null.
     */
    private static SharedPreferences mSharedPreferences;


    //用户上传的关闭是否已点击
    private boolean mUserUploadCancelClicked;

    //banner的关闭是否已点击
    private boolean mBannerCancelClicked;

    private CustomCache(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null context falls back to DensityUtils' context. Only the context from the first call
     * opens the preferences, and context arguments on later calls are ignored.
     */
    public static CustomCache getInstance(Context context) {
        if (context == null) {
            context = DensityUtils.getContext();
        }
        if (instance == null) {
            instance = new CustomCache(context);
        }

        return instance;
    }

    public boolean ismUserUploadCancelClicked() {
        return mUserUploadCancelClicked;
    }

    public void setmUserUploadCancelClicked(boolean mUserUploadCancelClicked) {
        this.mUserUploadCancelClicked = mUserUploadCancelClicked;
    }

    public boolean ismBannerCancelClicked() {
        return mBannerCancelClicked;
    }

    public void setmBannerCancelClicked(boolean mBannerCancelClicked) {
        this.mBannerCancelClicked = mBannerCancelClicked;
    }

    /**
     * 保存推荐列表数据到 SharedPreferences
     *
     * @param json
     */
    public void saveRecommendListData(String json) {
        // apply writes to disk asynchronously, but the new value is visible at once to
        // getRecommendListData.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(CACHE_RECOMMEND, json);
        edit.apply();
    }

    /**
     * 获取缓存的推荐列表数据
     *
     * @return json数据
     */
    public String getRecommendListData() {
        return mSharedPreferences.getString(CACHE_RECOMMEND, "");
    }

    /**
     * 保存 sail 列表数据到 SharedPreferences
     *
     * @param json
     */
    public void saveSailListData(String json) {
        // Same pattern as the recommend cache under its own key, so the two lists never overwrite
        // each other.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(CACHE_SAIL, json);
        edit.apply();
    }

    /**
     * 获取缓存的 sail 列表数据
     *
     * @return json数据
     */
    public String getSailListData() {
        return mSharedPreferences.getString(CACHE_SAIL, "");
    }
}
