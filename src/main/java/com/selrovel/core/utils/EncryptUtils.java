/*
 * Hashes text or raw bytes into a 32-character lower-case hex MD5 string. md5 encodes the text as
 * UTF-8 and passes the bytes to md5Bytes, which computes the digest and formats it.
 */
package com.selrovel.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    private EncryptUtils() {
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        return md5Bytes(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Package-private so other helpers here can hash raw bytes directly; SignatureChecker hashes
     * certificate bytes through it.
     */
    static String md5Bytes(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff gives a value from 0 to 255, and %02x pads small bytes, so
                // 0x0a prints as "0a" and every byte takes exactly two characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected; rethrowing
            // unchecked spares callers a throws clause.
            throw new IllegalStateException(e);
        }
    }
}
