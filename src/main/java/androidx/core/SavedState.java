/*
 * Saved view state that carries an extra Bundle alongside the parent's super state. writeToParcel
 * writes the super state and then the Bundle, matching the order in which the Parcel constructor
 * reads them back.
 */
package androidx.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreatorFactory(16);
    public Bundle extras;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.extras = parcel.readBundle(classLoader);
    }

    /**
     * Built from a super state only, so extras stays null until it is assigned.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeBundle(this.extras);
    }
}
