package androidx.core;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void applyUsage(AudioAttributes.Builder builder, int i) {
        AudioAttributesApi.applyUsage(builder, i);
    }
}
