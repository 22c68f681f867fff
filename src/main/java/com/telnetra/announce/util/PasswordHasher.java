package com.telnetra.announce.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a salted password before it is sent: lower-case hex MD5 of the UTF-8 bytes.
 */
public class PasswordHasher {

    /**
     * text must not be null.
     */
    public static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Each byte becomes two hex digits (0x0f gives "0f"), so the result is always 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 are present on every Java platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
