/*
 * Computes MD5 digests of text, files and byte arrays and returns them as 32-character lowercase
 * hex strings. All methods share one MessageDigest and reset it before use, so a single instance
 * must not serve overlapping calls.
 */
package com.daltador.alive.help_classes;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashSumHelper {
    private final MessageDigest _md;

    public HashSumHelper() throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException if the platform has no MD5 provider.
        _md = MessageDigest.getInstance("MD5");
    }

    public String md5Text(String s) throws UnsupportedEncodingException {
        _md.reset();
        // The text is hashed as its UTF-8 bytes.
        _md.update(s.getBytes("UTF-8"));

        // Convert the bytes to hex format
        byte[] bytes = _md.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Byte values below 16 get a leading zero; for example, byte 0x0A gives "0a" and 0xFF
            // gives "ff".
            if (Integer.toHexString(bytes[i] & 0xFF).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & bytes[i]));
            } else {
                sb.append(Integer.toHexString(0xFF & bytes[i]));
            }
        }

        return sb.toString().toLowerCase();
    }

    public String md5sum(String filename) throws IOException {
        File file = new File(filename);
        return md5sum(file);
    }

    public String md5sum(File file) throws IOException {
        _md.reset();

        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] buf = new byte[2048];
            int read;
            // Reads in 2048-byte chunks; an empty file gives the digest of empty input.
            while ((read = in.read(buf)) > 0) {
                _md.update(buf, 0, read);
            }
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }

        byte[] bytes = _md.digest();
        // BigInteger drops leading zeros, so the hex string is padded to 32 characters,
        // like md5Text.
        BigInteger i = new BigInteger(1, bytes);
        return String.format("%032x", i);
    }

    public String md5sum(byte[] byteArray) throws IOException {
        _md.reset();
        // Hashes the whole array in one update.
        _md.update(byteArray, 0, byteArray.length);

        byte[] bytes = _md.digest();
        BigInteger i = new BigInteger(1, bytes);
        return String.format("%032x", i);
    }
}
