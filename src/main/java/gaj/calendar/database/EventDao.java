package gaj.calendar.database;

import androidx.core.aq1;
import androidx.core.bi0;
import androidx.core.bq1;
import androidx.core.dn4;
import androidx.core.ei0;
import androidx.core.fi0;
import androidx.core.jj3;
import androidx.core.k11;
import androidx.core.k80;
import androidx.core.kj3;
import androidx.core.le3;
import androidx.core.lh3;
import androidx.core.ln0;
import androidx.core.me3;
import androidx.core.mj1;
import androidx.core.o00;
import androidx.core.oe3;
import androidx.core.pc4;
import androidx.core.q00;
import androidx.core.rr2;
import androidx.core.tg0;
import androidx.core.ug0;
import androidx.core.vg0;
import androidx.core.vr2;
import androidx.core.yh0;

import gaj.calendar.model.Event;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Data access for {@link Event} rows.
 */
public interface EventDao extends vg0 {
    /**
     * The inherited DAO methods are restated here so callers can reach them through the EventDao
     * returned by DatabaseHelper.getEvents, with no cast to a wider type.
     */
    void assignEmptyForeignCollection(Object parent, String fieldName) throws SQLException;

    Object callBatchTasks(Callable callable) throws SQLException;

    void clearObjectCache();

    void closeLastIterator() throws Exception;

    @Override
    o00 closeableIterator();

    /**
     * commit, rollBack, setAutoCommit and isAutoCommit act on the connection from
     * startThreadConnection. Hand that connection back with endThreadConnection when finished.
     */
    void commit(bi0 connection) throws SQLException;

    long countOf() throws SQLException;

    long countOf(me3 preparedQuery) throws SQLException;

    @Override
    int create(Object data) throws SQLException;

    int create(Collection datas) throws SQLException;

    Object createIfNotExists(Object data) throws SQLException;

    @Override
    Object createObjectInstance();

    tg0 createOrUpdate(Object data) throws SQLException;

    int delete(le3 preparedDelete) throws SQLException;

    @Override
    int delete(Object data) throws SQLException;

    int delete(Collection datas) throws SQLException;

    ln0 deleteBuilder();

    /**
     * Unlike delete(Object) and deleteIds, this declares no checked SQLException, so an
     * implementation cannot let one escape.
     */
    int deleteById(Object id);

    int deleteIds(Collection ids) throws SQLException;

    void endThreadConnection(bi0 connection);

    /**
     * DatabaseHelper.onUpgrade runs its ALTER TABLE statements through this method.
     */
    @Override
    int executeRaw(String statement, String... arguments) throws SQLException;

    int executeRawNoArgs(String statement) throws SQLException;

    Object extractId(Object data) throws SQLException;

    k11 findForeignFieldType(Class clazz);

    /**
     * Returns every row, and the implementation calls updateTimeInLongValue on each event before
     * returning. Prefer this over queryForAll when that derived value is needed.
     */
    List<Event> getAllEventList();

    @Override
    k80 getConnectionSource();

    @Override
    Class getDataClass();

    /**
     * Returns the rows whose Date column matches the given string. The string is not parsed here,
     * so it must be in the same form as the stored values.
     */
    List<Event> getDateWiseEventList(String date) throws SQLException;

    mj1 getEmptyForeignCollection(String fieldName) throws SQLException;

    @Override
    rr2 getObjectCache();

    jj3 getRawRowMapper();

    bq1 getSelectStarRowMapper();

    @Override
    pc4 getTableInfo();

    String getTableName();

    q00 getWrappedIterable();

    q00 getWrappedIterable(me3 preparedQuery);

    boolean idExists(Object id) throws SQLException;

    boolean isAutoCommit(bi0 connection) throws SQLException;

    boolean isTableExists();

    boolean isUpdatable();

    @Override
    o00 iterator_2();

    o00 iterator(int resultFlags);

    o00 iterator(me3 preparedQuery) throws SQLException;

    @Override
    o00 iterator(me3 preparedQuery, int resultFlags) throws SQLException;

    Object mapSelectStarRow(ei0 results);

    @Override
    void notifyChanges();

    String objectToString(Object data);

    boolean objectsEqual(Object data1, Object data2) throws SQLException;

    @Override
    List query(me3 preparedQuery);

    @Override
    lh3 queryBuilder();

    /**
     * Plain rows with none of the per-event processing that getAllEventList performs.
     */
    List queryForAll();

    List queryForEq(String fieldName, Object value) throws SQLException;

    List queryForFieldValues(Map fieldValues);

    List queryForFieldValuesArgs(Map fieldValues);

    Object queryForFirst() throws SQLException;

    @Override
    Object queryForFirst(me3 preparedQuery) throws SQLException;

    Object queryForId(Object id) throws SQLException;

    List queryForMatching(Object matchObj) throws SQLException;

    List queryForMatchingArgs(Object matchObj) throws SQLException;

    Object queryForSameId(Object data) throws SQLException;

    aq1 queryRaw(String query, fi0 resultsMapper, String... arguments) throws SQLException;

    aq1 queryRaw(String query, jj3 rawRowMapper, String... arguments) throws SQLException;

    aq1 queryRaw(String query, yh0[] columnTypes, kj3 rawRowObjectMapper, String... arguments) throws SQLException;

    aq1 queryRaw(String query, yh0[] columnTypes, String... arguments) throws SQLException;

    aq1 queryRaw(String query, String... arguments) throws SQLException;

    long queryRawValue(String query, String... arguments) throws SQLException;

    int refresh(Object data) throws SQLException;

    void registerObserver(ug0 observer);

    void rollBack(bi0 connection) throws SQLException;

    void setAutoCommit(bi0 connection, boolean autoCommit);

    void setObjectCache(rr2 objectCache) throws SQLException;

    void setObjectCache(boolean enabled) throws SQLException;

    void setObjectFactory(vr2 objectFactory);

    bi0 startThreadConnection() throws SQLException;

    void unregisterObserver(ug0 observer);

    int update(oe3 preparedUpdate) throws SQLException;

    int update(Object data) throws SQLException;

    dn4 updateBuilder();

    int updateId(Object data, Object newId) throws SQLException;

    int updateRaw(String statement, String... arguments) throws SQLException;
}
