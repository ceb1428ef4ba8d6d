/*
 * Wraps a MediaCodec.CryptoInfo in i and adds clear-byte counts to its first subsample.
 */
package androidx.core;

import android.media.MediaCodec;

/**
 * A wrapper for {@link MediaCodec.CryptoInfo}.
 */
public final class if8 {
    public final df8 j;
    
    public final MediaCodec.CryptoInfo i;
    
    public int c;
    public int[] d;
    public int[] e;
    public int f;
    public int g;
    public int h;

    public byte[] a;
    public byte[] b;

    public if8() {
        this.i = new MediaCodec.CryptoInfo();
        // j exists only when g87.a is at least 24; otherwise it stays null.
        this.j = g87.a >= 24 ? new df8(i) : null;
    }

    public final void a(final int count) {
        if (count == 0) {
            return;
        }
        if (d == null) {
            d = new int[1];
            // d is the same array object as numBytesOfClearData, so later increments through d
            // reach i.
            i.numBytesOfClearData = d;
        }
        d[0] += count;
    }
}
