package app.db.dao;

import com.selrovel.daily.db.bean.TabBean;

import app.db.BaseDao;
import app.db.DaoManager;

public class TabDao extends BaseDao<TabBean, Long> {

    public TabDao() {
        super(DaoManager.getInstance().getTabBeanDao());
    }
}
