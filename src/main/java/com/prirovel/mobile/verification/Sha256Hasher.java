package com.prirovel.mobile.verification;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The Sha256Hasher class is used to create a SHA-256 hash for a String of data.
 */
class Sha256Hasher {

    private static final String TAG = "h";
    private Logger logger;

    /**
     * Creates a Sha256Hasher instance
     *
     * @param logger logger for debug messages
     */
    Sha256Hasher(Logger logger) {
        this.logger = logger;
    }

    /**
     * Returns a SHA-256 hex string generated from an input String.
     *
     * @param data The String to be hashed.
     *
     * @return the SHA-256 hex string.
     */
    protected final String sha256Hex(String data) {
        try {
            byte[] hash;

            // The raw input is written to the debug log.
            logger.d(TAG, "$MSG18 " + data);
            // Do sha
            //MessageDigest digest using sha-256
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            // A SHA-256 digest is always 32 bytes, so the buffer fits it exactly.
            hash = new byte[32]; //256 bit hash value

            digest.reset();
            byte[] bytes = data.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            // The digest is written into hash. Its return value is the byte count, and that isn't
            // used.
            digest.digest(hash, 0, hash.length);

            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two uppercase hex digits, so the result is always 64
                // characters. For example, byte 0x0a gives "0A". Locale.US keeps the digits in
                // ASCII.
                sb.append(String.format(Locale.US, "%02X", b));
            }
            String result = sb.toString();

            logger.d(TAG, String.format("$MSG19 (%s, %s)", result, result.length()));

            return result;
        } catch (UnsupportedEncodingException uee) {
            logger.d(TAG, "$MSG50 UTF-8", uee);
        } catch (NoSuchAlgorithmException nsae) {
            logger.d(TAG, "$MSG51 SHA-256", nsae);
        } catch (DigestException de) {
            logger.d(TAG, "$MSG52 ", de);
        }
        // Any failure ends with null, so callers must be ready for a null hash.
        return null;
    }
}
