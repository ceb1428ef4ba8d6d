/*
 * Builds a Retrofit client for the holiday feed. It reads the base address from the default
 * preferences on each call, so a changed preference takes effect on the next client.
 */
package gaj.calendar.retrofit;

import android.content.Context;

import androidx.preference.PreferenceManager;

import gaj.calendar.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The holiday feed's client. Its address is the preference "holiday_feed_url" when set (runs and
 * tests point it at the local feed, README), otherwise R.string.holiday_feed_url.
 */
public final class RestApi {
    public static final String FEED_URL_KEY = "holiday_feed_url";

    private RestApi() {
    }

    public static Retrofit getClient(Context context) {
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(FEED_URL_KEY, context.getString(R.string.holiday_feed_url));
        // Retrofit requires the base address to end with a slash, and ApiService's relative path
        // is resolved against it. Gson parses the response bodies, and the RxJava 3 adapter lets
        // methods return Observable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
