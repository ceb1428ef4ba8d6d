/*
 * Builder over an r68 held in H: each setter first calls m() and then stores a record, name or
 * payload through the matching static r68 setter.
 */
package androidx.core;

public final class MessageBuilder extends h98 {

    public final void setRecord(k78 value) {
        m();
        r68.F((r68) this.H, value);
    }

    public final void setName(String value) {
        m();
        r68.G((r68) this.H, value);
    }

    public final void setPayload(n88 value) {
        m();
        r68.H((r68) this.H, value);
    }

    public MessageBuilder(j98 message) {
        super(message);
    }
}
