package compose.util;

import s0.n_2;
import s0.q_2;

/**
 * Each helper here opens R with its own id and closes with H on the single exit path; keep that
 * pairing if an early return is added.
 */
public abstract class ColorExtensionKt {
    public static final long toComposeColor(int colorRes, n_2 composer, int changed) {
        composer.R(35669913);
        if (q_2.H()) {
            q_2.Q(35669913, changed, -1, "com.example.groundservice.composewidget.util.toComposeColor (ColorExtension.kt:19)");
        }
        // Only the low slot of changed (mask 14, bits 1–3) is forwarded, since colorRes is the
        // only parameter.
        long color = g2.b_2.a(colorRes, composer, changed & 14);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return color;
    }
}
