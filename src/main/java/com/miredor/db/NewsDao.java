/*
 * Maps ZBNews objects to rows of the t_news SQLite table through greenDAO. The static helpers
 * build and run the CREATE and DROP statements. bindValues turns one entity into the 39 bound
 * parameters of an insert or update, and readEntity rebuilds an entity from a cursor row.
 * Parameter positions are Property ordinal plus one and cursor positions are offset plus ordinal,
 * so Properties, the CREATE statement and both methods must change together. The category_id,
 * officer_id and account_id columns come from fields set on the DAO rather than from the entity,
 * so callers set those fields before writing rows, and the emoji list and news extension are
 * stored as Gson JSON text.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miredor.util.StringUtils;
import com.miredor.model.ZBCatalog;
import com.miredor.model.ZBEmoji;
import com.miredor.model.ZBNews;
import com.miredor.model.ZBNewsExt;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * The Long key is the table's _id rowid, which the entity holds in _key; the entity's id holds
 * news_id instead.
 */
public class NewsDao extends AbstractDao<ZBNews, Long> {

    /**
     * Used as the table name by the CREATE and DROP builders below.
     */
    public static final String TABLENAME = "t_news";

    /**
     * 属性
     */
    public static class Properties {
        /**
         * Ordinal 0 marks _id as the primary key. greenDAO derives the table's column list from
         * these properties in ordinal order, and bindValues and readEntity hard-code the same
         * positions, so an added column needs a new ordinal in all three places.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property NEWS_ID = new Property(1, Long.class, "news_id", false, "news_id");
        public final static Property CATEGORY_ID = new Property(2, String.class, "category_id", false, "category_id");
        public final static Property COLUMN_ID = new Property(3, String.class, "column_id", false, "column_id");
        public final static Property COLUMN_TYPE = new Property(4, String.class, "column_type", false, "column_type");
        public final static Property COLUMN_NAME = new Property(5, String.class, "column_name", false, "column_name");
        public final static Property SHOW_TYPE = new Property(6, String.class, "show_type", false, "show_type");
        public final static Property TITLE = new Property(7, String.class, "title", false, "title");
        public final static Property SUMMARY = new Property(8, String.class, "summary", false, "summary");
        public final static Property TOP_TITLE = new Property(9, String.class, "top_title", false, "top_title");
        public final static Property TOP_PIC = new Property(10, String.class, "top_pic", false, "top_pic");
        public final static Property SOURCE_ID = new Property(11, Long.class, "source_id", false, "source_id");
        public final static Property TIP = new Property(12, String.class, "tip", false, "tip");
        public final static Property AUTHOR = new Property(13, String.class, "author", false, "author");
        public final static Property AUDIT_AT = new Property(14, Long.class, "audit_at", false, "audit_at");
        public final static Property ALLOW_COMMENT = new Property(15, Integer.class, "allow_comment", false, "allow_comment");
        public final static Property CONTENT_TITLE = new Property(16, String.class, "content_title", false, "content_title");
        public final static Property CONTENT = new Property(17, String.class, "content", false, "content");
        public final static Property COMMENT_COUNT = new Property(18, Long.class, "comment_count", false, "comment_count");
        public final static Property PIC1 = new Property(19, String.class, "pic1", false, "pic1");
        public final static Property PIC2 = new Property(20, String.class, "pic2", false, "pic2");
        public final static Property PIC3 = new Property(21, String.class, "pic3", false, "pic3");
        public final static Property PIC4 = new Property(22, String.class, "pic4", false, "pic4");
        public final static Property PIC5 = new Property(23, String.class, "pic5", false, "pic5");
        public final static Property EXT1 = new Property(24, String.class, "ext1", false, "ext1");
        public final static Property EXT2 = new Property(25, String.class, "ext2", false, "ext2");
        public final static Property EXT3 = new Property(26, String.class, "ext3", false, "ext3");
        public final static Property EXT4 = new Property(27, String.class, "ext4", false, "ext4");
        public final static Property ORDER_NUMBER = new Property(28, Integer.class, "order_number", false, "order_number");
        public final static Property OFFICER_ID = new Property(29, Long.class, "officer_id", false, "officer_id");
        /**
         * The SQL column is catalog_id; it holds the catalog's numeric id written as text.
         */
        public final static Property CATALOG_ID = new Property(30, String.class, "catlog_id", false, "catalog_id");
        public final static Property ACCOUNT_ID = new Property(31, String.class, "account_id", false, "account_id");
        public final static Property ARTICLE_PIC = new Property(32, String.class, "article_pic", false, "article_pic");
        public final static Property IMAGE_COUNT = new Property(33, Integer.class, "image_count", false, "image_count");
        public final static Property LABEL = new Property(34, String.class, "label", false, "label");
        public final static Property READ_COUNT = new Property(35, Long.class, "read_count", false, "read_count");
        /**
         * Holds the emoji list as a JSON array string produced by Gson.
         */
        public final static Property EMOJIS = new Property(36, String.class, "emojis", false, "emojis");
        /**
         * Holds a ZBNewsExt object serialized to JSON text by Gson.
         */
        public final static Property NEWS_EXT = new Property(37, String.class, "news_ext", false, "news_ext");
        public final static Property EMOJI_COUNT = new Property(38, Long.class, "emoji_count", false, "emoji_count");
    }

