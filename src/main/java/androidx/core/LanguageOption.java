/*
 * Holds one selectable language: icon and name as int values, a code string and a mutable selected
 * flag. All four take part in equality, hashing and the text form.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageOption {
    public final int icon;
    public final int name;
    public final String code;
    /**
     * Changing this while the object sits in a hash-based collection changes its hash and breaks
     * lookups there.
     */
    public boolean selected;

    public LanguageOption(final int icon, final int name, final String code) {
        super();
        this.icon = icon;
        this.name = name;
        this.code = code;
        this.selected = false;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof LanguageOption) {
                final LanguageOption languageOption = (LanguageOption) other;
                return this.icon == languageOption.icon && this.name == languageOption.name && Intrinsics.areEqual(this.code, languageOption.code) && this.selected == languageOption.selected;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An unselected option adds 1 and a selected one 0; for icon 1 and name 2 the middle term
        // is (31 + 2) * 961 = 31713, plus the code's hash and that flag.
        return java.util.Objects.hashCode(this.code) + (this.icon * 31 + this.name) * 31 * 31 + (!this.selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ln(icon=" + this.icon + ", name=" + this.name + ", code=" + this.code + ", selected=" + this.selected + ')';
    }
}
