/*
 * Implements EventDao by inheriting every generic Event operation from BaseDaoImpl and adding two
 * queries: one loads all rows and calls updateTimeInLongValue on each, the other filters on an
 * exact Date match.
 */
package gaj.calendar.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import gaj.calendar.model.Event;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO implementation for {@link Event} with the app-specific queries of {@link EventDao}.
 */
public class EventDaoImpl extends BaseDaoImpl implements EventDao {

    public EventDaoImpl(ConnectionSource connectionSource) throws SQLException {

        super(connectionSource, Event.class);
    }


    @Override
    public List<Event> getAllEventList() throws SQLException {

        List<Event> events = queryForAll();
        if (events.size() > 0) {
            events.stream().forEach(Event::updateTimeInLongValue);
        }
        return events;
    }

    @Override
    public List<Event> getDateWiseEventList(String date) throws SQLException {
        // The where clause is run directly with query(), giving every matching row or an empty
        // list.
        final Where preparedQuery = queryBuilder().where();
        preparedQuery.eq("Date", date);
        return preparedQuery.query();
    }
}
