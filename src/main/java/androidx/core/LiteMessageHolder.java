/*
 * Exposes one shared LiteMessageImpl, created when the interface is initialized.
 */
package androidx.core;

public interface LiteMessageHolder {
     LiteMessageImpl DEFAULT_INSTANCE =
                         new LiteMessageImpl();
}
