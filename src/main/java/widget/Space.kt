package widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A horizontal gap of [size] dp in a row. */
@Composable
fun Space(size: Int) = Spacer(Modifier.width(size.dp))
