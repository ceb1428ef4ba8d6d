/*
 * Protobuf-style message with one data field. A static default instance is registered with j98 at
 * class load, and the static helpers build, parse and hand out the parser through it. The w method
 * answers j98's numbered requests with the default instance, fresh instances, builders or the
 * lazily created parser.
 */
package androidx.core;

public final class ProtoDataMessage extends j98 {

    private static final ProtoDataMessage defaultInstance;
    private static volatile wa8 parser;
    private n88 data;
    private int bitField0;

    static {
        ProtoDataMessage instance = new ProtoDataMessage();
        defaultInstance = instance;
        // Registration runs once in the static initializer, so it is done before any static helper
        // can use the default instance.
        j98.s(ProtoDataMessage.class, instance);
    }

    public ProtoDataMessage() {
        // Every new instance starts with data set to n88.H rather than null.
        this.data = n88.H;
    }

    public static p58 newBuilder() {
        return (p58) defaultInstance.g();
    }

    public static ProtoDataMessage parseFrom(n88 data, b98 extensionRegistry)
            throws w98 {
        // Parsing errors surface as the checked w98.
        return (ProtoDataMessage) j98.q(
                defaultInstance, data, extensionRegistry);
    }

    public static wa8 parser() {
        return defaultInstance.i();
    }

    public static void setData(ProtoDataMessage instance, l88 value) {
        instance.data = value;
    }

    public final n88 getData() {
        return data;
    }

    public final int getBitField0() {
        return bitField0;
    }

    @Override
    public final Object w(
            int method,
            j98 arg) {
        // Code 0 throws a NullPointerException through throw null, and any unlisted code throws
        // UnsupportedOperationException.
        switch (method) {
            case 0:
                throw null;
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                return new ab8(defaultInstance, "", new Object[]{"", ""});
            case 4:
                return new ProtoDataMessage();
            case 5:
                return new p58(defaultInstance);
            case 6:
                return defaultInstance;
            case 7: {
                // Lazily creates the shared parser with double-checked locking.
                wa8 p = parser;
                if (p == null) {
                    synchronized (ProtoDataMessage.class) {
                        p = parser;
                        if (p == null) {
                            p = new i98();
                            // The parser field is volatile, so a thread that sees it non-null
                            // outside the lock also sees the finished i98.
                            parser = p;
                        }
                    }
                }
                return p;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

}
