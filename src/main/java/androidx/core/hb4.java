/*
 * Declares an interface with no members, so implementers inherit nothing from it.
 */
package androidx.core;

public interface hb4 {}
