/*
 * Wraps a JsBridge: the emit methods build JavaScript call strings and hand them to the delegate
 * for evaluation. subscribe and unsubscribe are forwarded, and each event–callback pair is also
 * kept in a local set. Maps are serialized to JSON before emitting, and a serialization failure
 * logs a warning and drops the event.
 */
package androidx.core;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsEventBridge implements JsEmitter, JsBridge {
    public final JsBridge delegate;
    public final HashSet subscriptions;

    public JsEventBridge(JsBridge delegate) {
        this.delegate = delegate;
        this.subscriptions = new HashSet();
    }

    @Override
    public final void emitJson(final String s, final String s2) {
        // For s "onUpdate" and s2 {"a":1} the evaluated script is onUpdate({"a":1}); s2 is
        // inserted as is, without escaping.
        evaluate(s + "(" + s2 + ");");
    }

    @Override
    public final void emitJsonObject(final String s, final JSONObject jsonObject) {
        emitJson(s, jsonObject.toString());
    }

    @Override
    public final void emitMap(final String s, final Map map) {
        JSONObject serialized;
        try {
            serialized = Serializer.INSTANCE.mapper.toJson(map);
        } catch (JSONException ex) {
            Logger.warn("Could not convert parameters to JSON.");
            return;
        }
        emitObject(s, serialized);
    }

    @Override
    public final void emitObject(final String s, final JSONObject jsonObject) {
        Intrinsics.invokeJs(this, s, jsonObject);
    }

    @Override
    public final void evaluate(final String s) {
        this.delegate.evaluate(s);
    }

    @Override
    public final void subscribe(String event, EventCallback callback) {
        this.delegate.subscribe(event, callback);
        // SimpleEntry equality uses both key and value, so a repeated subscription is stored once
        // and the matching unsubscribe removes it.
        AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry(event, callback);
        this.subscriptions.add(entry);
    }

    @Override
    public final void unsubscribe(String event, EventCallback callback) {
        delegate.unsubscribe(event, callback);
        AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry(event, callback);
        this.subscriptions.remove(entry);
    }
}
