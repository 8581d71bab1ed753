/*
 * Maps ZBGallery objects to rows of the t_gallery SQLite table for greenDAO. The Properties
 * ordinals, the column order in the CREATE TABLE statement, the 1-based bind indexes in bindValues
 * and the cursor offsets in readEntity all follow one order, so a new column has to be added at
 * the same place in each. Lists and the extension object are kept as JSON text. The catalog is
 * kept only by its id, so a read gives back a ZBGallery whose catalog holds just that id. The key
 * is the gallery's own id, not a SQLite row id.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.miredor.util.JsonUtils;
import com.miredor.util.StringUtils;
import com.miredor.model.ZBCatalog;
import com.miredor.model.ZBGallery;
import com.miredor.model.ZBNewsExt;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.lang.reflect.Type;
import java.util.List;

/** 
 * DAO for table "t_gallery".
*/
public class GalleryDao extends AbstractDao<ZBGallery, Long> {

    public static final String TABLENAME = "t_gallery";

    /**
     * Properties of entity ZBGallery.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n binds at statement index n+1 and is read at cursor offset + n; ordinal 0 is
         * the primary key, stored in _id.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property TITLE = new Property(1, String.class, "title", false, "title");
        public final static Property SIZE = new Property(2, Integer.class, "size", false, "size");
        public final static Property INFOJSON = new Property(3, String.class, "infojson", false, "infojson");
        public final static Property COMMENTCOUNT = new Property(4, Long.class, "commentcount", false, "commentcount");
        public final static Property ORDER_NUMBER = new Property(5, Long.class, "order_number", false, "order_number");
        public final static Property FOLLOWED = new Property(6, Integer.class, "followed", false, "followed");
        public final static Property CATALOGID = new Property(7, String.class, "catalogid", false, "catalogid");
        public final static Property ALLOW_COMMENT = new Property(8, Integer.class, "allow_comment", false, "allow_comment");
        public final static Property EMOJIS = new Property(9, String.class, "emojis", false, "emojis");
        public final static Property GALLERY_EXT = new Property(10, String.class, "gallery_ext", false, "gallery_ext");
        public final static Property EMOJI_COUNT = new Property(11, Long.class, "emoji_count", false, "emoji_count");

    }

    public GalleryDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Builds the SQL that creates the underlying database table. */
    public static String getCreateTableSql(boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS t_gallery (", so
        // it can run on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE ")
        .append(constraint)
        .append(TABLENAME)
        .append(" (")
        .append("_id").append(" INTEGER PRIMARY KEY")
        .append(",").append("title").append(" TEXT")
        .append(",").append("size").append(" INTEGER")
        .append(",").append("infojson").append(" TEXT")
        .append(",").append("commentcount").append(" INTEGER")
        .append(",").append("order_number").append(" INTEGER")
        .append(",").append("followed").append(" INTEGER")
        .append(",").append("catalogid").append(" VARCHAR")
        .append(",").append("allow_comment").append(" Integer")
        .append(",").append("emojis").append(" TEXT")
        .append(",").append("gallery_ext").append(" TEXT")
        .append(",").append("emoji_count").append(" INTEGER")
        .append(");");
        return sql.toString();
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL(getCreateTableSql(ifNotExists));
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ZBGallery entity) {
        // Clearing first leaves every column not bound below as NULL, so a null title, picture
        // list or catalog is stored as NULL rather than a value from an earlier row.
        stmt.clearBindings();
		stmt.bindLong(1, entity.getId());
 
		String title = entity.getTitle();
		if (title != null) {
			stmt.bindString(2, title);
		}
 
		stmt.bindLong(3, entity.getSize());

		if (entity.getPictures() != null) {
			stmt.bindString(4, JsonUtils.toJson(entity.getPictures()));
		}
 
		if (entity.getComment_count() != null) {
			stmt.bindLong(5, entity.getComment_count());
		}
		stmt.bindLong(6, entity.getOrder_number());
		// The boolean is stored as 1 or 0.
		stmt.bindLong(7, (long) (entity.isFollowed() ? 1: 0));

		ZBCatalog catalog = entity.getCatalog();
		// The catalog is stored only by its id, as decimal text, so id 42 becomes "42"; a missing
		// catalog or catalog id leaves the column NULL.
		if(catalog != null && catalog.getId() != null){
			stmt.bindString(8, String.valueOf(entity.getCatalog().getId()));
		}

		if (entity.getAllow_comment() != null) {
			stmt.bindLong(9, entity.getAllow_comment());
		}
		if (entity.getEmojis() != null) {
			stmt.bindString(10, new Gson().toJson(entity.getEmojis()));
		}
		if (entity.getGalleryExt() != null) {
			stmt.bindString(11, new Gson().toJson(entity.getGalleryExt()));
		}
		if (entity.getEmoji() != null) {
			stmt.bindLong(12, entity.getEmoji());
		}
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }
        
    /** @inheritdoc */
    @Override
    protected ZBGallery readEntity(Cursor cursor, int offset) {
        // Stays null when the column is NULL, so no catalog is set further down.
        String catalogId = null;
        ZBGallery entity = new ZBGallery();
        entity.setId(cursor.getLong(offset + 0)); // id
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // title
        entity.setSize(cursor.getInt(offset + 2)); // size
        if (!cursor.isNull(offset + 3)) { // infojson
            // infojson is decoded with JsonUtils against the Type that PicturesTypeToken supplies,
            // mirroring JsonUtils.toJson in bindValues.
            Type type = new PicturesTypeToken(this).b();
            entity.setPictures(JsonUtils.fromJson(cursor.getString(offset + 3), type));
        }
        entity.setComment_count(cursor.getLong(offset + 4)); // commentcount
        entity.setOrder_number(cursor.getLong(offset + 5)); // order_number

        // the followed column is not read back
        if (!cursor.isNull(offset + 7)) {
            catalogId = cursor.getString(offset + 7); // catalogid
        }
        // Rebuilds a ZBCatalog that holds only the id: "42" gives a catalog with id 42 and no
        // other fields set. Text that is not a whole number makes Long.parseLong throw
        // NumberFormatException.
        if(!StringUtils.isEmpty(catalogId)) {
            ZBCatalog catalog = new ZBCatalog();
            catalog.setId(Long.parseLong(catalogId));
            entity.setCatalog(catalog);
        }

        entity.setAllow_comment(cursor.getInt(offset + 8)); // allow_comment
        if (!cursor.isNull(offset + 9)) { // emojis
            // emojis and gallery_ext were written with Gson, so they are read back with Gson and
            // the matching type tokens.
            entity.setEmojis((List) new Gson().fromJson(cursor.getString(offset + 9), new EmojisTypeToken(this).b()));
        }
        if (!cursor.isNull(offset + 10)) { // gallery_ext
            entity.setGalleryExt((ZBNewsExt) new Gson().fromJson(cursor.getString(offset + 10), new GalleryExtTypeToken(this).b()));
        }
        entity.setEmoji(cursor.getLong(offset + 11)); // emoji_count
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ZBGallery entity, int offset) {

    }

    /** @inheritdoc */
    @Override
    protected Long getKey( ZBGallery entity) {
        // The key is the entity's id boxed as Long; a null entity gives a null key.
        return entity != null ? Long.valueOf(entity.getId()) : null;
    }

    /** @inheritdoc */
    @SuppressWarnings("unchecked")
	@Override
    protected Long updateKeyAfterInsert( ZBGallery entity, long rowId) {
        // Returns the id already on the entity, so an insert keeps the gallery's own id and does
        // not take the SQLite row id.
        return  entity.getId();
    }
    


    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // true is the flag greenDAO reads to decide whether an entity may be updated after insert,
        // for example to take its key.
        return true;
    }
    
}
