/*
 * Wraps the given HashMap in a final field, keeping that same instance.
 */
package androidx.core;

import java.util.HashMap;
import java.util.Map;

public final class u56 {
    public final Map a;

    public u56(HashMap map) {
        super();
        this.a = map;
    }
}
