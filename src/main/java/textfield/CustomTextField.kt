/*
 * Provides a multi-line text field built on BasicTextField with Material 3 decoration. It keeps
 * its own copy of the text, reports every change through onValueChange, and resyncs from value
 * whenever the caller supplies a new one. The decoration box adds an optional search icon, a clear
 * icon shown only while there is text, a scrolling placeholder, and indicator colors resolved from
 * color resource ids. The keyboard's Done action hides the soft keyboard. A hide function is also
 * handed to the caller through closeKeyBoard on every composition.
 */
package textfield

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.util.toComposeColor
import com.zenverio.groundservice.composewidget.R

/**
 * The caller owns value, and the field owns the edited text. A custom interactionSource lets the
 * caller observe focus and the other interactions that the decoration box also reacts to.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTextField(
    onValueChange: (String) -> Unit,
    value: String = "",
    modifier: Modifier = Modifier,
    placeholder: String = "",
    showLeadingIcon: Boolean = false,
    showClearIcon: Boolean = true,
    textColorId: Int = R.color.text_normal,
    cursorColorId: Int = R.color.accent,
    focusedIndicatorColorId: Int = R.color.accent,
    unfocusedIndicatorColorId: Int = R.color.hint,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    closeKeyBoard: (() -> Unit?) -> Unit
) {
    // 获取键盘控制器
    val keyboardController = LocalSoftwareKeyboardController.current
    // The local copy keeps typing responsive even if the caller is slow to pass the new value
    // back. The effect at the end overwrites it when value changes.
    var text by remember { mutableStateOf(value) }
    // 配置键盘选项，设置完成按钮
    val keyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Done
    )
    // 配置光标颜色
    val brush = SolidColor(cursorColorId.toComposeColor())
    // Runs on every recomposition. The caller receives a function that hides the soft keyboard and
    // can keep it to dismiss the keyboard later. If no keyboard controller is available, the
    // function does nothing.
    closeKeyBoard {
        keyboardController?.hide()
    }
    // Every edit updates the local text first and then reports the same string, so the caller
    // always sees what is displayed.
    BasicTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(text)
        },
        keyboardOptions = keyboardOptions, // 设置完成按钮
        // 点击完成时收起键盘
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        singleLine = false,
        modifier = Modifier.then(modifier),
        interactionSource = interactionSource,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            val value = text
            // 定义前置图标，如果显示的话
            val leadingIconContent = if (showLeadingIcon) {
                // A null icon lambda makes DecorationBox leave that slot empty.
                @Composable {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
            } else null
            // 定义后置图标，仅在有内容且允许清除时显示
            val trailingIconContent = if (showClearIcon && (text.isNotEmpty())) {
                // The clear icon appears only when showClearIcon is true and the local text is
                // non-empty. Tapping it sets the text to an empty string and reports that to the
                // caller. Passing a null indication removes the visual press feedback.
                @Composable {
                    Icon(
                        painter = painterResource(R.drawable.ic_clear),
                        contentDescription = null,
                        modifier = Modifier.clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ) { text = ""; onValueChange(text) }
                    )
                }
            } else null

            val placeholderContent: @Composable () -> Unit = {
                Text(
                    text = placeholder,
                    modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                    color = R.color.hint.toComposeColor(),
                    fontSize = 12.sp
                )
            }
            val colors = TextFieldDefaults.colors(
                focusedTextColor = textColorId.toComposeColor(),
                unfocusedTextColor = textColorId.toComposeColor(),
                focusedIndicatorColor = focusedIndicatorColorId.toComposeColor(),
                unfocusedIndicatorColor = unfocusedIndicatorColorId.toComposeColor()
            )
            // 使用Compose标准的内部装饰盒子
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholderContent,
                leadingIcon = leadingIconContent,
                trailingIcon = trailingIconContent,
                colors = colors,
                contentPadding = contentPadding ?: PaddingValues(horizontal = 10.dp)
            )
        }
    )

    // The effect is keyed on value. For example, if the caller holds "ab" and the user types
    // "abc", a caller that passes "abc" back restarts the effect with no visible change. A caller
    // that keeps passing "ab" never changes the key, so "abc" stays on screen.
    LaunchedEffect(value) {
        text = value
    }
}