    /**
     * Written into the category_id column of every row this DAO binds, whatever the entity holds;
     * null leaves that column NULL. The value stays in effect for all later writes until it is set
     * again.
     */
    private String categoryId = null;
    /**
     * Bound into officer_id for each row written, in the same way as categoryId; readEntity does
     * not restore it onto the entity.
     */
    private Long officerId = null;
    /**
     * Bound into account_id for each row written; readEntity never reads that column back.
     */
    private String accountId = null;

    /**
     * bindValues reads this field at bind time, so it must be set before the insert or update
     * whose rows should carry this category.
     */
    public void setCategoryId(String categoryId){
        this.categoryId = categoryId;
    }

    public void setOfficerId(Long officerId) {
        this.officerId = officerId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public NewsDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if t_news already exists.
        db.execSQL(buildCreateTableSql(ifNotExists));
    }

    /**
     * Builds the CREATE TABLE text with columns in the same order as the Properties ordinals, for
     * example "CREATE TABLE IF NOT EXISTS t_news (_id INTEGER PRIMARY KEY,news_id
     * Integer,...,emoji_count Integer);". Declared types only set SQLite column affinity, so
     * VARCHAR and TEXT columns both hold text, and Integer and LONG columns both keep whole
     * numbers as integers.
     */
    public static String buildCreateTableSql(boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE ");
        sql.append(constraint);
        sql.append(TABLENAME);
        sql.append(" (");
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite rowid, so a NULL bound here on
        // insert lets SQLite choose the next id.
        sql.append("_id INTEGER PRIMARY KEY");
        // news_id
        sql.append(",")
           .append("news_id").append(" Integer");
        // category_id
        sql.append(",")
           .append("category_id").append(" VARCHAR");
        // column_id
        sql.append(",")
           .append("column_id").append(" VARCHAR");
        // column_type
        sql.append(",")
           .append("column_type").append(" VARCHAR");
        // column_name
        sql.append(",")
           .append("column_name").append(" VARCHAR");
        // show_type
        sql.append(",")
           .append("show_type").append(" VARCHAR");
        // title
        sql.append(",")
           .append("title").append(" TEXT");
        // summary
        sql.append(",")
           .append("summary").append(" TEXT");
        // top_title
        sql.append(",")
           .append("top_title").append(" TEXT");
        // top_pic
        sql.append(",")
           .append("top_pic").append(" TEXT");
        // source_id
        sql.append(",")
           .append("source_id").append(" Integer");
        // tip
        sql.append(",")
           .append("tip").append(" TEXT");
        // author
        sql.append(",")
           .append("author").append(" TEXT");
        // audit_at
        sql.append(",")
           .append("audit_at").append(" Integer");
        // allow_comment
        sql.append(",")
           .append("allow_comment").append(" Integer");
        // content_title
        sql.append(",")
           .append("content_title").append(" TEXT");
        // content
        sql.append(",")
           .append("content").append(" TEXT");
        // comment_count
        sql.append(",")
           .append("comment_count").append(" Integer");
        // pic1
        sql.append(",")
           .append("pic1").append(" TEXT");
        // pic2
        sql.append(",")
           .append("pic2").append(" TEXT");
        // pic3
        sql.append(",")
           .append("pic3").append(" TEXT");
        // pic4
        sql.append(",")
           .append("pic4").append(" TEXT");
        // pic5
        sql.append(",")
           .append("pic5").append(" TEXT");
        // ext1
        sql.append(",")
           .append("ext1").append(" TEXT");
        // ext2
        sql.append(",")
           .append("ext2").append(" TEXT");
        // ext3
        sql.append(",")
           .append("ext3").append(" TEXT");
        // ext4
        sql.append(",")
           .append("ext4").append(" TEXT");
        // order_number
        sql.append(",")
           .append("order_number").append(" Integer");
        // officer_id
        sql.append(",")
           .append("officer_id").append(" LONG");
        // catalog_id
        sql.append(",")
           .append("catalog_id").append(" VARCHAR");
        // account_id
        sql.append(",")
           .append("account_id").append(" VARCHAR");
        // article_pic
        sql.append(",")
           .append("article_pic").append(" TEXT");
        // image_count
        sql.append(",")
           .append("image_count").append(" Integer");
        // label
        sql.append(",")
           .append("label").append(" VARCHAR");
        // read_count
        sql.append(",")
           .append("read_count").append(" Integer");
        // emojis
        sql.append(",")
           .append("emojis").append(" TEXT");
        // news_ext
        sql.append(",")
           .append("news_ext").append(" TEXT");
        // emoji_count
        sql.append(",")
           .append("emoji_count").append(" Integer");
        sql.append(");");
        return sql.toString();
    }


    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false the drop fails when the table is missing.
        String sql = buildDropTableSql(ifExists);
        db.execSQL(sql);
    }

    /**
     * Builds for example "DROP TABLE IF EXISTS t_news"; without the flag the IF EXISTS clause is
     * left out.
     */
    public static String buildDropTableSql(boolean ifExists) {
        StringBuilder sql = new StringBuilder();
        sql.append("DROP TABLE ");
        if (ifExists) {
            sql.append("IF EXISTS ");
        }
        sql.append(TABLENAME);
        return sql.toString();
    }

    /**
     * Bind index n matches the property with ordinal n - 1; for example, title has ordinal 7 and
     * binds at 8. Any index not bound after clearBindings is written as NULL, which is how each
     * null getter becomes a NULL column.
     */
    @Override
    protected void bindValues(SQLiteStatement statement, ZBNews entity) {
        // The compiled statement is reused across entities, so clearing first stops the previous
        // entity's values from staying in columns whose getter is now null.
        statement.clearBindings();

        // A key of -1 or lower counts as not yet saved: _id stays NULL so SQLite assigns a new
        // rowid, and updateKeyAfterInsert stores it back. A key of 0 or more is bound as is, so
        // the statement targets the row with that _id.
        if (entity.get_key() > -1) {
            statement.bindLong(1, entity.get_key());
        }

        //news_id
        if (entity.getId() != null) {
            // news_id comes from the entity's id, not from _key.
            statement.bindLong(2, entity.getId());
        }

       //category_id
        if (categoryId != null) {
            // Taken from the DAO field set by setCategoryId, not from the entity.
            statement.bindString(3, categoryId);
        }

        //column_id
        String cloumnId = entity.getColumn_id();
        if (cloumnId != null) {
            statement.bindString(4, cloumnId);
        }

        //column_type
        String cloumnType = entity.getColumn_type();
        if (cloumnType != null) {
            statement.bindString(5, cloumnType);
        }

        //column_name
        String columnName = entity.getColumn_name();
        if (columnName != null) {
            statement.bindString(6, columnName);
        }

        //show_type
        String showType = entity.getShow_type();
        if (showType != null) {
            statement.bindString(7, showType);
        }

        //title
        String title = entity.getTitle();
        if (title != null) {
            statement.bindString(8, title);
        }

        //summary
        String summary = entity.getSummary();
        if (summary != null) {
            statement.bindString(9, summary);
        }

        //top_title
        String topTitle = entity.getTop_title();
        if (topTitle != null) {
            statement.bindString(10, topTitle);
        }

        //top_pic
        String topPic = entity.getTop_pic();
        if (topPic != null) {
            statement.bindString(11, topPic);
        }

        //source_id
        if (entity.getSource_id() != null) {
            statement.bindLong(12, entity.getSource_id());
        }

        //tip
        String tip = entity.getTip();
        if (tip != null) {
            statement.bindString(13, tip);
        }

        //author
        String author = entity.getAuthor();
        if (author != null) {
            statement.bindString(14, author);
        }

        //audit_at
        if (entity.getAudit_at() != null) {
            statement.bindLong(15, entity.getAudit_at());
        }

        //allow_comment
        if (entity.getAllow_comment() != null) {
            statement.bindLong(16, entity.getAllow_comment());
        }

        //content_title
        String contentTitle = entity.getContent_title();
        if (contentTitle != null) {
            statement.bindString(17, contentTitle);
        }

        //content
        String content = entity.getContent();
        if (content != null) {
            statement.bindString(18, content);
        }

        //comment_count
        if (entity.getComment_count() != null) {
            statement.bindLong(19, entity.getComment_count());
        }

        //pic1
        String pic1 = entity.getPic1();
        if (pic1 != null) {
            statement.bindString(20, pic1);
        }

        //pic2
        String pic2 = entity.getPic2();
        if (pic2 != null) {
            statement.bindString(21, pic2);
        }

        //pic3
        String pic3 = entity.getPic3();
        if (pic3 != null) {
            statement.bindString(22, pic3);
        }

        //pic4
        String pic4 = entity.getPic4();
        if (pic4 != null) {
            statement.bindString(23, pic4);
        }

        //pic5
        String pic5 = entity.getPic5();
        if (pic5 != null) {
            statement.bindString(24, pic5);
        }

        //ext1
        String ext1 = entity.getExt1();
        if (ext1 != null) {
            statement.bindString(25, ext1);
        }

        //ext2
        String ext2 = entity.getExt2();
        if (ext2 != null) {
            statement.bindString(26, ext2);
        }

        //ext3
        String ext3 = entity.getExt3();
        if (ext3 != null) {
            statement.bindString(27, ext3);
        }

        //ext 4
        String ext4 = entity.getExt4();
        if (ext4 != null) {
            statement.bindString(28, ext4);
        }

        //order_number
        statement.bindLong(29, entity.getOrder_number());

        //officer_id
        if (officerId != null){
            // officer_id comes from the DAO field, so all rows written while it is set share the
            // same officer.
            statement.bindLong(30, officerId);
        }

        //catalog_id
        ZBCatalog catalog = entity.getCatalog();
        // Only the catalog's id is stored, converted to decimal text; for example, id 42 becomes
        // "42". readEntity parses it back into a ZBCatalog that holds only that id.
        if (catalog != null) {
            Long catalogId = catalog.getId();
            if (catalogId != null) {
                statement.bindString(31, String.valueOf(catalogId));
            }
        }

        //account_id
        if (accountId != null) {
            // Taken from the DAO field set by setAccountId, not from the entity.
            statement.bindString(32, accountId);
        }

        //article_pic
        if (entity.getArticle_pic() != null) {
            statement.bindString(33, entity.getArticle_pic());
        }

        //image_count
        statement.bindLong(34, entity.getImage_count());

        //label
        if (entity.getLabel() != null) {
            statement.bindString(35, entity.getLabel());
        }

        //read_count
        if (entity.getRc() != null) {
            // read_count is taken from getRc.
            statement.bindLong(36, entity.getRc());
        }

        //emojis
        if (entity.getEmojis() != null) {
            // Gson writes the emoji list as a JSON array. readEntity parses it back with a
            // List<ZBEmoji> type token, so ZBEmoji's fields must stay readable by Gson in both
            // directions.
            statement.bindString(37, new Gson().toJson(entity.getEmojis()));
        }

        //news_ext
        if (entity.getNewsExt() != null) {
            // The extension object is stored as a JSON object and restored as a ZBNewsExt in
            // readEntity.
            statement.bindString(38, new Gson().toJson(entity.getNewsExt()));
        }

        //emoji_count
        if (entity.getEmoji() != null) {
            // emoji_count is taken from getEmoji.
            statement.bindLong(39, entity.getEmoji());
        }

    }

    /** @inheritdoc */
    @Override
    protected Long getKey(ZBNews entity) {
        // Returns the rowid held in _key, which greenDAO uses to locate the row for updates and
        // deletes.
        return entity != null ? entity.get_key() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Allows greenDAO update calls for this entity type; they find the row by the _key
        // returned from getKey.
        return true;
    }

    /** @inheritdoc */
    @Override
    protected ZBNews readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row whose columns start at offset and follow the
        // Properties order, so property ordinal n is read from offset + n.
        ZBNews entity = new ZBNews();

        // _id always has a value once a row exists, because it aliases the rowid, so no null check
        // is needed.
        entity.set_key(cursor.getLong(offset + 0));

        //news_id
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));

        //column_id
        String columnId = null;
        // category_id at offset + 2 is skipped, so the entity gets no category from the stored
        // row.
        if (!cursor.isNull(offset + 3)) {
            columnId = cursor.getString(offset + 3);
        }
        entity.setColumn_id(columnId);

        //column_type
        String columnType = null;
        if(!cursor.isNull(offset + 4)) {
            columnType = cursor.getString(offset + 4);
        }
        entity.setColumn_type(columnType);

        //column_name
        String columnName = null;
        if (!cursor.isNull(offset + 5)) {
            columnName = cursor.getString(offset + 5);
        }
        entity.setColumn_name(columnName);

        //show_type
        String showType = null;
        if (!cursor.isNull(offset + 6)) {
            showType = cursor.getString(offset + 6);
        }
        entity.setShow_type(showType);

        //title
        String title = null;
        if (!cursor.isNull(offset + 7)) {
            title = cursor.getString(offset + 7);
        }
        entity.setTitle(title);

        //summary
        String summary = null;
        if (!cursor.isNull(offset + 8)) {
            summary = cursor.getString(offset + 8);
        }
        entity.setSummary(summary);

        //top_title
        String topTitle = null;
        if (!cursor.isNull(offset + 9)) {
            topTitle = cursor.getString(offset + 9);
        }
        entity.setTop_title(topTitle);

        //top_pic
        String topPic = null;
        if (!cursor.isNull(offset + 10)) {
            topPic = cursor.getString(offset + 10);
        }
        entity.setTop_pic(topPic);

        //source_id
        long sourceId = cursor.getLong(offset + 11);
        // Android cursors return 0 for a NULL integer column. Because source_id is read without a
        // null check, an unset source_id comes back as 0 rather than null; audit_at,
        // allow_comment, comment_count, order_number, image_count, read_count and emoji_count
        // behave the same way.
        entity.setSource_id(sourceId);

        //tip
        String tip = null;
        if (!cursor.isNull(offset + 12)) {
            tip = cursor.getString(offset + 12);
        }
        entity.setTip(tip);

        //author
        String author = null;
        if (!cursor.isNull(offset + 13)) {
            author = cursor.getString(offset + 13);
        }
        entity.setAuthor(author);

        //audit_at
        long auditAt = cursor.getLong(offset + 14);
        entity.setAudit_at(auditAt);

        //allow_comment
        int allowComment = cursor.getInt( offset + 15);
        entity.setAllow_comment(allowComment);

        //content_title
        String contentTitle = null;
        if (!cursor.isNull(offset + 16)) {
            contentTitle = cursor.getString(offset + 16);
        }
        entity.setContent_title(contentTitle);

        //content
        String content = null;
        if (!cursor.isNull(offset + 17)) {
            content = cursor.getString(offset + 17);
        }
        entity.setContent(content);

        //comment_count
        long commentCount = cursor.getLong(offset + 18);
        entity.setComment_count(commentCount);


        //pic1
        String pic1 = null;
        if (!cursor.isNull(offset + 19)) {
            pic1 = cursor.getString(offset + 19);
        }
        entity.setPic1(pic1);

        //pic2
        String pic2 = null;
        if (!cursor.isNull(offset + 20)) {
            pic2 = cursor.getString(offset + 20);
        }
        entity.setPic2(pic2);

        //pic3
        String pic3 = null;
        if (!cursor.isNull(offset + 21)) {
            pic3 = cursor.getString(offset + 21);
        }
        entity.setPic3(pic3);

        //pic4
        String pic4 = null;
        if (!cursor.isNull(offset + 22)) {
            pic4 = cursor.getString(offset + 22);
        }
        entity.setPic4(pic4);

        //pic5
        String pic5 = null;
        if (!cursor.isNull(offset + 23)) {
            pic5 = cursor.getString(offset + 23);
        }
        entity.setPic5(pic5);

        //ext1
        String ext1 = null;
        if (!cursor.isNull(offset + 24)) {
            ext1 = cursor.getString(offset + 24);
        }
        entity.setExt1(ext1);

        //ext2
        String ext2 = null;
        if (!cursor.isNull(offset + 25)) {
            ext2 = cursor.getString(offset + 25);
        }
        entity.setExt2(ext2);

        //ext3
        String ext3 = null;
        if (!cursor.isNull(offset + 26)) {
            ext3 = cursor.getString(offset + 26);
        }
        entity.setExt3(ext3);

        //ext4
        String ext4 = null;
        if (!cursor.isNull(offset + 27)) {
            ext4 = cursor.getString(offset + 27);
        }
        entity.setExt4(ext4);

        //order_number
        long orderNumber = cursor.getLong(offset + 28);
        // officer_id at offset + 29 is skipped, so it is never set on the entity.
        entity.setOrder_number(orderNumber);

        //catalog_id
        String catalogIdStr = null;
        if (!cursor.isNull(offset + 30)) {
            catalogIdStr = cursor.getString(offset + 30);
        }
        // An empty or NULL catalog_id leaves the entity's catalog unset. Otherwise the text must
        // be a decimal long, as bindValues writes it, or Long.parseLong throws
        // NumberFormatException and the whole row fails to load.
        if (!StringUtils.isEmpty(catalogIdStr)) {
            ZBCatalog catalog = new ZBCatalog();
            catalog.setId(Long.parseLong(catalogIdStr));
            entity.setCatalog(catalog);
        }

        //article_pic
        String articlePic = null;
        // account_id at offset + 31 is skipped, so reading jumps from catalog_id at 30 to
        // article_pic at 32.
        if (!cursor.isNull(offset + 32)) {
            articlePic = cursor.getString(offset + 32);
        }
        entity.setArticle_pic(articlePic);

        //image_count
        int imageCount = cursor.getInt(offset + 33);
        entity.setImage_count(imageCount);

        //label
        String label = null;
        if (!cursor.isNull(offset + 34)) {
            label = cursor.getString(offset + 34);
        }
        entity.setLabel(label);

        //read_count
        long readCount = cursor.getLong(offset + 35);
        entity.setRc(readCount);

        //emojis
        if (!cursor.isNull(offset + 36)) {
            // The anonymous TypeToken subclass keeps the generic List<ZBEmoji> type, so Gson
            // builds ZBEmoji elements instead of generic maps. Malformed JSON makes Gson throw
            // JsonSyntaxException, and a NULL column leaves the entity's emojis unset.
            List<ZBEmoji> emojiList = new Gson().fromJson(cursor.getString(offset + 36), new TypeToken<List<ZBEmoji>>() {}.getType());
            entity.setEmojis(emojiList);
        }

        //news_ext
        if (!cursor.isNull(offset + 37)) {
            // Parsed as a single ZBNewsExt object. Malformed JSON throws in the same way as the
            // emoji list above.
            ZBNewsExt newsExt = new Gson().fromJson(cursor.getString(offset + 37), new TypeToken<ZBNewsExt>() {}.getType());
            entity.setNewsExt(newsExt);
        }

        //emoji_count
        long emojiCount = cursor.getLong(offset + 38);
        entity.setEmoji(emojiCount);


        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, ZBNews entity, int offset) {
        // Reading into an existing entity is not supported.
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the start of the row, the same value readEntity puts into
        // _key.
        return cursor.getLong(offset + 0);
    }

    /**
     *
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(ZBNews entity, long rowId) {
        // Stores the rowid that SQLite assigned on the entity, so later updates and deletes
        // through getKey find this row.
        entity.set_key(rowId);
        return rowId;
    }
}
