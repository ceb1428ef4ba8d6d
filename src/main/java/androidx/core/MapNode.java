/*
 * Read-only key/value entry with next and prev links, so that entries can form a doubly linked
 * chain. equals accepts only other MapNode instances with equal key and value. hashCode XORs the
 * key and value hashes. Key and value must be non-null, because equals, hashCode and toString
 * dereference them.
 */
package androidx.core;

import java.util.Map;

public final class MapNode implements Map.Entry {
    /**
     * The links are the only mutable fields, and nothing in this class sets them.
     */
    public MapNode next;
    public MapNode prev;
    public final Object key;
    public final Object value;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapNode)) {
            return false;
        }
        MapNode mapNode = (MapNode) obj;
        if (!this.key.equals(mapNode.key) || !this.value.equals(mapNode.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        // value is final, so every call throws instead of replacing it.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
