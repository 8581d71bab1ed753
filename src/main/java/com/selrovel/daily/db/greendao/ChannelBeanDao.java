/*
 * Maps ChannelBean objects to rows of the SQLite table CHANNEL_BEAN and back, as a greenDAO
 * AbstractDao subclass keyed by a Long id. Properties gives each field a column ordinal and name,
 * createTable and dropTable manage the schema, bindValues writes an entity into statement
 * parameters 1 to 25, and the two readEntity methods read it back from cursor columns at offset
 * plus ordinal. The same column order is hard-coded in Properties, the CREATE statement, both
 * bindValues methods and both readEntity methods, so any column change must be made in all six
 * places. The children list is stored as text through the shared childrenConverter. A new row's id
 * can come from SQLite and is copied back by updateKeyAfterInsert.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.converter.ChannelListConverter;
import com.selrovel.daily.db.bean.ChannelBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHANNEL_BEAN".
*/
public class ChannelBeanDao extends AbstractDao<ChannelBean, Long> {

    /**
     * Table name used by greenDAO queries; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "CHANNEL_BEAN";

    /**
     * Properties of entity ChannelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads it at cursor offset plus
         * ordinal, and bindValues binds it at parameter ordinal plus one. Only id has the
         * primary-key flag set, and it maps to the "_id" column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Fields typed with primitive boolean.class become INTEGER NOT NULL columns holding 1 or
         * 0, and they are bound and read with no null check.
         */
        public final static Property collapsed = new Property(2, boolean.class, "collapsed", false, "COLLAPSED");
        public final static Property selected = new Property(3, boolean.class, "selected", false, "SELECTED");
        /**
         * The property name keeps the entity's underscore spelling, while the column name is upper
         * case; queries refer to this constant, not to the raw string.
         */
        public final static Property navType = new Property(4, String.class, "nav_type", false, "NAV_TYPE");
        public final static Property navParameter = new Property(5, String.class, "nav_parameter", false, "NAV_PARAMETER");
        public final static Property sortKey = new Property(6, int.class, "sortKey", false, "SORT_KEY");
        public final static Property defaultable = new Property(7, boolean.class, "defaultable", false, "DEFAULTABLE");
        public final static Property navIcon = new Property(8, String.class, "nav_icon", false, "NAV_ICON");
        public final static Property navTip = new Property(9, String.class, "nav_tip", false, "NAV_TIP");
        public final static Property backgroundFill = new Property(10, boolean.class, "background_fill", false, "BACKGROUND_FILL");
        public final static Property customSharePicUrl = new Property(11, String.class, "custom_share_pic_url", false, "CUSTOM_SHARE_PIC_URL");
        public final static Property customShareSummary = new Property(12, String.class, "custom_share_summary", false, "CUSTOM_SHARE_SUMMARY");
        public final static Property navShareUrl = new Property(13, String.class, "nav_share_url", false, "NAV_SHARE_URL");
        public final static Property navDesktopUrl = new Property(14, String.class, "nav_desktop_url", false, "NAV_DESKTOP_URL");
        public final static Property navShareFlag = new Property(15, boolean.class, "nav_share_flag", false, "NAV_SHARE_FLAG");
        public final static Property selectedColor = new Property(16, String.class, "selected_color", false, "SELECTED_COLOR");
        public final static Property selectedIconUrl = new Property(17, String.class, "selected_icon_url", false, "SELECTED_ICON_URL");
        public final static Property unselectedIconUrl = new Property(18, String.class, "unselected_icon_url", false, "UNSELECTED_ICON_URL");
        /**
         * Boxed Boolean.class, unlike the primitive flags above, gives a nullable INTEGER column,
         * so this field can hold true, false or null.
         */
        public final static Property textSwitch = new Property(19, Boolean.class, "text_switch", false, "TEXT_SWITCH");
        public final static Property imageSwitch = new Property(20, Boolean.class, "image_switch", false, "IMAGE_SWITCH");
        public final static Property position = new Property(21, int.class, "position", false, "POSITION");
        /**
         * Declared as String because the column holds the converter's text form of the child list,
         * not the list itself.
         */
        public final static Property children = new Property(22, String.class, "children", false, "CHILDREN");
        public final static Property style = new Property(23, int.class, "style", false, "STYLE");
        public final static Property picUrl = new Property(24, String.class, "pic_url", false, "PIC_URL");
    }

    /**
     * One converter per DAO, shared by both bindValues methods and both readEntity methods, so
     * that children are written and read in the same text format.
     */
    private final ChannelListConverter childrenConverter = new ChannelListConverter();

    /**
     * Builds the DAO without a session.
     */
    public ChannelBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the session that owns it.
     */
    public ChannelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CHANNEL_BEAN"
        // (...), so calling it again on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id" INTEGER PRIMARY KEY aliases the rowid, so a row inserted with a NULL id
        // gets a new key that updateKeyAfterInsert then copies into the entity. Column order here
        // must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"COLLAPSED\" INTEGER NOT NULL ," + // 2: collapsed
                "\"SELECTED\" INTEGER NOT NULL ," + // 3: selected
                "\"NAV_TYPE\" TEXT," + // 4: nav_type
                "\"NAV_PARAMETER\" TEXT," + // 5: nav_parameter
                "\"SORT_KEY\" INTEGER NOT NULL ," + // 6: sortKey
                "\"DEFAULTABLE\" INTEGER NOT NULL ," + // 7: defaultable
                "\"NAV_ICON\" TEXT," + // 8: nav_icon
                "\"NAV_TIP\" TEXT," + // 9: nav_tip
                "\"BACKGROUND_FILL\" INTEGER NOT NULL ," + // 10: background_fill
                "\"CUSTOM_SHARE_PIC_URL\" TEXT," + // 11: custom_share_pic_url
                "\"CUSTOM_SHARE_SUMMARY\" TEXT," + // 12: custom_share_summary
                "\"NAV_SHARE_URL\" TEXT," + // 13: nav_share_url
                "\"NAV_DESKTOP_URL\" TEXT," + // 14: nav_desktop_url
                "\"NAV_SHARE_FLAG\" INTEGER NOT NULL ," + // 15: nav_share_flag
                "\"SELECTED_COLOR\" TEXT," + // 16: selected_color
                "\"SELECTED_ICON_URL\" TEXT," + // 17: selected_icon_url
                "\"UNSELECTED_ICON_URL\" TEXT," + // 18: unselected_icon_url
                "\"TEXT_SWITCH\" INTEGER," + // 19: text_switch
                "\"IMAGE_SWITCH\" INTEGER," + // 20: image_switch
                "\"POSITION\" INTEGER NOT NULL ," + // 21: position
                "\"CHILDREN\" TEXT," + // 22: children
                "\"STYLE\" INTEGER NOT NULL ," + // 23: style
                "\"PIC_URL\" TEXT);"); // 24: pic_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this gives DROP TABLE "CHANNEL_BEAN", which fails if the table is
        // absent; with true it adds IF EXISTS.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Used with greenDAO's Database wrapper. It must stay identical to the SQLiteStatement version
     * below, or rows would be stored differently depending on which statement type is used.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes their
        // parameters NULL; without it, a reused statement would keep the previous entity's value
        // for any field that is now null.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets SQLite choose the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getCollapsed() ? 1L: 0L);
        stmt.bindLong(4, entity.getSelected() ? 1L: 0L);
 
        String nav_type = entity.getNav_type();
        if (nav_type != null) {
            stmt.bindString(5, nav_type);
        }
 
        String nav_parameter = entity.getNav_parameter();
        if (nav_parameter != null) {
            stmt.bindString(6, nav_parameter);
        }
        // int fields go through bindLong; their NOT NULL columns always receive a value because
        // primitives cannot be null.
        stmt.bindLong(7, entity.getSortKey());
        stmt.bindLong(8, entity.getDefaultable() ? 1L: 0L);
 
        String nav_icon = entity.getNav_icon();
        if (nav_icon != null) {
            stmt.bindString(9, nav_icon);
        }
 
        String nav_tip = entity.getNav_tip();
        if (nav_tip != null) {
            stmt.bindString(10, nav_tip);
        }
        stmt.bindLong(11, entity.getBackground_fill() ? 1L: 0L);
 
        String custom_share_pic_url = entity.getCustom_share_pic_url();
        if (custom_share_pic_url != null) {
            stmt.bindString(12, custom_share_pic_url);
        }
 
        String custom_share_summary = entity.getCustom_share_summary();
        if (custom_share_summary != null) {
            stmt.bindString(13, custom_share_summary);
        }
 
        String nav_share_url = entity.getNav_share_url();
        if (nav_share_url != null) {
            stmt.bindString(14, nav_share_url);
        }
 
        String nav_desktop_url = entity.getNav_desktop_url();
        if (nav_desktop_url != null) {
            stmt.bindString(15, nav_desktop_url);
        }
        stmt.bindLong(16, entity.getNav_share_flag() ? 1L: 0L);
 
        String selected_color = entity.getSelected_color();
        if (selected_color != null) {
            stmt.bindString(17, selected_color);
        }
 
        String selected_icon_url = entity.getSelected_icon_url();
        if (selected_icon_url != null) {
            stmt.bindString(18, selected_icon_url);
        }
 
        String unselected_icon_url = entity.getUnselected_icon_url();
        if (unselected_icon_url != null) {
            stmt.bindString(19, unselected_icon_url);
        }
 
        // A null Boolean leaves the parameter NULL, so the column keeps the third, unset state;
        // readEntity checks isNull before mapping it back.
        Boolean text_switch = entity.getText_switch();
        if (text_switch != null) {
            stmt.bindLong(20, text_switch ? 1L: 0L);
        }
 
        Boolean image_switch = entity.getImage_switch();
        if (image_switch != null) {
            stmt.bindLong(21, image_switch ? 1L: 0L);
        }
        stmt.bindLong(22, entity.getPosition());
 
        // The list is turned into one string by the converter. A null list stores NULL and skips
        // the converter entirely, so the converter only ever sees a non-null list here.
        List<ChannelBean> children = entity.getChildren();
        if (children != null) {
            stmt.bindString(23, childrenConverter.convertToDatabaseValue(children));
        }
        // Parameter 24 matches ordinal 23; every bind index is the ordinal plus one, for example
        // pic_url at ordinal 24 is bound at 25.
        stmt.bindLong(24, entity.getStyle());
 
        String pic_url = entity.getPic_url();
        if (pic_url != null) {
            stmt.bindString(25, pic_url);
        }
    }

    /**
     * The same binding written against Android's SQLiteStatement; keep it in step with the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelBean entity) {
        // Cleared for the same reason as in the other bindValues: skipped null fields must end up
        // NULL rather than keep stale values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCollapsed() ? 1L: 0L);
        stmt.bindLong(4, entity.getSelected() ? 1L: 0L);
 
        String nav_type = entity.getNav_type();
        if (nav_type != null) {
            stmt.bindString(5, nav_type);
        }
 
        String nav_parameter = entity.getNav_parameter();
        if (nav_parameter != null) {
            stmt.bindString(6, nav_parameter);
        }
        stmt.bindLong(7, entity.getSortKey());
        stmt.bindLong(8, entity.getDefaultable() ? 1L: 0L);
 
        String nav_icon = entity.getNav_icon();
        if (nav_icon != null) {
            stmt.bindString(9, nav_icon);
        }
 
        String nav_tip = entity.getNav_tip();
        if (nav_tip != null) {
            stmt.bindString(10, nav_tip);
        }
        stmt.bindLong(11, entity.getBackground_fill() ? 1L: 0L);
 
        String custom_share_pic_url = entity.getCustom_share_pic_url();
        if (custom_share_pic_url != null) {
            stmt.bindString(12, custom_share_pic_url);
        }
 
        String custom_share_summary = entity.getCustom_share_summary();
        if (custom_share_summary != null) {
            stmt.bindString(13, custom_share_summary);
        }
 
        String nav_share_url = entity.getNav_share_url();
        if (nav_share_url != null) {
            stmt.bindString(14, nav_share_url);
        }
 
        String nav_desktop_url = entity.getNav_desktop_url();
        if (nav_desktop_url != null) {
            stmt.bindString(15, nav_desktop_url);
        }
        stmt.bindLong(16, entity.getNav_share_flag() ? 1L: 0L);
 
        String selected_color = entity.getSelected_color();
        if (selected_color != null) {
            stmt.bindString(17, selected_color);
        }
 
        String selected_icon_url = entity.getSelected_icon_url();
        if (selected_icon_url != null) {
            stmt.bindString(18, selected_icon_url);
        }
 
        String unselected_icon_url = entity.getUnselected_icon_url();
        if (unselected_icon_url != null) {
            stmt.bindString(19, unselected_icon_url);
        }
 
        Boolean text_switch = entity.getText_switch();
        if (text_switch != null) {
            stmt.bindLong(20, text_switch ? 1L: 0L);
        }
 
        Boolean image_switch = entity.getImage_switch();
        if (image_switch != null) {
            stmt.bindLong(21, image_switch ? 1L: 0L);
        }
        stmt.bindLong(22, entity.getPosition());
 
        // Same converter and null handling as the other bindValues, so both statement types store
        // children identically.
        List<ChannelBean> children = entity.getChildren();
        if (children != null) {
            stmt.bindString(23, childrenConverter.convertToDatabaseValue(children));
        }
        stmt.bindLong(24, entity.getStyle());
 
        String pic_url = entity.getPic_url();
        if (pic_url != null) {
            stmt.bindString(25, pic_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column, so it sits at offset itself; a NULL _id yields a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChannelBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, reading ordinal n at column offset plus n; for
        // example, with offset 3 the name is read from column 4 and pic_url from column 27. The
        // arguments follow the constructor order, which matches the ordinals. NOT NULL columns are
        // read directly, and nullable ones are checked with isNull first so that they become null
        // instead of 0 or false.
        ChannelBean entity = new ChannelBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0, // collapsed
            cursor.getShort(offset + 3) != 0, // selected
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nav_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nav_parameter
            cursor.getInt(offset + 6), // sortKey
            cursor.getShort(offset + 7) != 0, // defaultable
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nav_icon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nav_tip
            cursor.getShort(offset + 10) != 0, // background_fill
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // custom_share_pic_url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // custom_share_summary
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nav_share_url
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nav_desktop_url
            cursor.getShort(offset + 15) != 0, // nav_share_flag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // selected_color
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // selected_icon_url
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // unselected_icon_url
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // text_switch
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // image_switch
            cursor.getInt(offset + 21), // position
            cursor.isNull(offset + 22) ? null : childrenConverter.convertToEntityProperty(cursor.getString(offset + 22)), // children
            cursor.getInt(offset + 23), // style
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // pic_url
        );
        // The entity is returned as built, with no further processing.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChannelBean entity, int offset) {
        // Fills an existing entity in place, overwriting every field including id, using the same
        // offsets and null rules as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getShort(...) != 0 rebuilds the primitive flag from the 1 or 0 that bindValues stored.
        entity.setCollapsed(cursor.getShort(offset + 2) != 0);
        entity.setSelected(cursor.getShort(offset + 3) != 0);
        entity.setNav_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNav_parameter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortKey(cursor.getInt(offset + 6));
        entity.setDefaultable(cursor.getShort(offset + 7) != 0);
        entity.setNav_icon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNav_tip(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBackground_fill(cursor.getShort(offset + 10) != 0);
        entity.setCustom_share_pic_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustom_share_summary(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNav_share_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNav_desktop_url(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNav_share_flag(cursor.getShort(offset + 15) != 0);
        entity.setSelected_color(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSelected_icon_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUnselected_icon_url(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // The isNull check keeps a NULL column as null; otherwise a NULL would read as 0 and
        // become false.
        entity.setText_switch(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setImage_switch(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setPosition(cursor.getInt(offset + 21));
        // The converter runs only on non-null text, so a NULL column gives a null children list,
        // not an empty one.
        entity.setChildren(cursor.isNull(offset + 22) ? null : childrenConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setStyle(cursor.getInt(offset + 23));
        // The last column is at offset plus 24, which matches parameter 25 in bindValues.
        entity.setPic_url(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * Copies the key of the newly inserted row into the entity, so later updates and deletes can
     * find the row; for example, rowId 42 sets id to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChannelBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChannelBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelBean entity) {
        // Reports whether the entity already has an id; unlike getKey, this calls the entity
        // directly, so the entity must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the greenDAO base class that objects of this type may be changed and written back
        // with updates.
        return true;
    }
    
}
