/*
 * Subinterface of BaseScope that adds no members of its own.
 */
package androidx.core;

public interface ScopedInterface extends BaseScope {
}
