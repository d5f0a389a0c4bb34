/*
 * Signs a JSON entry by joining its keys in sorted order as name=value& pairs, skipping any name
 * found in exclude. It then appends key= and the API key and hashes the result with MD5 into
 * upper-case hex. exclude must not be null.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.serialization.JsonEntry;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MD5Signature {

    public static String getMD5Signature(JsonEntry jObject, String apiKey, Set<String> exclude) {
        List<String> names = jObject.getKeys();
        // For example, keys b=2 and a=1 with an empty exclude set and API key K give the string
        // a=1&b=2&key=K before hashing.
        Collections.sort(names);
        StringBuilder bString = new StringBuilder();
        for(String name : names) {
            if(exclude.contains(name)) {
                continue;
            }
            bString.append(name);
            bString.append("=");
            bString.append(jObject.opt(name));
            bString.append("&");
        }

        bString.append("key=");
        bString.append(apiKey);
        return md5Text(bString.toString());
    }

    private static String md5Text(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes("UTF-8"));
            byte[] digest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : digest) {
                int value = aMessageDigest & 0xFF;
                // Single-digit hex values get a leading zero so that each byte yields two
                // characters, 32 in all.
                if (Integer.toHexString(value).length() == 1)
                    hexString.append("0").append(Integer.toHexString(value));
                else
                    hexString.append(Integer.toHexString(value));
            }
            return hexString.toString().toUpperCase();
        } catch (Exception e) {
            // On any failure the signature is an empty string.
            LogWriter.e(e);
            return "";
        }
    }
}
