/*
 * Image source backed by a Uri or an assigned Drawable, reporting a fixed aspect ratio of 1.0; the
 * no-argument constructor leaves both fields null.
 */
package androidx.core;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class UriImageSource extends ImageSource {
    public Drawable drawable;
    public Uri uri;

    public UriImageSource() {
    }

    public UriImageSource(Uri uri) {
        this.uri = uri;
    }
    @Override
    public final double getAspectRatio() {
        return 1.0d;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
