/*
 * Empty interface with no methods, so implementing it only adds a type.
 */
package androidx.core;

public interface Marker {
}
