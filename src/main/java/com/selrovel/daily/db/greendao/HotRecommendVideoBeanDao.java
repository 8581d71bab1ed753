/*
 * Maps HotRecommendVideoBean objects to rows of a 44-column SQLite table keyed by a text id, as a
 * greenDAO AbstractDao subclass. The Properties ordinals, the column order in createTable, the
 * 1-based parameter indexes in both bindValues overloads and the 0-based cursor offsets in readKey
 * and both readEntity methods all describe one column order, so each must change together with the
 * others. Writes go through bindValues: each non-null reference field is bound, primitives are
 * always bound, and booleans become 1 or 0. Reads rebuild an entity from a cursor starting at a
 * caller-given offset. The list of picture strings is stored as one text column through a
 * StringListConverter shared by the write and read paths.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.HotRecommendVideoBean;

import app.common.db.dao.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAO's key type is String, so the primary key is the entity's id text and not the SQLite
 * rowid; every key method below reads or returns that id.
 */
public class HotRecommendVideoBeanDao extends AbstractDao<HotRecommendVideoBean, String> {

    /**
     * The table name is exposed for callers, but createTable and dropTable spell the quoted name
     * out themselves, so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "HOT_RECOMMEND_VIDEO_BEAN";
    /**
     * One converter per DAO instance is used both ways: bindValues turns the entity's List of
     * picture strings into one column value, and both readEntity methods turn the stored text back
     * into a list.
     */
    private final StringListConverter listConverter = new StringListConverter();

    /**
     * Properties of entity HotRecommendVideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key; its ordinal equals cursor offset
         * + 0 in the read methods and parameter index 1 in bindValues, and the same
         * ordinal-to-index rule holds for every property below.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Mlf_id = new Property(1, String.class, "mlf_id", false, "MLF_ID");
        public final static Property List_title = new Property(2, String.class, "list_title", false, "LIST_TITLE");
        /**
         * Declared with String.class because the column holds the converter's text form, while the
         * entity getter and setter deal in a List of strings.
         */
        public final static Property List_pics = new Property(3, String.class, "list_pics", false, "LIST_PICS");
        /**
         * Java int properties map to INTEGER NOT NULL columns and are read back with getInt, so
         * they never come back as null.
         */
        public final static Property List_type = new Property(4, int.class, "list_type", false, "LIST_TYPE");
        public final static Property Doc_type = new Property(5, int.class, "doc_type", false, "DOC_TYPE");
        public final static Property Like_count = new Property(6, int.class, "like_count", false, "LIKE_COUNT");
        public final static Property Like_count_general = new Property(7, String.class, "like_count_general", false, "LIKE_COUNT_GENERAL");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Card_url = new Property(9, String.class, "card_url", false, "CARD_URL");
        public final static Property Fixed_number = new Property(10, int.class, "fixed_number", false, "FIXED_NUMBER");
        /**
         * Long-typed properties such as this one are bound with bindLong and read with getLong, so
         * their full 64-bit range is kept.
         */
        public final static Property Show_duration = new Property(11, long.class, "show_duration", false, "SHOW_DURATION");
        /**
         * Boolean properties are stored in INTEGER NOT NULL columns as 1 for true and 0 for false.
         */
        public final static Property Followed = new Property(12, boolean.class, "followed", false, "FOLLOWED");
        public final static Property Liked = new Property(13, boolean.class, "liked", false, "LIKED");
        public final static Property Like_enabled = new Property(14, boolean.class, "like_enabled", false, "LIKE_ENABLED");
        public final static Property Comment_level = new Property(15, int.class, "comment_level", false, "COMMENT_LEVEL");
        public final static Property Channel_id = new Property(16, String.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Channel_name = new Property(17, String.class, "channel_name", false, "CHANNEL_NAME");
        public final static Property Source_channel_id = new Property(18, String.class, "source_channel_id", false, "SOURCE_CHANNEL_ID");
        public final static Property Column_id = new Property(19, String.class, "column_id", false, "COLUMN_ID");
        public final static Property Column_name = new Property(20, String.class, "column_name", false, "COLUMN_NAME");
        public final static Property Column_logo = new Property(21, String.class, "column_logo", false, "COLUMN_LOGO");
        public final static Property Column_url = new Property(22, String.class, "column_url", false, "COLUMN_URL");
        public final static Property Column_subscribed = new Property(23, boolean.class, "column_subscribed", false, "COLUMN_SUBSCRIBED");
        public final static Property Column_description = new Property(24, String.class, "column_description", false, "COLUMN_DESCRIPTION");
        public final static Property Column_background = new Property(25, String.class, "column_background", false, "COLUMN_BACKGROUND");
        public final static Property Column_subscribe_count = new Property(26, int.class, "column_subscribe_count", false, "COLUMN_SUBSCRIBE_COUNT");
        public final static Property Column_subscribe_count_general = new Property(27, String.class, "column_subscribe_count_general", false, "COLUMN_SUBSCRIBE_COUNT_GENERAL");
        public final static Property Doc_title = new Property(28, String.class, "doc_title", false, "DOC_TITLE");
        public final static Property Doc_subtitle = new Property(29, String.class, "doc_subtitle", false, "DOC_SUBTITLE");
        public final static Property Source = new Property(30, String.class, "source", false, "SOURCE");
        public final static Property Author = new Property(31, String.class, "author", false, "AUTHOR");
        public final static Property Summary = new Property(32, String.class, "summary", false, "SUMMARY");
        public final static Property Content = new Property(33, String.class, "content", false, "CONTENT");
        public final static Property Sort_number = new Property(34, long.class, "sort_number", false, "SORT_NUMBER");
        public final static Property Published_at = new Property(35, long.class, "published_at", false, "PUBLISHED_AT");
        public final static Property Video_type = new Property(36, int.class, "video_type", false, "VIDEO_TYPE");
        public final static Property Video_url = new Property(37, String.class, "video_url", false, "VIDEO_URL");
        public final static Property Video_duration = new Property(38, int.class, "video_duration", false, "VIDEO_DURATION");
        public final static Property Status = new Property(39, int.class, "status", false, "STATUS");
        public final static Property First_cover = new Property(40, String.class, "first_cover", false, "FIRST_COVER");
        public final static Property Visible = new Property(41, boolean.class, "visible", false, "VISIBLE");
        public final static Property Ar_scan_url = new Property(42, String.class, "ar_scan_url", false, "AR_SCAN_URL");
        public final static Property Ar_scan_title = new Property(43, String.class, "ar_scan_title", false, "AR_SCAN_TITLE");
    }


