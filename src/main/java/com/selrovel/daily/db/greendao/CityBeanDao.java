package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrovel.daily.db.bean.CityBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_BEAN".
 */
public class CityBeanDao extends AbstractDao<CityBean, Long> {

    public static final String TABLENAME = "CITY_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Nav_type = new Property(2, String.class, "nav_type", false, "NAV_TYPE");
        public final static Property Nav_parameter = new Property(3, String.class, "nav_parameter", false, "NAV_PARAMETER");
        public final static Property Nav_share_url = new Property(4, String.class, "nav_share_url", false, "NAV_SHARE_URL");
        public final static Property Nav_share_flag = new Property(5, boolean.class, "nav_share_flag", false, "NAV_SHARE_FLAG");
        public final static Property Nav_desktop_url = new Property(6, String.class, "nav_desktop_url", false, "NAV_DESKTOP_URL");
        public final static Property Alias_name_one = new Property(7, String.class, "alias_name_one", false, "ALIAS_NAME_ONE");
        public final static Property Background_url = new Property(8, String.class, "background_url", false, "BACKGROUND_URL");
        public final static Property Sort_number = new Property(9, int.class, "sort_number", false, "SORT_NUMBER");
        public final static Property SortCity = new Property(10, int.class, "sortCity", false, "SORT_CITY");
        public final static Property ParentId = new Property(11, long.class, "parentId", false, "PARENT_ID");
        public final static Property Enabled = new Property(12, boolean.class, "enabled", false, "ENABLED");
        public final static Property Children = new Property(13, String.class, "children", false, "CHILDREN");
    }

    private final ChildrenConverter childrenConverter = new ChildrenConverter();

    public CityBeanDao(DaoConfig config) {
        super(config);
    }

    public CityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"NAME\" TEXT," +
                "\"NAV_TYPE\" TEXT," +
                "\"NAV_PARAMETER\" TEXT," +
                "\"NAV_SHARE_URL\" TEXT," +
                "\"NAV_SHARE_FLAG\" INTEGER NOT NULL," +
                "\"NAV_DESKTOP_URL\" TEXT," +
                "\"ALIAS_NAME_ONE\" TEXT," +
                "\"BACKGROUND_URL\" TEXT," +
                "\"SORT_NUMBER\" INTEGER NOT NULL," +
                "\"SORT_CITY\" INTEGER NOT NULL," +
                "\"PARENT_ID\" INTEGER NOT NULL," +
                "\"ENABLED\" INTEGER NOT NULL," +
                "\"CHILDREN\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String nav_type = entity.getNav_type();
        if (nav_type != null) {
            stmt.bindString(3, nav_type);
        }
        String nav_parameter = entity.getNav_parameter();
        if (nav_parameter != null) {
            stmt.bindString(4, nav_parameter);
        }
        String nav_share_url = entity.getNav_share_url();
        if (nav_share_url != null) {
            stmt.bindString(5, nav_share_url);
        }
        stmt.bindLong(6, entity.isNav_share_flag() ? 1L : 0L);
        String nav_desktop_url = entity.getNav_desktop_url();
        if (nav_desktop_url != null) {
            stmt.bindString(7, nav_desktop_url);
        }
        String alias_name_one = entity.getAlias_name_one();
        if (alias_name_one != null) {
            stmt.bindString(8, alias_name_one);
        }
        String background_url = entity.getBackground_url();
        if (background_url != null) {
            stmt.bindString(9, background_url);
        }
        stmt.bindLong(10, entity.getSort_number());
        stmt.bindLong(11, entity.getSortCity());
        stmt.bindLong(12, entity.getParentId());
        stmt.bindLong(13, entity.isEnabled() ? 1L : 0L);
        List<CityBean> children = entity.getChildren();
        if (children != null) {
            stmt.bindString(14, childrenConverter.convertToDatabaseValue(children));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String nav_type = entity.getNav_type();
        if (nav_type != null) {
            stmt.bindString(3, nav_type);
        }
        String nav_parameter = entity.getNav_parameter();
        if (nav_parameter != null) {
            stmt.bindString(4, nav_parameter);
        }
        String nav_share_url = entity.getNav_share_url();
        if (nav_share_url != null) {
            stmt.bindString(5, nav_share_url);
        }
        stmt.bindLong(6, entity.isNav_share_flag() ? 1L : 0L);
        String nav_desktop_url = entity.getNav_desktop_url();
        if (nav_desktop_url != null) {
            stmt.bindString(7, nav_desktop_url);
        }
        String alias_name_one = entity.getAlias_name_one();
        if (alias_name_one != null) {
            stmt.bindString(8, alias_name_one);
        }
        String background_url = entity.getBackground_url();
        if (background_url != null) {
            stmt.bindString(9, background_url);
        }
        stmt.bindLong(10, entity.getSort_number());
        stmt.bindLong(11, entity.getSortCity());
        stmt.bindLong(12, entity.getParentId());
        stmt.bindLong(13, entity.isEnabled() ? 1L : 0L);
        List<CityBean> children = entity.getChildren();
        if (children != null) {
            stmt.bindString(14, childrenConverter.convertToDatabaseValue(children));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        CityBean entity = new CityBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nav_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nav_parameter
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nav_share_url
                cursor.getShort(offset + 5) != 0, // nav_share_flag
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nav_desktop_url
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // alias_name_one
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // background_url
                cursor.getInt(offset + 9), // sort_number
                cursor.getInt(offset + 10), // sortCity
                cursor.getLong(offset + 11), // parentId
                cursor.getShort(offset + 12) != 0, // enabled
                cursor.isNull(offset + 13) ? null : childrenConverter.convertToEntityProperty(cursor.getString(offset + 13)) // children
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNav_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNav_parameter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNav_share_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNav_share_flag(cursor.getShort(offset + 5) != 0);
        entity.setNav_desktop_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlias_name_one(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBackground_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSort_number(cursor.getInt(offset + 9));
        entity.setSortCity(cursor.getInt(offset + 10));
        entity.setParentId(cursor.getLong(offset + 11));
        entity.setEnabled(cursor.getShort(offset + 12) != 0);
        entity.setChildren(cursor.isNull(offset + 13) ? null : childrenConverter.convertToEntityProperty(cursor.getString(offset + 13)));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    static class ChildrenConverter implements PropertyConverter<List<CityBean>, String> {

        @Override
        public List<CityBean> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<CityBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<CityBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

}
