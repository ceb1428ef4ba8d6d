/*
 * Protobuf-lite style message with a flags field and two mode fields, following the generated
 * pattern in which dynamicMethod dispatches on an operation code. The static block registers the
 * shared default instance with ProtoMessageBase when the class is initialized. The mode getters
 * map the raw values through ModeCodes and turn a result of 0 into 1.
 */
package androidx.core;

public final class ProtoMessageLite extends ProtoMessageBase {
    private static volatile ProtoParser PARSER;
    private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
    private int flags_;
    private int primaryMode_ = 0;
    private int secondaryMode_ = 0;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getPrimaryMode() {
        int c = ModeCodes.fromValue(this.primaryMode_);
        // A 0 from ModeCodes is reported as 1, so this getter never returns 0. getSecondaryMode
        // follows the same rule.
        if (c == 0) {
            return 1;
        }
        return c;
    }

    public final int getSecondaryMode() {
        int c = ModeCodes.fromValue(this.secondaryMode_);
        if (c == 0) {
            return 1;
        }
        return c;
    }

    @Override // androidx.core.ProtoMessageBase
    public final Object dynamicMethod(int i) {
        // The argument is a 1-based index into MethodSwitchMap.ORDINALS, and an unmapped ordinal
        // throws UnsupportedOperationException. Case 5 creates the parser only once, using
        // double-checked locking on the volatile PARSER field. Case 6 returns the byte 1.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ProtoMessageLite();
            case 2:
                return new ProtoBuilder(4, (Object) null);
            case 3:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeValidator.INSTANCE, "", ModeValidator.INSTANCE});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageLite.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
