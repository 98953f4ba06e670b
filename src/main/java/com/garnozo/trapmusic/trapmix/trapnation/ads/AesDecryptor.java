/*
 * Decrypts a Base64 AES/ECB/PKCS5 string with a key made from the raw bytes of encryptionKey; null
 * or empty input and any failure yield an empty string.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
	public static String decrypt(String value, String encryptionKey) {
		if (value != null && !value.equals("")) {
			byte[] decodedValue = null;
			try {
				// AES needs the key's bytes to be 16, 24 or 32 long; any other length throws, and
				// the method returns an empty string.
				SecretKeySpec keySpec = new SecretKeySpec(encryptionKey.getBytes(), "AES");
				Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				decodedValue = cipher.doFinal(Base64.decode(value, Base64.NO_WRAP));
			} catch (Exception e) {
				System.out.println(e.toString());
			}
			String u = "";
			if (decodedValue != null) try {
				// Uses the platform default charset, which is UTF-8 on Android.
				u = new String(decodedValue);
			} catch (Exception ignored) {
			}
			return u;
		} else
			return "";
	}
}
