/*
 * Keeps the current login session and account profile in memory and mirrors them to the
 * ConfigStore named by PREF_NAME, so the constructor can restore them after a restart. A single
 * lazily created instance is shared through getInstance. A login flows through onLogin into
 * updateSession and then saveAccount. saveSession drops the account, and logout drops both. After
 * each change, Analytics2 gets the session's account id as its user id and the account's phone
 * number as its session id, or null when either object is absent. The client id stays in memory at
 * once but is stored only when its request succeeds.
 */
package cn.torvavel.news.biz.core;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics2;
import cn.torvavel.news.biz.core.account.ClientIdRequest;
import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.domain.SessionBean;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.DeviceUtils;

import java.lang.ref.WeakReference;

/**
 * 用户数据管理器 用来保存用户登录后数据
 */
public class UserSessionManager {
    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly constructed manager.
     */
    private static volatile UserSessionManager instance;

    /**
     * Held weakly, so the store can be collected; prefs() fetches and caches it again whenever the
     * reference is empty.
     */
    private WeakReference<ConfigStore> prefsRef;
    /**
     * Null when nothing was saved or after logout; every getter that reads it checks for null
     * first.
     */
    private SessionBean session;
    private AccountBean account;
    /**
     * Kept only in memory; no shown method writes it to the store, so it is null again after a
     * restart.
     */
    private String location;
    private String clientId = "";
    private String uuid = "";

    /**
     * Either stored object may be absent, leaving session or account null until the next save.
     */
    private UserSessionManager() {
        // 初始化时读取当前登录Session，可能不存在
        this.session = (SessionBean) prefs().getObject(KEY_SESSION);
        this.account = (AccountBean) prefs().getObject(KEY_ACCOUNT);
        this.clientId = prefs().getString(KEY_CLIENT_ID, "");
        this.uuid = prefs().getString(KEY_UNIQUE_UUID, "");
        // 初始化时用来记录userId和SessionId
        Analytics2.setUserId(session == null ? null : session.getAccount_id());
        Analytics2.setSessionId(account == null ? null : account.getPhone_number());
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static UserSessionManager getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }

    public static final String PREF_NAME = "sp_user_info";
    public static final String KEY_SESSION = "key_session";//用户登录后session
    public static final String KEY_ACCOUNT = "key_account";//用户资料信息
    public static final String KEY_CLIENT_ID = "key_client_id";
    public static final String KEY_UNIQUE_UUID = "key_unique_UUID";

    /**
     * The reference is read once into a local inside the condition, so a collection between the
     * check and the return cannot yield null.
     */
    private ConfigStore prefs() {
        ConfigStore prefs;
        if (prefsRef != null && (prefs = prefsRef.get()) != null) {
            return prefs;
        }
        prefsRef = new WeakReference<>(prefs = ConfigStore.getInstance(PREF_NAME));
        return prefs;
    }

    /**
     * Only the client id is reset; uuid keeps its memory and stored values.
     */
    public void clearClientId() {
        clientId = "";
        prefs().put(KEY_CLIENT_ID, "").commit(false);
    }

    /**
     * 获取用户资料信息
     *
     * @return 返回用户资料信息
     */
    public AccountBean getAccount() {
        return account;
    }

    public String getUserId() {
        return getAccountId();
    }

    public String getAccountId() {
        return session == null ? null : session.getAccount_id();
    }

    /**
     * 获取 session ID
     *
     * @return 当前登录Session ID
     */
    public String getSessionId() {
        return session == null ? null : session.getId();
    }

    public String getLocation() {
        return location;
    }

    /**
     * 判断是否已登录
     *
     * @return true 已登录
     */
    public boolean isLoggedIn() {
        // A stored session counts as logged in only with a non-empty id and while not expired.
        // expireSession turns this false without deleting the session.
        return session != null && !TextUtils.isEmpty(session.getId()) && !session.isExpired();
    }

