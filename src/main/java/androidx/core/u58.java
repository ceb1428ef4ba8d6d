/*
 * Subclass of o68 that forwards a message, IOException cause, code and record id unchanged.
 */
package androidx.core;

import java.io.IOException;

public final class u58 extends o68 {


    public u58(String message, IOException cause, int code, int exceptionRecordId) {
        super(message, cause, code, exceptionRecordId);
    }

}
