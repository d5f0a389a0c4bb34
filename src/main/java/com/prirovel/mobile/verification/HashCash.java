package com.prirovel.mobile.verification;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the proof-of-work stamp the server asks for at start: a string
 * "version:bits:date:resource::random:counter" whose SHA-1 hash begins with the given number of
 * zero bits. The counter is searched from 0 upwards.
 */
final class HashCash {

    /** Characters the random part of a stamp is built from. */
    static final char[] RANDOM_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /** Cleared by a cancel; a search in progress then stops. */
    volatile boolean enabled = true;

    HashCash(Context context) {
    }

    /**
     * @return the stamp.
     * @throws IllegalStateException the search was cancelled.
     */
    String generate(int numBits, String date, String resource, String version, String random)
            throws NoSuchAlgorithmException {
        enabled = true;
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        String prefix = version + ":" + numBits + ":" + date + ":" + resource + "::" + random + ":";
        for (long counter = 0; ; counter++) {
            if (!enabled) {
                throw new IllegalStateException("hash cash cancelled");
            }
            String stamp = prefix + Long.toHexString(counter);
            byte[] hash = sha1.digest(stamp.getBytes(StandardCharsets.UTF_8));
            if (leadingZeroBits(hash) >= numBits) {
                return stamp;
            }
        }
    }

    private static int leadingZeroBits(byte[] hash) {
        int bits = 0;
        for (byte b : hash) {
            if (b == 0) {
                bits += 8;
                continue;
            }
            bits += Integer.numberOfLeadingZeros(b & 0xFF) - 24;
            break;
        }
        return bits;
    }
}
