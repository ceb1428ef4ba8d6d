package androidx.core;

public final class zl4 {
    // Clears the flag on the message's unknown fields if it is set
    public static void a(Object obj) {
        // The cast throws ClassCastException unless obj is a yp1.
        xl4 unknownFields = ((yp1) obj).unknownFields;
        if (unknownFields.e) {
            unknownFields.e = false;
        }
    }
}
