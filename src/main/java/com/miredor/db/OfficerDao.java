/*
 * Maps officer records between the t_officer SQLite table and ZBOfficer objects for greenDAO.
 * greenDAO calls the overridden hooks: readKey and readEntity turn cursor rows into keys and
 * objects, bindValues fills insert and update statements, and updateKeyAfterInsert and getKey keep
 * the row id on the object. Numeric fields use -1 to mean SQL NULL in both directions, and text
 * fields use null. The olderId set by the caller is shared state on the DAO, and it overrides
 * grade_order for every bind until it is set back to null. Static helpers build and run the CREATE
 * TABLE and DROP TABLE statements.
 */
package com.miredor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.miredor.util.Logger;
import com.miredor.model.ZBOfficer;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class OfficerDao extends AbstractDao {
    /**
     * Goes into the grade_order column on every bind while it is non-null. It lives on the DAO, so
     * it applies to every officer bound until it is set again. Null binds the entity's own
     * grade_order.
     */
    private Long olderId;

    /**
     * Call this before an insert or update to force the grade_order value. No bind resets the
     * field, so pass null to go back to each entity's own grade_order.
     */
    public void setOlderId(Long olderId) {
        this.olderId = olderId;
    }

    /**
     * A Property's first argument is its ordinal. The ordinal must equal the cursor offset that
     * readOfficer reads and be one less than the index that bindOfficer binds: order_number has
     * ordinal 14, is read at offset+14 and is bound at index 15. The last argument is the SQL
     * column name, which must match createTableSql.
     */
    public static class Properties {
        /**
         * The primary key is SQLite's _id row id and goes through set_key/get_key. The officer_id
         * column on the next line is stored through setId/getId.
         */
        public static final Property ID =new Property(0, Long.class, "id", true, "_id");
        public static final Property Officer_ID=new Property(1, Long.class, "officer_id", false, "officer_id");
        public static final Property Officer_NAME = new Property(2, String.class, "name", false, "name");
        public static final Property Officer_JOB=new Property(3, String.class, "current_job", false, "current_job");
        public static final Property Officer_SEX = new Property(4, Integer.class, "sex", false, "sex");
        public static final Property Officer_BIRTH = new Property(5, Long.class, "birth", false, "birth");
        public static final Property Officer_LOGO=new Property(6, String.class, "logo", false, "logo");
        public static final Property Officer_LOGO2 = new Property(7, String.class, "logo2", false, "logo2");
        public static final Property Officer_Nation = new Property(8, String.class, "nation", false, "nation");
        public static final Property Officer_HOMETOWN=new Property(9, String.class, "hometown", false, "hometown");
        public static final Property Officer_TITLE=new Property(10, String.class, "title", false, "title");
        public static final Property Officer_LEVEL = new Property(11, String.class, "level", false, "level");
        public static final Property Officer_DESCRIPTION=new Property(12, String.class, "description", false, "description");
        public static final Property Officer_Status = new Property(13, Integer.class, "status", false, "status");
        public static final Property Officer_ORDER_NUMBER = new Property(14, Long.class, "order_number", false, "order_number");
        public static final Property Officer_CREATE_AT=new Property(15, Long.class, "create_at", false, "create_at");
        public static final Property Officer_Create_By=new Property(16, String.class, "create_by", false, "create_by");
        public static final Property Officer_Update_At=new Property(17, Long.class, "update_at", false, "update_at");
        public static final Property Officer_Update_By=new Property(18, String.class, "update_by", false, "update_by");
        public static final Property Officer_Start_Work_Date = new Property(19, Long.class, "start_work_date", false, "start_work_date");
        public static final Property Officer_Join_CCP_Date = new Property(20, Long.class, "join_c_c_p_date", false, "join_c_c_p_date");
        public static final Property Officer_EDU_DEGREE=new Property(21, String.class,"edu_degree",false,"edu_degree");
        public static final Property Officer_University = new Property(22, String.class, "university", false, "university");
        public static final Property Officer_Province_Name = new Property(23, String.class, "province_name", false, "province_name");
        public static final Property Officer_City_Name = new Property(24, String.class, "city_name", false, "city_name");
        public static final Property Officer_Grade = new Property(25, String.class, "grade", false, "grade");
        /**
         * grade_order is a text column, so a numeric olderId is stored as its decimal string.
         */
        public static final Property Officer_Grade_Order=new Property(26,String.class,"grade_order",false,"grade_order");
    }

    public static final String TABLENAME = "t_officer";

    public OfficerDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds a ZBOfficer from one row, starting at column offset and following the Properties
     * ordinals. A NULL numeric column becomes -1 and a NULL text column becomes null. For example,
     * a NULL sex gives getSex() == -1, and bindOfficer skips -1, so NULL is written back.
     */
    protected ZBOfficer readOfficer(Cursor cursor,int offset){
        ZBOfficer o=new ZBOfficer();
        // _id is read without a null check because, as an INTEGER PRIMARY KEY, it always holds the
        // row id.
        o.set_key(cursor.getLong(offset+0));
        o.setId(cursor.isNull(offset+1)? -1L :cursor.getLong(offset+1));
        o.setName(cursor.isNull(offset+2)?null:cursor.getString(offset+2));
        o.setCurrent_job(cursor.isNull(offset+3)? null:cursor.getString(offset+3));
        o.setSex(cursor.isNull(offset+4)? -1 :cursor.getInt(offset+4));
        o.setBirth(cursor.isNull(offset+5)? -1 :cursor.getLong(offset+5));
        o.setLogo(cursor.isNull(offset+6)?null:cursor.getString(offset+6));
        o.setLogo2(cursor.isNull(offset+7)? null:cursor.getString(offset+7));
        o.setNation(cursor.isNull(offset+8)? null:cursor.getString(offset+8));
        o.setHometown(cursor.isNull(offset+9)?null:cursor.getString(offset+9));
        o.setTitle(cursor.isNull(offset+10)?null:cursor.getString(offset+10));
        o.setLevel(cursor.isNull(offset+11)?null:cursor.getString(offset+11));
        o.setDescription(cursor.isNull(offset+12)? null:cursor.getString(offset+12));
        o.setStatus(cursor.isNull(offset+13)? -1 :cursor.getInt(offset+13));
        o.setOrder_number(cursor.isNull(offset+14)? -1 :cursor.getLong(offset+14));
        o.setCreate_at(cursor.isNull(offset+15)? -1 :cursor.getLong(offset+15));
        o.setCreate_by(cursor.isNull(offset+16)? null:cursor.getString(offset+16));
        o.setUpdate_at(cursor.isNull(offset+17)? -1 :cursor.getLong(offset+17));
        o.setUpdate_by(cursor.isNull(offset+18)? null:cursor.getString(offset+18));
        o.setStart_work_date(cursor.isNull(offset+19)? -1 :cursor.getLong(offset+19));
        o.setJoin_c_c_p_date(cursor.isNull(offset+20)? -1 :cursor.getLong(offset+20));
        o.setEdu_degree(cursor.isNull(offset+21)?null:cursor.getString(offset+21));
        o.setUniversity(cursor.isNull(offset+22)? null:cursor.getString(offset+22));
        o.setProvince_name(cursor.isNull(offset+23)? null:cursor.getString(offset+23));
        o.setCity_name(cursor.isNull(offset+24)? null:cursor.getString(offset+24));
        o.setGrade(cursor.isNull(offset+25)? null:cursor.getString(offset+25));
        // The value read here can differ from the grade_order of the last entity passed to
        // bindOfficer, because olderId may have overridden it at bind time.
        o.setGrade_order(cursor.isNull(offset+26)? null:cursor.getString(offset+26));
        // Logs the raw grade_order text of each row read.
        Logger.log("---political", "---db get order == " + cursor.getString(offset+26));

        return o;
    }
    protected void readInto(Cursor cursor,ZBOfficer o,int offset){

    }
    /**
     * Reads the row id from the first column of the row, which is _id.
     */
    protected Long readLongKey(Cursor cursor,int offset){
        return cursor.getLong(offset+0);
    }

    /**
     * Fills the 27 parameters of the insert or update statement that greenDAO prepares, at index
     * ordinal + 1. After clearBindings every parameter is NULL, so a field that is null or -1 is
     * left unbound and stored as NULL.
     */
    protected void bindOfficer(SQLiteStatement stmt,ZBOfficer o){
        stmt.clearBindings();
        // A key of -1 or less leaves _id NULL, so SQLite assigns a new row id on insert. A key of
        // 0 or more is bound and used as the row id.
        if(o.get_key()> -1){
            stmt.bindLong(1, o.get_key());
        }
        Long id=o.getId();
        if(id!= null){
            stmt.bindLong(2, id);
        }
        String name=o.getName();
        if(name!=null){
            stmt.bindString(3,name);
        }
        String job=o.getCurrent_job();
        if(job!=null){
            stmt.bindString(4,job);
        }
        // sex and status are compared as ints, so only -1 becomes NULL; any other value, 0
        // included, is stored.
        int sex=o.getSex();
        if(sex != -1){
            stmt.bindLong(5,sex);
        }
        // The null check comes first because birth != -1 unboxes the Long. Each Long field skips
        // both null and -1, which mirrors readOfficer turning NULL into -1.
        Long birth=o.getBirth();
        if(birth != null && birth != -1){
            stmt.bindLong(6, birth);
        }
        String logo=o.getLogo();
        if(logo!=null){
            stmt.bindString(7,logo);
        }
        String logo2=o.getLogo2();
        if(logo2!=null){
            stmt.bindString(8,logo2);
        }
        String nation=o.getNation();
        if(nation!=null){
            stmt.bindString(9,nation);
        }
        String hometown=o.getHometown();
        if(hometown!=null){
            stmt.bindString(10,hometown);
        }
        String title=o.getTitle();
        if(title!=null){
            stmt.bindString(11,title);
        }
        String level=o.getLevel();
        if(level!=null){
            stmt.bindString(12,level);
        }
        String des=o.getDescription();
        if(des!=null){
            stmt.bindString(13,des);
        }
        int status=o.getStatus();
        if(status != -1){
            stmt.bindLong(14,status);
        }
        Long order = o.getOrder_number();
        if (order != null && order != -1) {
            stmt.bindLong(15, order);
        }
        Long create_at=o.getCreate_at();
        if(create_at!=null && create_at != -1){
            stmt.bindLong(16,create_at);
        }
        String create_by=o.getCreate_by();
        if(create_by!=null){
            stmt.bindString(17,create_by);
        }
        Long update_at=o.getUpdate_at();
        if(update_at!=null && update_at != -1){
            stmt.bindLong(18,update_at);
        }
        String update_by=o.getUpdate_by();
        if(update_by!=null){
            stmt.bindString(19,update_by);
        }
        Long start_work_date=o.getStart_work_date();
        if(start_work_date!=null && start_work_date != -1){
            stmt.bindLong(20,start_work_date);
        }
        Long join_date=o.getJoin_c_c_p_date();
        if(join_date!=null && join_date != -1){
            stmt.bindLong(21,join_date);
        }
        String edu_degree=o.getEdu_degree();
        if(edu_degree!=null){
            stmt.bindString(22,edu_degree);
        }
        String u=o.getUniversity();
        if(u!=null){
            stmt.bindString(23,u);
        }
        String provice=o.getProvince_name();
        if(provice!=null){
            stmt.bindString(24,provice);
        }
        String city=o.getCity_name();
        if(city!=null){
            stmt.bindString(25,city);
        }
        String grade=o.getGrade();
        if(grade!=null){
            stmt.bindString(26,grade);
        }
        // the grade_order column takes the value set through setOlderId when there is one, else the
        // entity's own
        if(olderId != null) {
            Logger.log("---political", "---store older == " + olderId);

            // With olderId 42 this binds the text "42" for this officer and for every later
            // officer bound through this DAO.
            stmt.bindString(27,String.valueOf(olderId));
        } else if(o.getGrade_order() != null) {
            stmt.bindString(27,o.getGrade_order());
        }
    }
    /**
     * Stores the row id returned by an insert on the entity and returns it as the key. Because the
     * key is now above -1, the next bind sends it as _id.
     */
    protected Long assignKey(ZBOfficer o,long rowId){
        o.set_key(rowId);
        return rowId;
    }
    /**
     * A null entity yields a null key rather than an exception.
     */
    protected Long keyOf(ZBOfficer o){
        return o!=null? o.get_key():null;
    }
    @Override
    protected boolean isEntityUpdateable(){
        return true;
    }

    @Override
    protected Object readKey(Cursor cursor, int offset) {
        return readLongKey(cursor, offset);
    }

    @Override
    protected Object readEntity(Cursor cursor, int offset) {
        return readOfficer(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        readInto(cursor, (ZBOfficer) entity, offset);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        bindOfficer(stmt, (ZBOfficer) entity);
    }

    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        return assignKey((ZBOfficer)entity,rowId);
    }

    @Override
    protected Object getKey(Object entity) {
        return keyOf((ZBOfficer)entity);
    }

    /**
     * Each column name must match a Properties column name, because greenDAO builds its statements
     * from those names. Under SQLite's type rules, LONG contains no recognised type word and so
     * gives NUMERIC affinity, VARCHAR gives TEXT and INT gives INTEGER. _id INTEGER PRIMARY KEY
     * makes _id the row id.
     */
    public static String createTableSql(boolean ifNotExists){
        String ine=ifNotExists? "IF NOT EXISTS ":"";
        StringBuffer s=new StringBuffer();
        s.append("CREATE TABLE ").append(ine).append(TABLENAME).append(" (")
                .append("_id INTEGER PRIMARY KEY").append(",")
                .append("officer_id LONG").append(",")
                .append("name VARCHAR").append(",")
                .append("current_job VARCHAR").append(",")
                .append("sex INT").append(",")
                .append("birth LONG").append(",")
                .append("logo VARCHAR").append(",")
                .append("logo2 VARCHAR").append(",")
                .append("nation VARCHAR").append(",")
                .append("hometown VARCHAR").append(",")
                .append("title VARCHAR").append(",")
                .append("level VARCHAR").append(",")
                .append("description VARCHAR").append(",")
                .append("status INT").append(",")
                .append("order_number LONG").append(",")
                .append("create_at LONG").append(",")
                .append("create_by VARCHAR").append(",")
                .append("update_at LONG").append(",")
                .append("update_by VARCHAR").append(",")
                .append("start_work_date LONG").append(",")
                .append("join_c_c_p_date LONG").append(",")
                .append("edu_degree VARCHAR").append(",")
                .append("university VARCHAR").append(",")
                .append("province_name VARCHAR").append(",")
                .append("city_name VARCHAR").append(",")
                .append("grade VARCHAR").append(",")
                .append("grade_order VARCHAR").append(");");
        return s.toString();
    }
    /**
     * When ifNotExists is false and t_officer already exists, execSQL throws an SQLException.
     */
    public static void createTable(SQLiteDatabase db,boolean ifNotExists){
        String sql=createTableSql(ifNotExists);
        db.execSQL(sql);
    }
    /**
     * ifExists false gives DROP TABLE t_officer, which fails when the table is absent. ifExists
     * true gives DROP TABLE IF EXISTS t_officer.
     */
    public static String dropTableSql(boolean ifExists){
        String exists=ifExists? "IF EXISTS ":"";
        return "DROP TABLE "+exists+TABLENAME;
    }
    /**
     * Deletes the table along with every officer row in it.
     */
    public static void dropTable(SQLiteDatabase db,boolean ifExists){
        String s=dropTableSql(ifExists);
        db.execSQL(s);
    }
}
