/*
 * Stand-in for Decoder.BASE64Encoder from the "sun.misc BASE64" jar (not served by any registry):
 * only encode(byte[]), handing on to java.util.Base64 (standard alphabet, with padding).
 */
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

	public String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
