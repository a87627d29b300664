/*
 * Encrypts strings with SM4 under a fixed key, using a Bouncy Castle provider that is installed
 * when the class loads.
 */
package app.util;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class Sm4Cipher {
    private static final String key = "YOUR_SM4_KEY_16B";

    public static final Sm4Cipher INSTANCE = new Sm4Cipher();

    static {
        // Removing whatever is registered as BC first makes the newly added Bouncy Castle provider
        // the one found under that name.
        Security.removeProvider("BC");
        Security.addProvider(new BouncyCastleProvider());

    }


    private Sm4Cipher() {

    }


    public final byte[] encrypt(String data) {
        try {
            //SM4实现加密
            Intrinsics.checkNotNullParameter(data, "data");
            // The key's UTF-8 bytes must number exactly 16 to form SM4's 128-bit key.
            SecretKeySpec sm4Key = new SecretKeySpec(key.getBytes(Charsets.UTF_8), "SM4");
            // PKCS7 padding rounds the output up to the next 16-byte block, so a 20-byte UTF-8
            // input yields 32 bytes and a 16-byte input also yields 32.
            Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sm4Key);
            byte[] cipherText = cipher.doFinal(data.getBytes(Charsets.UTF_8));
            Intrinsics.checkNotNullExpressionValue(cipherText, "doFinal(...)");
            return cipherText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
