/*
 * Computes the MD5 of a string's bytes as 32 upper-case hex digits.
 */
package com.norrevo.csyj.util2;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	public static final String md5Hex(String strInput, String charSetName)
			throws UnsupportedEncodingException {
		String strHashCode = null;
		try {
			// A null charset means UTF-8; an unknown name throws UnsupportedEncodingException to
			// the caller.
			charSetName = charSetName == null ? "UTF-8" : charSetName;

			java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
			md5.update((strInput).getBytes(charSetName));

			byte[] r=md5.digest();
			strHashCode= new BigInteger(1, r).toString(16).toUpperCase();
			String zeroStr = "00000000000000000000000000000000";
			// BigInteger drops leading zeros, so a digest whose hex is 30 digits gets two zeros
			// prepended to restore 32.
			strHashCode = zeroStr.subSequence(0,zeroStr.length()-strHashCode.length())+strHashCode;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();

		}
		// Null only if MD5 is unavailable.
		return strHashCode;
	}
}
