/*
 * Caches h47 entries by key and builds a new one through the pv6 factory only on a miss.
 */
package androidx.core;

import java.util.HashMap;

import org.json.JSONObject;

public final class u67 implements g47 {
    public final HashMap a;
    public final pv6 b;

    // Constructor
    public u67(pv6 factory) {
        super();
        this.a = new HashMap();
        this.b = factory;
    }

    // Returns the cached entry for the key, creating it if missing
    @Override
    public final h47 a(String key, JSONObject data) throws xg7 {
        // Because of the lock on this, concurrent calls for one key create only one entry; on
        // later hits data is ignored, and a factory exception leaves nothing cached.
        synchronized (this) {
            h47 entry = (h47) this.a.get(key);
            if (entry == null) {
                fh7 created = this.b.b(key, data);
                entry = new h47(created, new e57(), key);
                this.a.put(key, entry);
            }
            return entry;
        }
    }
}
