/*
 * Declares data access for Event rows by extending ORMLite's Dao with raw types. It repeats the
 * generic operations (create, query, update, delete, raw SQL, iterators, transactions, caching,
 * observers) with Object and Collection parameters, and adds two app queries, getAllEventList and
 * getDateWiseEventList. EventDaoImpl writes those two and inherits the rest from BaseDaoImpl.
 * DatabaseHelper.getEvents gets an instance by casting the DAO returned for Event.class to this
 * interface.
 */
package gaj.calendar.database;


import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DatabaseResultsMapper;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.dao.RawRowObjectMapper;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;
import com.j256.ormlite.table.ObjectFactory;
import com.j256.ormlite.table.TableInfo;

import gaj.calendar.model.Event;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Data access for {@link Event} rows.
 */
public interface EventDao extends Dao {
    void assignEmptyForeignCollection(Object parent, String fieldName) throws SQLException;

    /**
     * Runs the callable's database work as one batch and hands back whatever the callable returns.
     */
    Object callBatchTasks(Callable callable) throws SQLException;

    void clearObjectCache();

    void closeLastIterator() throws Exception;

    @Override
    CloseableIterator closeableIterator();

    void commit(DatabaseConnection connection) throws SQLException;

    long countOf() throws SQLException;

    long countOf(PreparedQuery preparedQuery) throws SQLException;

    @Override
    int create(Object data) throws SQLException;

    /**
     * Inserts each element of the collection and returns how many rows were created.
     */
    int create(Collection datas) throws SQLException;

    Object createIfNotExists(Object data) throws SQLException;

    @Override
    Object createObjectInstance() throws SQLException;

    /**
     * Inserts when the object's id is not stored yet and updates the row otherwise; the returned
     * status says which happened and how many rows changed.
     */
    Dao.CreateOrUpdateStatus createOrUpdate(Object data) throws SQLException;

    int delete(PreparedDelete preparedDelete) throws SQLException;

    @Override
    int delete(Object data) throws SQLException;

    int delete(Collection datas) throws SQLException;

    DeleteBuilder deleteBuilder();

    /**
     * Deletes by primary key and returns the number of rows removed, 0 when no row has that id.
     */
    int deleteById(Object id) throws SQLException;

    int deleteIds(Collection ids) throws SQLException;

    void endThreadConnection(DatabaseConnection connection) throws SQLException;

    @Override
    int executeRaw(String statement, String... arguments) throws SQLException;

    /**
     * Runs SQL with no bound arguments, so any values must already be written into the string.
     */
    int executeRawNoArgs(String statement) throws SQLException;

    Object extractId(Object data) throws SQLException;

    FieldType findForeignFieldType(Class clazz);

    /**
     * App query returning every stored Event after EventDaoImpl has called updateTimeInLongValue
     * on each; an empty table gives an empty list.
     */
    List<Event> getAllEventList() throws SQLException;

    @Override
    ConnectionSource getConnectionSource();

    @Override
    Class getDataClass();

    /**
     * App query returning events whose Date column equals the given string exactly, so callers
     * must pass the same text format the rows were stored with.
     */
    List<Event> getDateWiseEventList(String date) throws SQLException;

    ForeignCollection getEmptyForeignCollection(String fieldName) throws SQLException;

    @Override
    ObjectCache getObjectCache();

    RawRowMapper getRawRowMapper();

    GenericRowMapper getSelectStarRowMapper() throws SQLException;

    @Override
    TableInfo getTableInfo();

    String getTableName();

    CloseableWrappedIterable getWrappedIterable();

    CloseableWrappedIterable getWrappedIterable(PreparedQuery preparedQuery);

    boolean idExists(Object id) throws SQLException;

    boolean isAutoCommit(DatabaseConnection connection) throws SQLException;

    boolean isTableExists() throws SQLException;

    boolean isUpdatable();

    /**
     * Iterators keep a database cursor open until read to the end or closed; closeLastIterator
     * closes the most recent one.
     */
    @Override
    CloseableIterator iterator();

    CloseableIterator iterator(int resultFlags);

    CloseableIterator iterator(PreparedQuery preparedQuery) throws SQLException;

    @Override
    CloseableIterator iterator(PreparedQuery preparedQuery, int resultFlags) throws SQLException;

    Object mapSelectStarRow(DatabaseResults results) throws SQLException;

    @Override
    void notifyChanges();

    String objectToString(Object data);

    boolean objectsEqual(Object data1, Object data2) throws SQLException;

    @Override
    List query(PreparedQuery preparedQuery) throws SQLException;

    @Override
    QueryBuilder queryBuilder();

    List queryForAll() throws SQLException;

    List queryForEq(String fieldName, Object value) throws SQLException;

    List queryForFieldValues(Map fieldValues) throws SQLException;

    List queryForFieldValuesArgs(Map fieldValues) throws SQLException;

    Object queryForFirst() throws SQLException;

    @Override
    Object queryForFirst(PreparedQuery preparedQuery) throws SQLException;

    Object queryForId(Object id) throws SQLException;

    List queryForMatching(Object matchObj) throws SQLException;

    List queryForMatchingArgs(Object matchObj) throws SQLException;

    Object queryForSameId(Object data) throws SQLException;

    GenericRawResults queryRaw(String query, DatabaseResultsMapper resultsMapper, String... arguments) throws SQLException;

    GenericRawResults queryRaw(String query, RawRowMapper rawRowMapper, String... arguments) throws SQLException;

    GenericRawResults queryRaw(String query, DataType[] columnTypes, RawRowObjectMapper rawRowObjectMapper, String... arguments) throws SQLException;

    GenericRawResults queryRaw(String query, DataType[] columnTypes, String... arguments) throws SQLException;

    GenericRawResults queryRaw(String query, String... arguments) throws SQLException;

    /**
     * Runs a raw query and returns the first column of the first row as a long, as with COUNT or
     * MAX.
     */
    long queryRawValue(String query, String... arguments) throws SQLException;

    int refresh(Object data) throws SQLException;

    void registerObserver(Dao.DaoObserver observer);

    void rollBack(DatabaseConnection connection) throws SQLException;

    void setAutoCommit(DatabaseConnection connection, boolean autoCommit) throws SQLException;

    void setObjectCache(ObjectCache objectCache) throws SQLException;

    void setObjectCache(boolean enabled) throws SQLException;

    void setObjectFactory(ObjectFactory objectFactory);

    /**
     * The connection returned here stays bound to the current thread; pass the same one to
     * setAutoCommit, commit or rollBack and finally to endThreadConnection.
     */
    DatabaseConnection startThreadConnection() throws SQLException;

    void unregisterObserver(Dao.DaoObserver observer);

    int update(PreparedUpdate preparedUpdate) throws SQLException;

    int update(Object data) throws SQLException;

    UpdateBuilder updateBuilder();

    /**
     * Moves a row from the object's current primary key to newId.
     */
    int updateId(Object data, Object newId) throws SQLException;

    /**
     * Runs a raw UPDATE, INSERT or DELETE with ? arguments bound in order and returns the rows
     * affected.
     */
    int updateRaw(String statement, String... arguments) throws SQLException;
}
