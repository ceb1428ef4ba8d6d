/*
 * Sets up an ImageDecoder when the source header arrives, using choices read once from the options
 * in the constructor: decoder mode, RGB_565 preference, output size scaled to the requested
 * bounds, and target color space.
 */
package androidx.core;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

public final class zl0 implements ImageDecoder.OnHeaderDecodedListener {
    public final uq0 e;
    public final int c;
    public final int b;
    public final lk0 d;
    public final boolean f;
    public final xs1 a;
    public final ke3 g;

    public zl0(int width, int height, va3 options) {
        this.a = xs1.a();
        this.b = width;
        this.c = height;
        this.d = (lk0) options.c(wq0.f);
        this.e = (uq0) options.c(uq0.f);
        pa3 option = wq0.i;
        // A missing flag counts as false, and the null check keeps the Boolean from being unboxed
        // when it is absent.
        this.f = options.c(option) != null && (Boolean) options.c(option);
        this.g = (ke3) options.c(wq0.g);
    }

    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // Chooses between the two decoder setups from the requested width, height and flag; the
        // last argument is always false here.
        if (this.a.c(this.b, this.c, this.f, false)) {
            x1.n(imageDecoder);
        } else {
            x1.z(imageDecoder);
        }
        if (this.d == lk0.PREFER_RGB_565) {
            x1.D(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new yl0());
        Size size = imageInfo.getSize();
        // Integer.MIN_VALUE means "use the original dimension"
        int width = this.b;
        if (width == Integer.MIN_VALUE) {
            width = size.getWidth();
        }
        int height = this.c;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }
        // The one factor is applied to both axes, so the aspect ratio is kept: a 4000x3000 source
        // with width 1000, height left at MIN_VALUE and a factor of 0.25 gets a 1000x750 target.
        float fComputeScaleFactor = this.e.b(size.getWidth(), size.getHeight(), width, height);
        int iRound = Math.round(size.getWidth() * fComputeScaleFactor);
        int iRound2 = Math.round(fComputeScaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(iRound, iRound2);
        ke3 colorSpace = this.g;
        // With no color space option the decoder keeps its default; Display P3 is chosen only on
        // API 28 or later when the source reports a wide-gamut space, and sRGB is used otherwise.
        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                imageDecoder.setTargetColorSpace(ColorSpace.get(colorSpace == ke3.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut() ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else {
                imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
