package app.download2;

/**
 * Told after a DAO writes; operation is the DAO's code for insert, update or delete.
 */
public interface DaoListener<T> {

    void onDataChanged(T data, int operation);
}
