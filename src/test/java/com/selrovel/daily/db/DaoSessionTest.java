/*
 * Stores entities through the greenDAO sessions and reads them back to check that field values,
 * child lists and defaults survive the round trip. The first test works through DaoManager's
 * shared session: it writes a channel, a two-level city tree and two read records, clears the
 * session cache before each read, queries records by creation date, then checks ReadRecordHelper
 * against the same table. The second test builds a UserScriptionDao on its own in-memory database,
 * apart from DaoManager.
 */
package com.selrovel.daily.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.db.bean.ReadRecord;
import com.selrovel.daily.db.greendao.ReadRecordDao;
import com.miredor.db.UserScriptionDao;
import com.miredor.model.UserScription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import app.db.DaoManager;
import app.db.ReadRecordHelper;
import de.greenrobot.dao.internal.DaoConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoSessionTest {

    @Test
    public void entitiesComeBackAsStoredAndReadRecordsAreFoundByTheirDate() {
        // DaoManager has to be initialised with the application before any getInstance() call
        // below, since every DAO in this test comes from it.
        DaoManager.init(RuntimeEnvironment.getApplication());
        ChannelBean child = new ChannelBean();
        child.setName("sub");
        ChannelBean channel = new ChannelBean();
        channel.setName("要闻");
        channel.setNav_type("channel");
        channel.setSelected(true);
        channel.setChildren(Collections.singletonList(child));
        long id = DaoManager.getInstance().getChannelBeanDao().insert(channel);
        // Clearing the session empties its identity cache, so the load below reads the row from
        // the database and does not just return the object inserted above; without it the asserts
        // would only compare the object with itself.
        DaoManager.getInstance().getDaoSession().clear();

        ChannelBean back = DaoManager.getInstance().getChannelBeanDao().load(id);
        assertEquals("要闻", back.getName());
        assertTrue(back.getSelected());
        // text_switch was never set; the test expects it to come back as null, not as a default
        // value.
        assertNull(back.getText_switch());
        assertEquals("sub", back.getChildren().get(0).getName());

        CityBean district = new CityBean();
        district.setId(3301L);
        district.setName("杭州");
        district.setParentId(33);
        CityBean top = new CityBean();
        top.setId(33L);
        top.setChildren(Collections.singletonList(district));
        DaoManager.getInstance().getCityBeanDao().insertOrReplaceInTx(top, district);
        DaoManager.getInstance().getDaoSession().clear();
        // top's parentId was never set, yet the test expects it to load as -1, while its child
        // list still resolves to the district stored with it.
        assertEquals(-1, DaoManager.getInstance().getCityBeanDao().load(33L).getParentId());
        assertEquals("杭州", DaoManager.getInstance().getCityBeanDao().load(33L).getChildren().get(0).getName());

        // The first record gets no creation date from the builder, and the test expects it to be
        // stamped near now, inside [before, now]; the second has creationDate 5, far below before,
        // so the range query returns only "1001".
        long before = System.currentTimeMillis();
        DaoManager.getInstance().getReadRecordDao().insert(ReadRecord.newBuilder().newsId("1001").build());
        DaoManager.getInstance().getReadRecordDao().insert(ReadRecord.newBuilder().newsId("old").creationDate(5).build());

        List<ReadRecord> recent = DaoManager.getInstance().getReadRecordDao().queryBuilder()
                .where(ReadRecordDao.Properties.CreationDate.between(before, System.currentTimeMillis())).list();
        assertEquals(1, recent.size());
        assertEquals("1001", recent.get(0).getNewsId());

        ReadRecordHelper.init();
        // "old" lies outside the date window above, yet the helper still finds it, so its lookup
        // goes by news id and not by date.
        assertTrue(ReadRecordHelper.hasRecord("old"));
        ReadRecordHelper.clearRecords();
        assertFalse(ReadRecordHelper.hasRecord("1001"));
        // clearRecords empties the table as well as the helper's view of it, as the count of 0
        // shows.
        assertEquals(0, DaoManager.getInstance().getReadRecordDao().count());
    }

    @Test
    public void aZeroAreaFlagComesBackAsZero() {
        // Passing null opens an in-memory database, so this test does not use DaoManager or its
        // database file.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        UserScriptionDao.createTable(db, false);
        UserScriptionDao dao = new UserScriptionDao(new DaoConfig(db, UserScriptionDao.class), null);
        UserScription scription = new UserScription();
        scription.setArea_flag(0);
        // The insert returns the row id, which is loaded at once; the value 0 set above must come
        // back unchanged.
        assertEquals(0, dao.load(dao.insert(scription)).getArea_flag());
    }
}
