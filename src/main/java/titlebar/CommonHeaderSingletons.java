/*
 * Holds one shared composable lambda around HeaderLambda, which commonTitleView uses as its header
 * content when the caller passes none.
 */
package titlebar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

/* compiled from: CommonHeaderView.kt */
public final class CommonHeaderSingletons {
    public static final CommonHeaderSingletons INSTANCE = new CommonHeaderSingletons();
    public static Function3 headerLambda = ComposableLambdaKt.composableLambdaInstance(-200887163, false, HeaderLambda.INSTANCE);

    public final Function3 getHeaderLambda() {
        return headerLambda;
    }
}
