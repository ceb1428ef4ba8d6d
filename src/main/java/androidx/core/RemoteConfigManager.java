/*
 * Reads keys and string values from the JSON behind l60 configs, keeping a fetched and a default
 * config, and hands change notifications to registered listeners through the executor. Both static
 * readers treat a missing container as empty.
 */
package androidx.core;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class RemoteConfigManager {

    public static final Pattern FALSE_PATTERN;
    public static final Pattern TRUE_PATTERN;

    static {
        Charset.forName("UTF-8");
        // Flag 2 is Pattern.CASE_INSENSITIVE and both patterns are anchored, so "Yes" or "ON"
        // match in full while "yes!" matches neither.
        TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", 2);
        FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", 2);
    }

    public final Executor executor;
    public final HashSet listeners;
    public final l60 defaultConfig;
    public final l60 fetchedConfig;

    public RemoteConfigManager(ScheduledExecutorService scheduledExecutorService, l60 fetchedConfig, l60 defaultConfig) {
        this.listeners = new HashSet();
        this.executor = scheduledExecutorService;
        this.fetchedConfig = fetchedConfig;
        this.defaultConfig = defaultConfig;
    }

    public static HashSet getKeys(l60 config) {
        HashSet hashSet = new HashSet();
        m60 container = config.c();
        if (container == null) {
            return hashSet;
        }
        // The set holds every top-level key of the container's JSON object.
        Iterator keys = container.b.keys();
        while (keys.hasNext()) {
            hashSet.add((String) keys.next());
        }
        return hashSet;
    }

    public static String getString(l60 config, String key) {
        m60 container = config.c();
        if (container == null) {
            return null;
        }
        try {
            return container.b.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public final void notifyListeners(m60 container, String key) {
        if (container == null) {
            return;
        }
        // The listeners lock is held while iterating, and each listener gets its own au0 task on
        // the executor with the key and container instead of being called here.
        synchronized (this.listeners) {
            for (em3 listener : (HashSet<em3>) this.listeners) {
                this.executor.execute(new au0(listener, key, container, 8));
            }
        }
    }
}
