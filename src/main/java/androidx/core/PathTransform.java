/*
 * Base for transforms that apply a Matrix to a Path, each instance owning one reusable Matrix.
 */
package androidx.core;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {
    public final Matrix matrix = new Matrix();

    public abstract void transform(Matrix matrix, Path path);
}
