/*
 * Turns three public string properties into a pi once all are non-null, else throws an
 * IllegalStateException naming each null one.
 */
package androidx.core;

public final class BuildInfoBuilder {

    public String arch;
    public String libraryName;
    public String buildId;

    public final pi build() {
        if (this.arch != null && this.libraryName != null && this.buildId != null) {
            return new pi(this.arch, this.libraryName, this.buildId);
        }
        // Each name carries its own leading space, so a null buildId alone yields "Missing
        // required properties: buildId".
        StringBuilder sb = new StringBuilder();
        if (this.arch == null) {
            sb.append(" arch");
        }
        if (this.libraryName == null) {
            sb.append(" libraryName");
        }
        if (this.buildId == null) {
            sb.append(" buildId");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
