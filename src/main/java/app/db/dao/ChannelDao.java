/*
 * Binds the generic BaseDao to the channel table's generated DAO from DaoManager; queryChannels
 * just returns every stored row.
 */
package app.db.dao;

import com.selrovel.daily.db.bean.ChannelBean;

import java.util.List;

import app.db.BaseDao;
import app.db.DaoManager;

public class ChannelDao extends BaseDao<ChannelBean, Long> {

    public ChannelDao() {
        super(DaoManager.getInstance().getChannelBeanDao());
    }

    public List<ChannelBean> queryChannels() {
        return queryAll();
    }
}
