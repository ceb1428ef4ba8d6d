/*
 * Builds wi4 objects with a fixed serializer and transformer, but only for encodings found in set
 * a.
 */
package androidx.core;

import java.util.Set;

public final class vi4 implements ui4 {
    public final Set a;
    public final gl b;
    public final zi4 c;

    public vi4(Set supportedEncodings, gl serializer, zi4 transformer) {
        this.a = supportedEncodings;
        this.b = serializer;
        this.c = transformer;
    }

    public final wi4 a(String name, qv0 encoding, bi4 transport) {
        // The encoding must compare equal to an entry in the set; otherwise the message lists
        // every supported one.
        if (this.a.contains(encoding)) {
            return new wi4(this.b, name, encoding, transport, this.c);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.a));
    }
}
