package androidx.core;

/** The second string table of the code's string hiding, kept empty, with its decode call (see xq1). */
public final class km5 {
    public static final String[] c = new String[0];

    private km5() {
    }

    public static String f(long id) {
        return xq1.v(id);
    }
}
