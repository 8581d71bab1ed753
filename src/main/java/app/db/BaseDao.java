package app.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Common operations over one greenDAO table.
 */
public class BaseDao<T, K> {

    protected final AbstractDao<T, K> dao;

    public BaseDao(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    /** A row with the same key is replaced (a keyword searched again moves to the top of the history). */
    public long insert(T entity) {
        return dao.insertOrReplace(entity);
    }

    public long insertOrReplace(T entity) {
        return dao.insertOrReplace(entity);
    }

    public void insertAll(List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void save(T entity) {
        dao.save(entity);
    }

    public T findById(K key) {
        return dao.load(key);
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public List<T> queryAll() {
        return dao.queryBuilder().list();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    public void deleteList(List<T> entities) {
        dao.deleteInTx(entities);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
