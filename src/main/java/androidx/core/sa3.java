package androidx.core;

import androidx.activity.result.ActivityResultCallback;

/** Merged lambdas by kind: 23 is the result callback of the base screen's launcher zl.l0, which needs nothing back. */
public final class sa3 implements ActivityResultCallback {
    public final int a;

    public sa3(int kind) {
        this.a = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
