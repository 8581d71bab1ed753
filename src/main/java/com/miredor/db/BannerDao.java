/*
 * Maps ZBBanner objects to rows of t_banner through greenDAO's AbstractDao. The local _id key is
 * kept apart from the server's banner_id: a key of -1 or lower leaves slot 1 NULL, SQLite assigns
 * a new rowid, and updateKeyAfterInsert writes it back into the entity. The nested ZBNews object
 * is stored as JSON text in news_json and parsed again on read. Column order in createTableSql,
 * the Properties ordinals, the bind slots and the read offsets must stay aligned.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.model.ZBBanner;
import com.miredor.model.ZBNews;
import com.miredor.util.JsonUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "t_banner". */
public class BannerDao extends AbstractDao<ZBBanner, Long> {

    public static final String TABLENAME = "t_banner";

    /**
     * Properties of entity ZBBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The "id" property maps to the local _id column that the entity exposes through get_key;
         * the server id is BANNER_ID.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property BANNER_ID = new Property(1, Long.class, "banner_id", false, "banner_id");
        public final static Property IMG_URL = new Property(2, String.class, "img_url", false, "img_url");
        public final static Property COLUMN_ID = new Property(3, String.class, "column_id", false, "column_id");
        public final static Property LINK = new Property(4, String.class, "link", false, "link");
        public final static Property TITLE = new Property(5, String.class, "title", false, "title");
        public final static Property DESCRIPTION = new Property(6, String.class, "description", false, "description");
        public final static Property NEWS_JSON = new Property(7, String.class, "news_json", false, "news_json");
    }


    public BannerDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(createTableSql(ifNotExists));
    }
    
    public static String createTableSql(boolean ifNotExists) {
    	String constraint = ifNotExists? "IF NOT EXISTS ": "";
    	StringBuffer builder = new StringBuffer();
    	builder.append("CREATE TABLE ").append(constraint).append(TABLENAME).append(" (");
    	// Being INTEGER PRIMARY KEY, _id is the rowid, so inserting NULL makes SQLite assign the
    	// next free value.
    	builder.append("_id INTEGER PRIMARY KEY"); // 0: _id
    	// SQLite gives INTEGER affinity to a column declared as Integer and TEXT affinity to
    	// VARCHAR.
    	builder.append(",banner_id Integer"); // 1: id
    	builder.append(",img_url TEXT"); // 2: img_url
    	builder.append(",column_id VARCHAR"); // 3: column_id
    	builder.append(",link TEXT"); // 4: link
    	builder.append(",title TEXT"); // 5: title
    	builder.append(",description TEXT"); // 6: description
    	builder.append(",news_json TEXT"); // 7: news_json
    	builder.append(");");
    	return builder.toString();    	
    }


    @Override
    protected void bindValues(SQLiteStatement stmt, ZBBanner entity) {
        // Clearing first makes every skipped slot NULL instead of a value left from the previous
        // entity.
        stmt.clearBindings();
 
        // For example, a new banner with key -1 leaves slot 1 NULL, SQLite picks a rowid such as
        // 5, and updateKeyAfterInsert sets the key to 5.
        if(entity.get_key() > -1){
            stmt.bindLong(1, entity.get_key());
        }
        
        if (entity.getId() != null) {
            stmt.bindLong(2, entity.getId());
        }
 
        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(3, img_url);
        }
 
        String column_id = entity.getColumn_id();
        if (column_id != null) {
            stmt.bindString(4, column_id);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        if (entity.getNews() != null) {
            // The news object is stored as JSON text; readBanner parses it back into a ZBNews.
            stmt.bindString(8, JsonUtils.toJson(entity.getNews()));
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return getBannerKey(cursor, offset);
    }
    	
    /** @inheritdoc */
    @Override
    protected ZBBanner readEntity(Cursor cursor, int offset) {
    	
    	return readBanner(cursor, offset);
    }

    protected Long getBannerKey(Cursor cursor, int offset) {
    	// The key is read from the first of this entity's columns.
    	return cursor.getLong(offset + 0);
    } 
    
    @Override
    protected void readEntity(Cursor cursor, ZBBanner entity, int offset) {
    	
    	readBannerInto(cursor, entity, offset);
    }

    protected ZBBanner readBanner(Cursor cursor, int offset) {

        ZBBanner entity = new ZBBanner(); 
        // offset is where the banner's columns begin in the cursor row.
        entity.set_key(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImg_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColumn_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // NULL gives a banner without news; any other value is parsed from JSON into a ZBNews.
        entity.setNews(cursor.isNull(offset + 7) ? null : JsonUtils.fromJson(cursor.getString(offset + 7), ZBNews.class));
        return entity;
    }
     
    protected void readBannerInto(Cursor cursor, ZBBanner entity, int offset) {
     }
    
    /** @inheritdoc */
    @Override
    protected  Long updateKeyAfterInsert(ZBBanner entity, long rowId) {
    	// Writing the new rowid into the entity makes later updates and deletes target the
    	// inserted row.
    	entity.set_key(rowId);
        return rowId;
    }
      
    /** @inheritdoc */
    @Override
    protected Long getKey(ZBBanner entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_key();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored banners by their _id key.
        return true;
    }
    
}
