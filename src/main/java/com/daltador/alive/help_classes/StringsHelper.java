/*
 * Static text helpers: email validation, password preparation by SHA-1 hashing or by RSA
 * encryption with an embedded public key, hex digests, smile and style markup rewriting through
 * TextFormatter, and share-related titles from string resources. Hash and encryption failures are
 * logged or printed and turned into an empty string. CreateSha1 and CreateSha256 are the
 * exceptions: they throw to their callers.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleTextRemover;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SmileUnicodeMapper;
import com.daltador.alive.help_classes.smiles.SmilesHolder;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class StringsHelper {
    /**
     * Null or empty input returns false without running the Android email pattern.
     */
    public static boolean IsValidEmail(String email) {
        if (!TextUtils.isEmpty(email))
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        else return false;
    }

    public final static String PUBLIC_RSA_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDmEH/NkHGfvfF0Mgxrrflgqtsq\n" +
            "rRLty9n/CONtmJD5L2rUZas6PO1JrwUOq0P4VQ2wyXEQ4yynPR/5Sd97zqY0YtZ+\n" +
            "cP1CXQ2xp8y6AQLyIMR2XnAHu4g0G8h1aYUaIh1/08U0G55QqOwOLONj35rhNU5q\n" +
            "gEffyfIcJexf5y2bSwIDAQAB";

    /**
     * Returns the Base64 ciphertext, or an empty string when encryption fails. encryptRSAToString
     * catches its own errors, so the empty result is how a failure shows up here.
     */
    public static String generatePassRSA(String pass) {
        try {
            return encryptRSAToString(pass, PUBLIC_RSA_KEY);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return "";
    }

    /**
     * The login goes through StringHelper.lowerCase while the password is appended unchanged. A
     * successful result is the 40-character hex SHA-1 digest of the joined text.
     */
    public static String generatePassHashSha1(String login, String pass) {
        String loginAndPass = StringHelper.lowerCase(login) + pass;

        try {
            return CreateSha1(loginAndPass);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return "";
    }

    public static String CreateSha256(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");

        // ISO-8859-1 encodes each char as one byte, and characters outside that charset are
        // replaced by '?' before hashing. The result is 64 hex characters.
        md.update(text.getBytes("iso-8859-1"));
        byte[] output = md.digest();

        return convToHex(output);
    }

    public static String CreateSha1(String string) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");

        // ISO-8859-1 yields one byte per char, so string.length() equals the byte count and the
        // whole string is hashed.
        md.update(string.getBytes("iso-8859-1"), 0, string.length());
        byte[] output = md.digest();

        return convToHex(output);
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first, so 0xA3 becomes "a3" and the
     * output is twice the input length.
     */
    private static String convToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // The mask drops the bits sign-extended from negative bytes: byte 0xA3 widens to
            // 0xFFFFFFA3, shifts to 0x0FFFFFFA, and masks to 0xA.
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                // Loads the low nibble for the second pass of the loop.
                halfbyte = data[i] & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    /**
     * Any failure, such as a bad key or a plaintext longer than PKCS#1 v1.5 padding allows for the
     * key size, is printed and yields an empty string.
     */
    private static String encryptRSAToString(String clearText, String publicKey) {
        String encryptedBase64 = "";

        try {
            KeyFactory keyFac = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey.trim().getBytes(), Base64.DEFAULT));
            PublicKey key = keyFac.generatePublic(keySpec);

            // get an RSA cipher object
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            // encrypt the plain text using the public key
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptedBytes = cipher.doFinal(clearText.getBytes("UTF-8"));

            // Base64.DEFAULT wraps its output into lines, so the returned text contains newline
            // characters.
            encryptedBase64 = new String(Base64.encode(encryptedBytes, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedBase64;
    }

    /**
     * Runs two passes in order. Matches of SmileSpanCreator.MASK_PATTERN are rewritten by
     * SmileUnicodeMapper, then matches of StyleSpanCreator.PATTERN in that result are rewritten by
     * StyleTextRemover.
     */
    public static String replaceSmiles(String text) {
        String newText = TextFormatter.replace(SmileSpanCreator.MASK_PATTERN, text, new SmileUnicodeMapper());
        return TextFormatter.replace(StyleSpanCreator.PATTERN, newText, StyleTextRemover.Instance);
    }

    /**
     * Rewrites each match of the smiles pattern into the mask that SmilesHolder returns for it.
     */
    public static String validateSmiles(String input) {
        return TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), input, smile ->
                SmilesHolder.INSTANCE.getMaskBySmile(smile));
    }

    /**
     * Only ShareType.Message has a title; every other type gives an empty string.
     */
    public static String getTitleByShareType(int shareType) {
        switch (shareType) {
            case ShareType.Message: return ContextHelper.getString(R.string.forward_message);
        }
        return "";
    }

    /**
     * Returns the text after the last slash: "a/b/c.png" gives "c.png", text without a slash comes
     * back whole, and a trailing slash gives an empty string.
     */
    public static String getUrlLastSection(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Message maps to the forward header and the three sharing types map to share. None and any
     * unknown value fall through to the forward_message string.
     */
    public static String getActivityHeaderByShareType(int shareType) {
        switch (shareType) {
            case ShareType.Message: return ContextHelper.getString(R.string.forward);
            case ShareType.Text:
            case ShareType.Image:
            case ShareType.MultiImages:
                return ContextHelper.getString(R.string.share);
        }
        return ContextHelper.getString(R.string.forward_message);
    }
}
