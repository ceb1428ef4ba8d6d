package androidx.core;

/** String building that the compiler moved out of its callers. */
public final class f64 {
    private f64() {
    }

    public static StringBuilder s(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String p(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
