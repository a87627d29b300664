/*
 * Runs round trips for the app's two ciphers. The output of RsaUtil and Sm4Cipher is decrypted
 * with a standard JCE Cipher, which fixes the transformation and key each one must use. The RSA
 * test makes a fresh key pair and gives RsaUtil the Base64 text of the public key. It then
 * decrypts with the private key.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void rsaOutputDecryptsWithThePrivateKey() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        byte[] secret = RsaUtil.encrypt("13800001234".getBytes("UTF-8"), RsaUtil.loadPublicKey(publicKey));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertEquals("13800001234", new String(cipher.doFinal(secret), "UTF-8"));
    }

    @Test
    public void sm4OutputDecryptsWithTheKey() throws Exception {
        byte[] secret = Sm4Cipher.INSTANCE.encrypt("登机口 A12");
        // BC supplies SM4. Decryption succeeds only if Sm4Cipher uses ECB, PKCS7 padding and this
        // same key string.
        Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS7Padding", "BC");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_SM4_KEY_16B".getBytes("UTF-8"), "SM4"));
        assertEquals("登机口 A12", new String(cipher.doFinal(secret), "UTF-8"));
    }
}
