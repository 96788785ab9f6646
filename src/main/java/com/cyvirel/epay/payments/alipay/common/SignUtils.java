/*
 * Signs order text with an RSA private key given as Base64 PKCS8. The result is returned as a
 * single-line Base64 signature.
 */
package com.cyvirel.epay.payments.alipay.common;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 用商户私钥（PKCS8，Base64）对订单信息签名，RSA2 为 SHA256WithRSA，RSA 为 SHA1WithRSA
 */
public class SignUtils {

    public static String sign(String content, String privateKey, boolean rsa2) {
        try {
            // The key string is Base64-decoded first; a malformed string fails here and ends in
            // the catch block.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey priKey = KeyFactory.getInstance("RSA").generatePrivate(priPKCS8);
            java.security.Signature signature = java.security.Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(priKey);
            // Bytes are taken as UTF-8, so the server must verify over the same encoding.
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
