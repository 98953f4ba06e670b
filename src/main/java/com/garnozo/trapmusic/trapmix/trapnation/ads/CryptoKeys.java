/*
 * Two public static key strings; they are not final, so other code can reassign them.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

public class CryptoKeys {

	public static String primaryKey = "CCWzCeWONLP/kQXn3Jv3qD4jknILnMrab7h1NhC8xKs=";
	public static String secondaryKey = "CCWzCeWONLP/kQXn3Jv3qBplaGM1bEfobI0A+rxgi2k=";
}
