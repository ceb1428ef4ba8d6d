/*
 * Retrofit turns this interface into the feed request. The calendar id fills the path, the other
 * four arguments become the hl, key, timeMin and timeMax query parameters, and the Observable
 * emits the parsed EventListResponse.
 */
package gaj.calendar.retrofit;

import gaj.calendar.model.eventResponse.EventListResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The holiday feed: the events of one public holiday calendar between timeMin and timeMax. */
public interface ApiService {
    @GET("calendars/{calendarId}/events")
    Observable<EventListResponse> getEventList(@Path("calendarId") String calendarId, @Query("hl") String language,
            @Query("key") String key, @Query("timeMin") String timeMin, @Query("timeMax") String timeMax);
}
