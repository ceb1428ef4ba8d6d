/*
 * Holds what is needed to read one named asset and a cache file, picks a byte array by Android API
 * level when it is built, and reports problems through an executor and a callback. The constructor
 * stores the executor, error callback, asset name and cache file, then sets key. notifyCacheError
 * posts an ErrorNotifier onto the executor instead of reporting on the calling thread.
 * openAssetStream opens the asset through its file descriptor and returns null when the asset is
 * not found.
 */
package androidx.core;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public FileEntry[] entries;
    public byte[] output;
    public boolean closed = false;
    public final Executor executor;
    public final ErrorCallback errorHandler;
    public final String assetName;
    public final File cacheFile;
    public final byte[] key;

    public AssetFileLoader(AssetManager assetManager, TaskExecutor taskExecutor, ErrorCallback errorCallback, String str, File file) {
        this.executor = taskExecutor;
        this.errorHandler = errorCallback;
        this.assetName = str;
        this.cacheFile = file;
        int sdk = Build.VERSION.SDK_INT;
        byte[] selected;
        // API 31 and above share one array, and 28 to 30 share another. Any level below 26 leaves
        // key null, so code that reads key must handle null.
        if (sdk >= 31) {
            selected = HashUtils.SDK_31_BYTES;
        } else {
            switch (sdk) {
                case 26:
                    selected = HashUtils.SDK_26_BYTES;
                    break;
                case 27:
                    selected = HashUtils.SDK_27_BYTES;
                    break;
                case 28:
                case 29:
                case 30:
                    selected = HashUtils.SDK_28_BYTES;
                    break;
                default:
                    selected = null;
                    break;
            }
        }
        this.key = selected;
    }

    public final void notifyCacheError(int i, Serializable serializable) {
        this.executor.execute(new ErrorNotifier(this, i, serializable, 0));
    }

    /**
     * A FileNotFoundException gives null instead of being thrown, while other IOExceptions still
     * propagate. openFd only works on assets stored uncompressed, so a failure message that
     * mentions "compressed" is also reported through onCompressed.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                this.errorHandler.onCompressed();
            }
            return null;
        }
    }
}
