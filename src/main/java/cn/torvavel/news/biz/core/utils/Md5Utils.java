/*
 * Computes MD5 digests as 32-character lowercase hex strings. md5 converts the string with the
 * platform default charset and delegates to toMd5Hex. Both methods return null instead of throwing
 * when any exception occurs, including for null input.
 */
package cn.torvavel.news.biz.core.utils;

import java.security.MessageDigest;

public class Md5Utils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String data) {
        String rlt = null;

        try {
            rlt = toMd5Hex(data.getBytes());
        } catch (Exception e) {
            rlt = null;
        }
        return rlt;
    }

    public static String toMd5Hex(byte[] data) {
        String rlt = null;
        try {
            MessageDigest msgDgst = MessageDigest.getInstance("MD5");
            msgDgst.update(data);
            byte[] dgst = msgDgst.digest();

            char str[] = new char[16 * 2];
            int k = 0;

            for (int i = 0; i < 16; i++) {
                byte byte0 = dgst[i];
                // Writes the high nibble, then the low nibble. The & 0xf drops the sign bits added
                // when the byte widens to int, so byte 0xA5 gives "a5".
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            rlt = new String(str);
        } catch (Exception e) {
            rlt = null;
        }

        return rlt;
    }


    public static void printTestHash(String[] args) {
        System.out.println(md5("c"));

    }

}
