@file:JvmName("CustomeDlgBridges")

package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.util.LanguageTheme
import app.util.PainterExtensionKt
import com.elmefen.R
import compose.util.dimenToDp
import compose.util.dimenToSp
import compose.util.toComposeColor

/** The fixed bodies of the dialogs in CustomeDlgKt (they capture nothing, so each is made once). */
object CustomeDlgSingletons {
    private val oldAge: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.old_age_title), Modifier.align(Alignment.CenterHorizontally).padding(top = R.dimen.k.dimenToDp()),
            color = R.color.b.toComposeColor(), fontSize = R.dimen.i.dimenToSp(), fontWeight = FontWeight.Bold
        )
        Text(
            stringResource(R.string.old_age_message), Modifier.fillMaxWidth().padding(R.dimen.k.dimenToDp()),
            color = R.color.b.toComposeColor(), fontSize = R.dimen.n.dimenToSp(), textAlign = TextAlign.Center
        )
    }

    private val will: @Composable ColumnScope.() -> Unit = {
        Image(
            PainterExtensionKt.willIcon(currentComposer, 0), null,
            Modifier.align(Alignment.CenterHorizontally).padding(top = R.dimen.k.dimenToDp()).size(R.dimen.f.dimenToDp())
        )
        Text(
            LanguageTheme.INSTANCE.getLanguageTxt(currentComposer, 6).thanksTitle,
            Modifier.fillMaxWidth().padding(R.dimen.k.dimenToDp()),
            color = R.color.b.toComposeColor(), fontSize = R.dimen.i.dimenToSp(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
        )
    }

    /** Body of showOldAgeDlg: what the elder version is, under its title. */
    fun oldAgeContent(): Function3<ColumnScope, Composer, Int, Unit> = asJava(oldAge)

    /** Body of showWillDlg: the thanks icon and the thanks text. */
    fun willContent(): Function3<ColumnScope, Composer, Int, Unit> = asJava(will)

    // A composable lambda is the Function3 Java sees; a plain cast would check it for arity 1.
    @Suppress("UNCHECKED_CAST")
    private fun <T> asJava(lambda: Any): T = lambda as T
}

/** Kotlin form of CustomeDlgKt.showOldAgeDlg (the home screen's elder-version dialog). */
@Composable
fun showOldAgeDlg(visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    CustomeDlgKt.showOldAgeDlg(visible, onDismiss, onConfirm, currentComposer, 0, 0)
