/*
 * Every result here comes from two private helpers. digest gives the raw MD5 bytes of UTF-8 text:
 * secretKey uses them as the AES key, and md5 turns them into hex. sign computes an HMAC-MD5,
 * which hex also prints. encrypt and decrypt share one layout, a 16-byte IV followed by the CBC
 * ciphertext, so text from encrypt reads back only through decrypt with the same key text. Apart
 * from the shared SecureRandom, the class keeps no state.
 */
package com.garriro.race2.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests and the cipher that keeps the stored balances unreadable: encrypt gives AES (key from
 * the MD5 of the key text, a random IV in front) as Base64 text, and decrypt reverses it.
 * decrypt gives "" for null, empty or damaged input, so callers read it as 0.
 */
public class Hash {
    /**
     * One generator makes every IV, and a fresh IV per call makes two encryptions of the same text
     * come out different.
     */
    private static final SecureRandom random = new SecureRandom();

    public static String encrypt(String key, String plain) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            // Null plain text is encrypted as "", so decrypt gives "" back for it.
            byte[] enc = cipher.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            // NO_WRAP keeps the output on one line, and decrypt decodes with the same flag.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Unlike decrypt, which answers with "", encryption failures are rethrown as unchecked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String key, String encrypted) {
        if (encrypted == null || encrypted.length() == 0) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            // The IV takes 16 bytes, and CBC with PKCS5 padding always yields at least one whole
            // 16-byte block, so 32 bytes is the shortest input that can pass. For example, 40
            // bytes leaves 24 after the IV and is rejected here.
            if (in.length <= 16 || (in.length - 16) % 16 != 0) {
                return "";
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is read from the first 16 bytes, and only the bytes after offset 16 are
            // decrypted.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a key whose output breaks the padding check, or any other failure all
            // give "".
            return "";
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text; null counts as "". */
    public static String md5(String text) {
        return hex(digest(text == null ? "" : text));
    }

    /** Lower-case hex HMAC-MD5 of data under key. */
    public static String sign(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return hex(mac.doFinal((data == null ? "" : data).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec secretKey(String key) {
        // MD5 always yields 16 bytes, so the key is always AES-128, and null key text is keyed as
        // "".
        return new SecretKeySpec(digest(key == null ? "" : key), "AES");
    }

    private static byte[] digest(String text) {
        try {
            // Both callers replace null with "" first, so text is never null here.
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two digits, high nibble first, and & 0xF drops the sign bits that
            // >> carries in. For example, byte -1 (0xFF) gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
