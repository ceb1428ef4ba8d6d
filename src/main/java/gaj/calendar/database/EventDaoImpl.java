package gaj.calendar.database;

import androidx.core.k80;
import androidx.core.mm;
import androidx.core.yn5;

import gaj.calendar.model.Event;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO implementation for {@link Event} with the app-specific queries of {@link EventDao}.
 */
public class EventDaoImpl extends mm implements EventDao {

    public EventDaoImpl(k80 connectionSource) throws SQLException {

        super(connectionSource, Event.class, null);
    }


    @Override
    public List<Event> getAllEventList() {

        List<Event> events = queryForAll();
        // Each event is changed in place before the list is returned. An empty result skips the
        // pass and comes back unchanged.
        if (events.size() > 0) {
            events.stream().forEach(Event::updateTimeInLongValue);
        }
        return events;
    }

    @Override
    public List<Event> getDateWiseEventList(String date) throws SQLException {
        // Filters on the column named Date, so renaming that column breaks this query.
        final yn5 preparedQuery = queryBuilder().h();
        preparedQuery.c(date, "Date");
        return preparedQuery.d();
    }
}
