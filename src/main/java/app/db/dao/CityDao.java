/*
 * Binds the generic BaseDao to the city table's generated DAO taken from the DaoManager singleton.
 */
package app.db.dao;

import com.selrovel.daily.db.bean.CityBean;

import app.db.BaseDao;
import app.db.DaoManager;

public class CityDao extends BaseDao<CityBean, Long> {

    public CityDao() {
        super(DaoManager.getInstance().getCityBeanDao());
    }
}
