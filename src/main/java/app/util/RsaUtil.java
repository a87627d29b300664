/*
 * Encrypts bytes with an RSA public key, and builds that key from a Base64 string holding an
 * X.509-encoded public key.
 */
package app.util;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaUtil {

    public static byte[] encrypt(byte[] data, PublicKey publishKey) {//公钥加密数据
        Cipher cipher;
        byte[] enBytes = null;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publishKey);
            // PKCS#1 padding caps the input at the key size minus 11 bytes, for example 245 bytes
            // for a 2048-bit key; longer input throws.
            enBytes = cipher.doFinal(data);
        } catch (Exception e) {
            // Any failure is only printed, so the method then returns null instead of throwing.
            e.printStackTrace();
        }
        return enBytes;
    }

    public static PublicKey loadPublicKey(String publicKeyStr) throws IOException, NoSuchAlgorithmException,
            InvalidKeySpecException {
        byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

}
