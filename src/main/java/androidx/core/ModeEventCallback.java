/*
 * Event callback whose mode fixes its effect, and the event's arguments are ignored. Mode 0 sets
 * the owner's state to enabled and then calls update. Any other mode only clears enabled and does
 * not call update.
 */
package androidx.core;

import java.util.Map;

public final class ModeEventCallback implements EventCallback {
    public final int mode;
    public final EventOwner owner;

    public ModeEventCallback(EventOwner eventOwner, int i) {
        this.mode = i;
        this.owner = eventOwner;
    }

    @Override
    public final void onEvent(Object eventConsumer, Map map) {
        switch (this.mode) {
            case 0:
                this.owner.state.enabled = true;
                this.owner.state.update();
                break;
            default:
                this.owner.state.enabled = false;
                break;
        }
    }
}
