/*
 * Turns a space-separated string of tokens into bytes, hashes them with a MessageDigest created on
 * first use, and returns at most the first four digest bytes. Each token is parsed by
 * HashUtils.parseToken and packed according to the token count. The digest is shared, so it is
 * created, reset, fed and read while holding lock. If createDigest returns null, the result is an
 * empty array. An empty input string still splits into one token.
 */
package androidx.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestHashFunction extends HashFunctionBase {
    public MessageDigest digest;

    @Override // androidx.core.HashFunctionBase
    public final byte[] hash(String str) {
        String[] split = str.split(" ");
        int length = split.length;
        byte[] bytes = null;
        // One token becomes four little-endian bytes, up to four tokens two bytes each, more tokens one byte each
        if (length != 1) {
            if (length < 5) {
                bytes = new byte[split.length * 2];
                for (int i = 0; i < split.length; i++) {
                    int value = HashUtils.parseToken(split[i]);
                    // Folds the high 16 bits into the low 16 bits with XOR. For example,
                    // 0x00010002 gives 1 ^ 2 = 0x0003, which is stored low byte first as 0x03,
                    // 0x00.
                    int folded = (value >> 16) ^ ((char) value);
                    byte b = (byte) folded;
                    int offset = i + i;
                    bytes[offset] = b;
                    bytes[offset + 1] = (byte) (folded >> 8);
                }
            } else {
                bytes = new byte[split.length];
                for (int i = 0; i < split.length; i++) {
                    int value = HashUtils.parseToken(split[i]);
                    // XORs all four bytes of the value together. For example, 0x01020304 gives 1 ^
                    // 2 ^ 3 ^ 4 = 4.
                    bytes[i] = (byte) ((value >> 24) ^ (((value & 255) ^ ((value >> 8) & 255)) ^ ((value >> 16) & 255)));
                }
            }
        } else {
            int value = HashUtils.parseToken(split[0]);
            ByteBuffer allocate = ByteBuffer.allocate(4);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            allocate.putInt(value);
            bytes = allocate.array();
        }
        synchronized (lock) {
            if (this.digest == null) {
                this.digest = createDigest();
            }
            MessageDigest messageDigest = this.digest;
            if (messageDigest != null) {
                messageDigest.reset();
                this.digest.update(bytes);
                bytes = this.digest.digest();
                int digestLength = bytes.length;
                int size = 4;
                // A digest shorter than four bytes is returned whole. A longer digest is cut to
                // its first four bytes.
                if (digestLength <= 4) {
                    size = digestLength;
                }
                byte[] truncated = new byte[size];
                System.arraycopy(bytes, 0, truncated, 0, size);
                bytes = truncated;
            } else {
                bytes = new byte[0];
            }
        }
        return bytes;
    }
}
