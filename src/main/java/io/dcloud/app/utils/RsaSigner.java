/*
 * Signs a string with SHA1WithRSA using a Base64-text PKCS#8 RSA private key and returns the
 * signature as Base64 text, with both conversions done by Base64Codec.
 */
package io.dcloud.app.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	private static final String KEY_ALGORITHM = "RSA";

	private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

	private static final String CHARSET = "UTF-8";

	public static String sign(String content, String privateKey) {
		String signStr = null;
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Codec.decode(privateKey));
			// The key factory is requested from the provider named "BC". If that provider is not
			// registered, this throws and sign returns null.
			KeyFactory keyf = KeyFactory.getInstance(KEY_ALGORITHM, "BC");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			Signature signature = Signature
					.getInstance(SIGNATURE_ALGORITHM);

			signature.initSign(priKey);

			signature.update(content.getBytes(CHARSET));

			byte[] signed = signature.sign();

			signStr = Base64Codec.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return signStr;
	}
}
