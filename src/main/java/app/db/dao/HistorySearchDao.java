/*
 * Binds the generic BaseDao to the search history table's generated DAO, keyed by String, from
 * DaoManager.
 */
package app.db.dao;

import com.selrovel.daily.db.bean.HistorySearchBean;

import app.db.BaseDao;
import app.db.DaoManager;

public class HistorySearchDao extends BaseDao<HistorySearchBean, String> {

    public HistorySearchDao() {
        super(DaoManager.getInstance().getHistorySearchBeanDao());
    }
}
