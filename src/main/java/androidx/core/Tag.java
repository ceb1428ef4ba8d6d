/*
 * Marker interface: it declares no members and serves only as a type.
 */
package androidx.core;

public interface Tag {
}
