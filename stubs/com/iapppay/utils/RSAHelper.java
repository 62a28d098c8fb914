// Stand-in for the IAppPay SDK's RSA helper (the SDK can't be had here): signs and verifies for real
// with java.security, keys as Base64 PKCS#8 (private) and X.509 (public), signatures as Base64.
package com.iapppay.utils;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class RSAHelper {

	public static String signForPKCS1(String content, String privateKey) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
		signature.update(content.getBytes("utf-8"));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	public static boolean verify(String content, String publicKey, String sign) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initVerify(KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
		signature.update(content.getBytes("utf-8"));
		return signature.verify(Base64.getDecoder().decode(sign));
	}
}
