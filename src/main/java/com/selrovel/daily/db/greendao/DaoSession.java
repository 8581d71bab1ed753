/*
 * Holds one DAO per entity for a single session, all working on the same database and built from
 * configs that DaoMaster registered. For each DAO, the constructor clones the master's config,
 * gives the clone an identity scope of the requested type, builds the DAO on it and registers the
 * DAO under its entity class. That registration lets generic session calls that take an entity
 * find the right DAO. Because the configs are clones, each session has its own entity caches while
 * the master's templates stay unchanged. clear empties those caches without touching stored rows.
 */
package com.selrovel.daily.db.greendao;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.db.bean.DetailBannerClick;
import com.selrovel.daily.db.bean.HistorySearchBean;
import com.selrovel.daily.db.bean.HotRecommendVideoBean;
import com.selrovel.daily.db.bean.NewsDetailArticleDurationBean;
import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.daily.db.bean.ReadRecord;
import com.selrovel.daily.db.bean.TabBean;
import com.selrovel.daily.db.bean.VideoArticleDurationBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session over the app database: a DAO per entity, sharing one identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master configs. Each carries this session's identity scope, which
     * clear empties.
     */
    private final DaoConfig channelBeanDaoConfig;
    private final DaoConfig cityBeanDaoConfig;
    private final DaoConfig detailBannerClickDaoConfig;
    private final DaoConfig historySearchBeanDaoConfig;
    private final DaoConfig hotRecommendVideoBeanDaoConfig;
    private final DaoConfig newsDetailArticleDurationBeanDaoConfig;
    private final DaoConfig readNewsBeanDaoConfig;
    private final DaoConfig readRecordDaoConfig;
    private final DaoConfig tabBeanDaoConfig;
    private final DaoConfig videoArticleDurationBeanDaoConfig;

    /**
     * Built once in the constructor and handed out by the getters, so all callers of a getter on
     * this session share the same DAO and its cache.
     */
    private final ChannelBeanDao channelBeanDao;
    private final CityBeanDao cityBeanDao;
    private final DetailBannerClickDao detailBannerClickDao;
    private final HistorySearchBeanDao historySearchBeanDao;
    private final HotRecommendVideoBeanDao hotRecommendVideoBeanDao;
    private final NewsDetailArticleDurationBeanDao newsDetailArticleDurationBeanDao;
    private final ReadNewsBeanDao readNewsBeanDao;
    private final ReadRecordDao readRecordDao;
    private final TabBeanDao tabBeanDao;
    private final VideoArticleDurationBeanDao videoArticleDurationBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Sets the session's database before the DAOs are made, since each DAO is given this
        // session.
        super(db);

        // The clone matters: calling initIdentityScope on the master's own config would make every
        // session share one cache. The map must hold each DAO class, because a missing entry makes
        // get return null and clone throw NullPointerException.
        channelBeanDaoConfig = daoConfigMap.get(ChannelBeanDao.class).clone();
        // The type passed to newSession decides the cache. IdentityScopeType.Session keeps loaded
        // entities by key, while None keeps no cache, so each load builds a new object.
        channelBeanDaoConfig.initIdentityScope(type);

        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).clone();
        cityBeanDaoConfig.initIdentityScope(type);

        detailBannerClickDaoConfig = daoConfigMap.get(DetailBannerClickDao.class).clone();
        detailBannerClickDaoConfig.initIdentityScope(type);

        historySearchBeanDaoConfig = daoConfigMap.get(HistorySearchBeanDao.class).clone();
        historySearchBeanDaoConfig.initIdentityScope(type);

        hotRecommendVideoBeanDaoConfig = daoConfigMap.get(HotRecommendVideoBeanDao.class).clone();
        hotRecommendVideoBeanDaoConfig.initIdentityScope(type);

        newsDetailArticleDurationBeanDaoConfig = daoConfigMap.get(NewsDetailArticleDurationBeanDao.class).clone();
        newsDetailArticleDurationBeanDaoConfig.initIdentityScope(type);

        readNewsBeanDaoConfig = daoConfigMap.get(ReadNewsBeanDao.class).clone();
        readNewsBeanDaoConfig.initIdentityScope(type);

        readRecordDaoConfig = daoConfigMap.get(ReadRecordDao.class).clone();
        readRecordDaoConfig.initIdentityScope(type);

        tabBeanDaoConfig = daoConfigMap.get(TabBeanDao.class).clone();
        tabBeanDaoConfig.initIdentityScope(type);

        videoArticleDurationBeanDaoConfig = daoConfigMap.get(VideoArticleDurationBeanDao.class).clone();
        videoArticleDurationBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets its cloned config and this session, so its reads and writes go through
        // this session's scope.
        channelBeanDao = new ChannelBeanDao(channelBeanDaoConfig, this);
        cityBeanDao = new CityBeanDao(cityBeanDaoConfig, this);
        detailBannerClickDao = new DetailBannerClickDao(detailBannerClickDaoConfig, this);
        historySearchBeanDao = new HistorySearchBeanDao(historySearchBeanDaoConfig, this);
        hotRecommendVideoBeanDao = new HotRecommendVideoBeanDao(hotRecommendVideoBeanDaoConfig, this);
        newsDetailArticleDurationBeanDao = new NewsDetailArticleDurationBeanDao(newsDetailArticleDurationBeanDaoConfig, this);
        readNewsBeanDao = new ReadNewsBeanDao(readNewsBeanDaoConfig, this);
        readRecordDao = new ReadRecordDao(readRecordDaoConfig, this);
        tabBeanDao = new TabBeanDao(tabBeanDaoConfig, this);
        videoArticleDurationBeanDao = new VideoArticleDurationBeanDao(videoArticleDurationBeanDaoConfig, this);

        // Maps each entity class to its DAO, which is how the session's generic methods that take
        // an entity pick the DAO. A class not registered here is not found.
        registerDao(ChannelBean.class, channelBeanDao);
        registerDao(CityBean.class, cityBeanDao);
        registerDao(DetailBannerClick.class, detailBannerClickDao);
        registerDao(HistorySearchBean.class, historySearchBeanDao);
        registerDao(HotRecommendVideoBean.class, hotRecommendVideoBeanDao);
        registerDao(NewsDetailArticleDurationBean.class, newsDetailArticleDurationBeanDao);
        registerDao(ReadNewsBean.class, readNewsBeanDao);
        registerDao(ReadRecord.class, readRecordDao);
        registerDao(TabBean.class, tabBeanDao);
        registerDao(VideoArticleDurationBean.class, videoArticleDurationBeanDao);
    }

    /**
     * Empties every DAO's cache without changing the database. Entities loaded afterwards are new
     * objects even for keys read before, and objects held from earlier are no longer tracked.
     */
    public void clear() {
        channelBeanDaoConfig.clearIdentityScope();
        cityBeanDaoConfig.clearIdentityScope();
        detailBannerClickDaoConfig.clearIdentityScope();
        historySearchBeanDaoConfig.clearIdentityScope();
        hotRecommendVideoBeanDaoConfig.clearIdentityScope();
        newsDetailArticleDurationBeanDaoConfig.clearIdentityScope();
        readNewsBeanDaoConfig.clearIdentityScope();
        readRecordDaoConfig.clearIdentityScope();
        tabBeanDaoConfig.clearIdentityScope();
        videoArticleDurationBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor; none creates a new DAO.
     */
    public ChannelBeanDao getChannelBeanDao() {
        return channelBeanDao;
    }

    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public DetailBannerClickDao getDetailBannerClickDao() {
        return detailBannerClickDao;
    }

    public HistorySearchBeanDao getHistorySearchBeanDao() {
        return historySearchBeanDao;
    }

    public HotRecommendVideoBeanDao getHotRecommendVideoBeanDao() {
        return hotRecommendVideoBeanDao;
    }

    public NewsDetailArticleDurationBeanDao getNewsDetailArticleDurationBeanDao() {
        return newsDetailArticleDurationBeanDao;
    }

    public ReadNewsBeanDao getReadNewsBeanDao() {
        return readNewsBeanDao;
    }

    public ReadRecordDao getReadRecordDao() {
        return readRecordDao;
    }

    public TabBeanDao getTabBeanDao() {
        return tabBeanDao;
    }

    public VideoArticleDurationBeanDao getVideoArticleDurationBeanDao() {
        return videoArticleDurationBeanDao;
    }
}
