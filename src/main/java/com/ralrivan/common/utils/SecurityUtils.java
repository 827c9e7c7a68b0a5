/*
 * Decrypts Base64 text with AES in CBC mode and PKCS7 padding under one fixed 16-byte key. It
 * returns the UTF-8 plaintext or, if a cipher step fails, the exception's message as an ordinary
 * string.
 */
package com.ralrivan.common.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    private static final String DECRYPTION_KEY = "YOUR_DECRYPTION_KEY";
    public static final int USERNAME_MAX_LENGTH = 50;

    /**
     * Decryption of a Base64 encoded AES 128 string
     * @param to_decrypt Base64 encoded cipher text
     * @return String decrypted, or the error message if decryption fails
     */
    public static String decrypt(String to_decrypt) {

        byte[] actual_key = new byte[16];
        // Arrays.copyOf truncates the key bytes to 16 or pads them with zero bytes, so the AES key
        // is always 128 bits.
        byte[] actual_key_a = Arrays.copyOf(DECRYPTION_KEY.getBytes(), 16);
        System.arraycopy(actual_key_a, 0, actual_key, 0, actual_key_a.length);

        // Decoding runs outside the try block, so malformed Base64 throws to the caller instead of
        // returning a message.
        byte[] to_decrypt_byte = Base64.decode(to_decrypt.getBytes(), Base64.DEFAULT);

        byte[] result_decrypt_byte;

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec key = new SecretKeySpec(actual_key_a, "AES");
            // the IV is the key bytes
            byte[] iv_a = new byte[16];
            System.arraycopy(actual_key, 0, iv_a, 0, 16);
            IvParameterSpec iv = new IvParameterSpec(iv_a);
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            result_decrypt_byte = cipher.doFinal(to_decrypt_byte);
        } catch (Exception ex) {
            return ex.getMessage();
        }

        try {
            return new String(result_decrypt_byte, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return ex.getMessage();
        }
    }
}