    /**
     * 判断是否匿名登录
     *
     * @return true 匿名登录
     */
    public boolean isAnonymous() {
        // Checks only the anonymous flag, so it can be true for an expired or id-less session that
        // isLoggedIn rejects.
        return session != null && session.isAnonymous();
    }

    /**
     * 判断是否绑定手机号
     */
    public boolean isPhoneBound() {
        return account != null && !TextUtils.isEmpty(account.getPhone_number());
    }

    public boolean isRegistered() {
        // isLoggedIn is evaluated first, so session is known to be non-null before isAnonymous is
        // called on it.
        return isLoggedIn() && !session.isAnonymous();// isLoggedIn()先判断是否有session
    }

    /**
     * 退出登录
     */
    public void logout() {

        // Both fields are nulled before the Analytics2 calls, so those calls always pass null. No
        // login broadcast is sent here, unlike in updateSession.
        this.session = null;
        this.account = null;
        prefs().remove(KEY_SESSION);
        prefs().remove(KEY_ACCOUNT);
        Analytics2.setUserId(session == null ? null : session.getAccount_id());
        Analytics2.setSessionId(account == null ? null : account.getPhone_number());
    }

    /**
     * 接口返回保存session
     */
    public void saveSession(SessionBean session) {
        // The account is cleared before updateSession runs, so the Analytics2 session id set below
        // is always null.
        this.account = null;
        updateSession(session);
        prefs().remove(KEY_ACCOUNT);
        Analytics2.setUserId(session == null ? null : session.getAccount_id());
        Analytics2.setSessionId(account == null ? null : account.getPhone_number());
    }

    /**
     * 让session过期
     * @param sessionId session唯一标示
     */
    public void expireSession(String sessionId) {
        // Only the current session is affected: an id from an earlier session is a no-op. The flag
        // is changed in memory only, and nothing is written to the store.
        if (session != null && TextUtils.equals(session.getId(), sessionId)) {
            session.setExpired(true);
        }
    }

    /**
     * 接口返回保存用户个人信息
     */
    public void saveAccount(AccountBean account) {
        // A null account is accepted; it is stored as given and the Analytics2 session id becomes
        // null.
        this.account = account;
        prefs().put(KEY_ACCOUNT, account).apply();
        Analytics2.setSessionId(account == null ? null : account.getPhone_number());
    }

    /**
     * Both fields change at once, even for an empty clientId, which sends no request. On success,
     * the stored uuid is read again from DeviceUtils rather than from the field.
     */
    public void registerClient(String clientId) {
        this.clientId = clientId;
        this.uuid = DeviceUtils.getUuid();
        if (!TextUtils.isEmpty(clientId)) {
            new ClientIdRequest(new EmptyLoadCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    prefs().put(KEY_CLIENT_ID, clientId).put(KEY_UNIQUE_UUID, DeviceUtils.getUuid()).apply();
                }
            }).exe(clientId);
        }
    }

    /**
     * 接口返回保存session
     */
    public void updateSession(SessionBean session) {
        // The old session is captured before it is overwritten so that the two ids can be compared
        // afterwards.
        SessionBean previous = this.session;

        this.session = session;
        prefs().put(KEY_SESSION, session).apply();
        //判断登录id是否有变化，如果不同则提示需要刷新的广播
        if (!TextUtils.equals(previous == null ? null : previous.getId(), session == null ? null : session.getId()))
            LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(new Intent(DensityUtils.getString(R.string.intent_action_login_receiver)));
        Analytics2.setUserId(session == null ? null : session.getAccount_id());
    }

    /**
     * 缓存当前地址
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 登录后保存session和用户信息
     *
     * @param bean 登录的响应，里面有session和用户信息
     */
    public void onLogin(ZBLoginBean bean) {
        // The bean must not be null. The session is stored and its change is broadcast before the
        // account is saved.
        updateSession(bean.getSession());
        saveAccount(bean.getAccount());
    }
}
