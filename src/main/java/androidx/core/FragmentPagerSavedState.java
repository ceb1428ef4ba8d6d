/*
 * Parcelable saved state that holds a pager position and a child Parcelable state. writeToParcel
 * writes the inherited w, then the position int, then childState. The parcel constructor lets the
 * superclass read its part first and then reads the int and the Parcelable, so the two orders must
 * stay in step.
 */
package androidx.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentPagerSavedState extends l {
    public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR = new tv3(8);
    public int position;
    public Parcelable childState;
    public ClassLoader classLoader;

    public FragmentPagerSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // A null loader falls back to this class's loader, which is also kept in classLoader.
        if (loader == null) {
            loader = FragmentPagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.childState = parcel.readParcelable(loader);
        this.classLoader = loader;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return f64.n(sb, this.position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(w, flags);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.childState, flags);
    }

    /**
     * This constructor leaves position at 0 and childState at null.
     */
    public FragmentPagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
