/*
 * Turns a string into the 32-character lower-case hex MD5 digest of its bytes in a chosen charset.
 */
package sdk.util;

import java.security.MessageDigest;

public class MD5 {

    private MD5() {
    }

    /**
     * Lower-case hex MD5 of origin's bytes in the charset charsetname.
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = md.digest(origin.getBytes(charsetname));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                // & 0xff makes the signed byte 0 to 255, so -1 prints ff and 15 prints 0f.
                hex.append(String.format("%02x", b[i] & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
