package titlebar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter

/** The common header ([CommonHeaderViewKt.commonTitleView]) with no trailing content. */
@Composable
fun TitleBar(title: String, titleColor: Int, backgroundColor: Int, titleSize: Int, iconColor: Int, backIcon: Painter?, onBack: () -> Unit) =
    CommonHeaderViewKt.commonTitleView(title, titleColor, backgroundColor, titleSize, iconColor, backIcon, onBack, null, currentComposer, 0, 128)