    /**
     * Builds the DAO from configuration alone, passing no session to the base class.
     */
    public HotRecommendVideoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its owning session passed to the base class as well.
     */
    public HotRecommendVideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the prefix makes the statement a no-op if the table already
        // exists; when false, creating an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the Properties ordinals 0 to 43; columns for primitive fields
        // are NOT NULL, columns for reference fields accept NULL, and ID is TEXT PRIMARY KEY NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_RECOMMEND_VIDEO_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MLF_ID\" TEXT," + // 1: mlf_id
                "\"LIST_TITLE\" TEXT," + // 2: list_title
                "\"LIST_PICS\" TEXT," + // 3: list_pics
                "\"LIST_TYPE\" INTEGER NOT NULL ," + // 4: list_type
                "\"DOC_TYPE\" INTEGER NOT NULL ," + // 5: doc_type
                "\"LIKE_COUNT\" INTEGER NOT NULL ," + // 6: like_count
                "\"LIKE_COUNT_GENERAL\" TEXT," + // 7: like_count_general
                "\"URL\" TEXT," + // 8: url
                "\"CARD_URL\" TEXT," + // 9: card_url
                "\"FIXED_NUMBER\" INTEGER NOT NULL ," + // 10: fixed_number
                "\"SHOW_DURATION\" INTEGER NOT NULL ," + // 11: show_duration
                "\"FOLLOWED\" INTEGER NOT NULL ," + // 12: followed
                "\"LIKED\" INTEGER NOT NULL ," + // 13: liked
                "\"LIKE_ENABLED\" INTEGER NOT NULL ," + // 14: like_enabled
                "\"COMMENT_LEVEL\" INTEGER NOT NULL ," + // 15: comment_level
                "\"CHANNEL_ID\" TEXT," + // 16: channel_id
                "\"CHANNEL_NAME\" TEXT," + // 17: channel_name
                "\"SOURCE_CHANNEL_ID\" TEXT," + // 18: source_channel_id
                "\"COLUMN_ID\" TEXT," + // 19: column_id
                "\"COLUMN_NAME\" TEXT," + // 20: column_name
                "\"COLUMN_LOGO\" TEXT," + // 21: column_logo
                "\"COLUMN_URL\" TEXT," + // 22: column_url
                "\"COLUMN_SUBSCRIBED\" INTEGER NOT NULL ," + // 23: column_subscribed
                "\"COLUMN_DESCRIPTION\" TEXT," + // 24: column_description
                "\"COLUMN_BACKGROUND\" TEXT," + // 25: column_background
                "\"COLUMN_SUBSCRIBE_COUNT\" INTEGER NOT NULL ," + // 26: column_subscribe_count
                "\"COLUMN_SUBSCRIBE_COUNT_GENERAL\" TEXT," + // 27: column_subscribe_count_general
                "\"DOC_TITLE\" TEXT," + // 28: doc_title
                "\"DOC_SUBTITLE\" TEXT," + // 29: doc_subtitle
                "\"SOURCE\" TEXT," + // 30: source
                "\"AUTHOR\" TEXT," + // 31: author
                "\"SUMMARY\" TEXT," + // 32: summary
                "\"CONTENT\" TEXT," + // 33: content
                "\"SORT_NUMBER\" INTEGER NOT NULL ," + // 34: sort_number
                "\"PUBLISHED_AT\" INTEGER NOT NULL ," + // 35: published_at
                "\"VIDEO_TYPE\" INTEGER NOT NULL ," + // 36: video_type
                "\"VIDEO_URL\" TEXT," + // 37: video_url
                "\"VIDEO_DURATION\" INTEGER NOT NULL ," + // 38: video_duration
                "\"STATUS\" INTEGER NOT NULL ," + // 39: status
                "\"FIRST_COVER\" TEXT," + // 40: first_cover
                "\"VISIBLE\" INTEGER NOT NULL ," + // 41: visible
                "\"AR_SCAN_URL\" TEXT," + // 42: ar_scan_url
                "\"AR_SCAN_TITLE\" TEXT);"); // 43: ar_scan_title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // the statement succeeds either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_RECOMMEND_VIDEO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from one entity, binding parameter index ordinal
     * + 1 for each column, so Id (ordinal 0) goes to index 1 and Ar_scan_title (ordinal 43) to
     * index 44.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HotRecommendVideoBean entity) {
        // The statement can be reused across entities, and null reference fields are skipped
        // rather than bound; clearing first makes every skipped parameter NULL. Without it,
        // writing an entity with a null url after one whose url was "a" would store "a" again.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which writes NULL into the ID column that the
        // schema declares NOT NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String mlf_id = entity.getMlf_id();
        if (mlf_id != null) {
            stmt.bindString(2, mlf_id);
        }
 
        String list_title = entity.getList_title();
        if (list_title != null) {
            stmt.bindString(3, list_title);
        }
 
        // The list is collapsed into a single string by the converter; a null list is skipped and
        // so stored as NULL, which the read side turns back into a null list.
        List<String> list_pics = entity.getList_pics();
        if (list_pics != null) {
            stmt.bindString(4, listConverter.convertToDatabaseValue(list_pics));
        }
        // int getters are widened to long by bindLong, so for example a list_type of 3 is stored
        // as INTEGER 3.
        stmt.bindLong(5, entity.getList_type());
        stmt.bindLong(6, entity.getDoc_type());
        stmt.bindLong(7, entity.getLike_count());
 
        String like_count_general = entity.getLike_count_general();
        if (like_count_general != null) {
            stmt.bindString(8, like_count_general);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String card_url = entity.getCard_url();
        if (card_url != null) {
            stmt.bindString(10, card_url);
        }
        stmt.bindLong(11, entity.getFixed_number());
        // show_duration is already a long and is bound unchanged.
        stmt.bindLong(12, entity.getShow_duration());
        // Booleans have no SQLite type, so true is stored as 1L and false as 0L; readEntity turns
        // any nonzero value back into true.
        stmt.bindLong(13, entity.getFollowed() ? 1L: 0L);
        stmt.bindLong(14, entity.getLiked() ? 1L: 0L);
        stmt.bindLong(15, entity.getLike_enabled() ? 1L: 0L);
        stmt.bindLong(16, entity.getComment_level());
 
        String channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindString(17, channel_id);
        }
 
        String channel_name = entity.getChannel_name();
        if (channel_name != null) {
            stmt.bindString(18, channel_name);
        }
 
        String source_channel_id = entity.getSource_channel_id();
        if (source_channel_id != null) {
            stmt.bindString(19, source_channel_id);
        }
 
        String column_id = entity.getColumn_id();
        if (column_id != null) {
            stmt.bindString(20, column_id);
        }
 
        String column_name = entity.getColumn_name();
        if (column_name != null) {
            stmt.bindString(21, column_name);
        }
 
        String column_logo = entity.getColumn_logo();
        if (column_logo != null) {
            stmt.bindString(22, column_logo);
        }
 
        String column_url = entity.getColumn_url();
        if (column_url != null) {
            stmt.bindString(23, column_url);
        }
        // column_subscribed sits at index 24, between the nullable column_url (23) and
        // column_description (25), matching ordinal 23.
        stmt.bindLong(24, entity.getColumn_subscribed() ? 1L: 0L);
 
        String column_description = entity.getColumn_description();
        if (column_description != null) {
            stmt.bindString(25, column_description);
        }
 
        String column_background = entity.getColumn_background();
        if (column_background != null) {
            stmt.bindString(26, column_background);
        }
        // column_subscribe_count is stored as a number at index 27, while the text
        // column_subscribe_count_general follows at index 28 and may stay NULL.
        stmt.bindLong(27, entity.getColumn_subscribe_count());
 
        String column_subscribe_count_general = entity.getColumn_subscribe_count_general();
        if (column_subscribe_count_general != null) {
            stmt.bindString(28, column_subscribe_count_general);
        }
 
        String doc_title = entity.getDoc_title();
        if (doc_title != null) {
            stmt.bindString(29, doc_title);
        }
 
        String doc_subtitle = entity.getDoc_subtitle();
        if (doc_subtitle != null) {
            stmt.bindString(30, doc_subtitle);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(31, source);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(32, author);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(33, summary);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(34, content);
        }
        // sort_number and published_at are both long values bound at indexes 35 and 36.
        stmt.bindLong(35, entity.getSort_number());
        stmt.bindLong(36, entity.getPublished_at());
        stmt.bindLong(37, entity.getVideo_type());
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(38, video_url);
        }
        stmt.bindLong(39, entity.getVideo_duration());
        stmt.bindLong(40, entity.getStatus());
 
        String first_cover = entity.getFirst_cover();
        if (first_cover != null) {
            stmt.bindString(41, first_cover);
        }
        // visible is bound as 1 or 0 at index 42, between the nullable first_cover (41) and
        // ar_scan_url (43).
        stmt.bindLong(42, entity.getVisible() ? 1L: 0L);
 
        String ar_scan_url = entity.getAr_scan_url();
        if (ar_scan_url != null) {
            stmt.bindString(43, ar_scan_url);
        }
 
        String ar_scan_title = entity.getAr_scan_title();
        // ar_scan_title is the last parameter, index 44, which equals the table's 44 columns; a
        // new column must extend this sequence, the schema and the readers in the same order.
        if (ar_scan_title != null) {
            stmt.bindString(44, ar_scan_title);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, against the platform
     * SQLiteStatement type; the two bodies have to stay identical in index order and null
     * handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HotRecommendVideoBean entity) {
        // Clearing matters here for the same reason as above: skipped null fields must not inherit
        // values bound for a previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String mlf_id = entity.getMlf_id();
        if (mlf_id != null) {
            stmt.bindString(2, mlf_id);
        }
 
        String list_title = entity.getList_title();
        if (list_title != null) {
            stmt.bindString(3, list_title);
        }
 
        List<String> list_pics = entity.getList_pics();
        if (list_pics != null) {
            // The picture list goes through the same shared converter, so both overloads store
            // identical text for the same list.
            stmt.bindString(4, listConverter.convertToDatabaseValue(list_pics));
        }
        stmt.bindLong(5, entity.getList_type());
        stmt.bindLong(6, entity.getDoc_type());
        stmt.bindLong(7, entity.getLike_count());
 
        String like_count_general = entity.getLike_count_general();
        if (like_count_general != null) {
            stmt.bindString(8, like_count_general);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String card_url = entity.getCard_url();
        if (card_url != null) {
            stmt.bindString(10, card_url);
        }
        stmt.bindLong(11, entity.getFixed_number());
        stmt.bindLong(12, entity.getShow_duration());
        stmt.bindLong(13, entity.getFollowed() ? 1L: 0L);
        stmt.bindLong(14, entity.getLiked() ? 1L: 0L);
        stmt.bindLong(15, entity.getLike_enabled() ? 1L: 0L);
        stmt.bindLong(16, entity.getComment_level());
 
        String channel_id = entity.getChannel_id();
        if (channel_id != null) {
            stmt.bindString(17, channel_id);
        }
 
        String channel_name = entity.getChannel_name();
        if (channel_name != null) {
            stmt.bindString(18, channel_name);
        }
 
        String source_channel_id = entity.getSource_channel_id();
        if (source_channel_id != null) {
            stmt.bindString(19, source_channel_id);
        }
 
        String column_id = entity.getColumn_id();
        if (column_id != null) {
            stmt.bindString(20, column_id);
        }
 
        String column_name = entity.getColumn_name();
        if (column_name != null) {
            stmt.bindString(21, column_name);
        }
 
        String column_logo = entity.getColumn_logo();
        if (column_logo != null) {
            stmt.bindString(22, column_logo);
        }
 
        String column_url = entity.getColumn_url();
        if (column_url != null) {
            stmt.bindString(23, column_url);
        }
        // Boolean mapping matches the other overload: true becomes 1L, false 0L.
        stmt.bindLong(24, entity.getColumn_subscribed() ? 1L: 0L);
 
        String column_description = entity.getColumn_description();
        if (column_description != null) {
            stmt.bindString(25, column_description);
        }
 
        String column_background = entity.getColumn_background();
        if (column_background != null) {
            stmt.bindString(26, column_background);
        }
        stmt.bindLong(27, entity.getColumn_subscribe_count());
 
        String column_subscribe_count_general = entity.getColumn_subscribe_count_general();
        if (column_subscribe_count_general != null) {
            stmt.bindString(28, column_subscribe_count_general);
        }
 
        String doc_title = entity.getDoc_title();
        if (doc_title != null) {
            stmt.bindString(29, doc_title);
        }
 
        String doc_subtitle = entity.getDoc_subtitle();
        if (doc_subtitle != null) {
            stmt.bindString(30, doc_subtitle);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(31, source);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(32, author);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(33, summary);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(34, content);
        }
        stmt.bindLong(35, entity.getSort_number());
        stmt.bindLong(36, entity.getPublished_at());
        stmt.bindLong(37, entity.getVideo_type());
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(38, video_url);
        }
        stmt.bindLong(39, entity.getVideo_duration());
        stmt.bindLong(40, entity.getStatus());
 
        String first_cover = entity.getFirst_cover();
        if (first_cover != null) {
            stmt.bindString(41, first_cover);
        }
        stmt.bindLong(42, entity.getVisible() ? 1L: 0L);
 
        String ar_scan_url = entity.getAr_scan_url();
        if (ar_scan_url != null) {
            stmt.bindString(43, ar_scan_url);
        }
 
        String ar_scan_title = entity.getAr_scan_title();
        if (ar_scan_title != null) {
            // The final text parameter, index 44, mirrors the last bind in the DatabaseStatement
            // overload.
            stmt.bindString(44, ar_scan_title);
        }
    }

    /**
     * The key is the entity's own text id, so the rowid SQLite assigns on insert is ignored and
     * the id already set on the entity is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(HotRecommendVideoBean entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-tolerant: a null entity yields a null key rather than an exception.
     */
    @Override
    public String getKey(HotRecommendVideoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the id directly, so it expects a non-null entity; an entity whose
     * id is null counts as having no key.
     */
    @Override
    public boolean hasKey(HotRecommendVideoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true unconditionally, telling the base class that entities of this type are
     * updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads only the id column at the given offset, returning null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /**
     * offset is the index of this entity's first column in the cursor, so a query that puts other
     * columns first can still be read; with offset 10, id comes from column 10 and ar_scan_title
     * from column 53.
     */
    @Override
    public HotRecommendVideoBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in the constructor's parameter order, which follows the column
        // order; text columns turn SQL NULL into null, column 3 is turned back into a list by the
        // converter, and boolean columns are read as short and compared with 0.
        HotRecommendVideoBean entity = new HotRecommendVideoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mlf_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // list_title
            cursor.isNull(offset + 3) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 3)), // list_pics
            cursor.getInt(offset + 4), // list_type
            cursor.getInt(offset + 5), // doc_type
            cursor.getInt(offset + 6), // like_count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // like_count_general
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // card_url
            cursor.getInt(offset + 10), // fixed_number
            cursor.getLong(offset + 11), // show_duration
            cursor.getShort(offset + 12) != 0, // followed
            cursor.getShort(offset + 13) != 0, // liked
            cursor.getShort(offset + 14) != 0, // like_enabled
            cursor.getInt(offset + 15), // comment_level
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // channel_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // channel_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // source_channel_id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // column_id
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // column_name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // column_logo
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // column_url
            cursor.getShort(offset + 23) != 0, // column_subscribed
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // column_description
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // column_background
            cursor.getInt(offset + 26), // column_subscribe_count
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // column_subscribe_count_general
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // doc_title
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // doc_subtitle
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // source
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // author
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // summary
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // content
            cursor.getLong(offset + 34), // sort_number
            cursor.getLong(offset + 35), // published_at
            cursor.getInt(offset + 36), // video_type
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // video_url
            cursor.getInt(offset + 38), // video_duration
            cursor.getInt(offset + 39), // status
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // first_cover
            cursor.getShort(offset + 41) != 0, // visible
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // ar_scan_url
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43) // ar_scan_title
        );
        // A fresh entity is returned on each call; the cursor is neither moved nor closed here.
        return entity;
    }
     
    /**
     * Fills an existing entity in place from the row at the given offset, overwriting every field,
     * the id included, with the same conversions as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, HotRecommendVideoBean entity, int offset) {
        // Overwriting the id means the entity takes the key of whatever row the cursor is on.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMlf_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setList_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The converter rebuilds the picture list from its stored text; a NULL column sets the
        // list to null instead of calling the converter.
        entity.setList_pics(cursor.isNull(offset + 3) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setList_type(cursor.getInt(offset + 4));
        entity.setDoc_type(cursor.getInt(offset + 5));
        entity.setLike_count(cursor.getInt(offset + 6));
        entity.setLike_count_general(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCard_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFixed_number(cursor.getInt(offset + 10));
        entity.setShow_duration(cursor.getLong(offset + 11));
        // Any nonzero stored value reads as true, so a stored 1 from bindValues becomes true and 0
        // becomes false.
        entity.setFollowed(cursor.getShort(offset + 12) != 0);
        entity.setLiked(cursor.getShort(offset + 13) != 0);
        entity.setLike_enabled(cursor.getShort(offset + 14) != 0);
        entity.setComment_level(cursor.getInt(offset + 15));
        entity.setChannel_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChannel_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSource_channel_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setColumn_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setColumn_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setColumn_logo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setColumn_url(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // column_subscribed follows the same 0/1 rule at offset + 23.
        entity.setColumn_subscribed(cursor.getShort(offset + 23) != 0);
        entity.setColumn_description(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setColumn_background(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setColumn_subscribe_count(cursor.getInt(offset + 26));
        entity.setColumn_subscribe_count_general(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDoc_title(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDoc_subtitle(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSource(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAuthor(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSummary(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setContent(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // sort_number and published_at are read as long, matching the bindLong calls at indexes 35
        // and 36.
        entity.setSort_number(cursor.getLong(offset + 34));
        entity.setPublished_at(cursor.getLong(offset + 35));
        entity.setVideo_type(cursor.getInt(offset + 36));
        entity.setVideo_url(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setVideo_duration(cursor.getInt(offset + 38));
        entity.setStatus(cursor.getInt(offset + 39));
        entity.setFirst_cover(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // visible uses the same 0/1 rule at offset + 41.
        entity.setVisible(cursor.getShort(offset + 41) != 0);
        entity.setAr_scan_url(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // ar_scan_title at offset + 43 is the last column; a NULL value sets the field to null.
        entity.setAr_scan_title(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
     }
}
