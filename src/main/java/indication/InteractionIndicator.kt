/*
 * Keeps a list of the hover, focus and drag interactions that are still active, and animates one
 * alpha value toward a level chosen for the newest of them, or back to zero when none remain.
 * handleInteraction matches each end event to its start event, updates the list, and launches the
 * alpha animation in the caller's scope. draw only reads the current animated alpha and paints a
 * filled circle in the given color at that alpha. When bounded is true, the circle is clipped to
 * the draw area. Because the two methods share animatedAlpha, draw shows an overlay only after
 * handleInteraction has been called for the matching events.
 */
package indication

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InteractionIndicator(
    private val bounded: Boolean,
    private val configProvider: () -> InteractionAlpha
) {

    /**
     * An [Animatable] for the alpha of the indication. This will animate between 0.0 and the value
     * provided by the correct [InteractionAlpha], depending on the last interaction type
     * received.
     */
    private val animatedAlpha = Animatable(0f)
    /**
     * The newest interaction whose target alpha was last animated to, or null once the alpha is
     * heading back to zero. It is compared with the list's last entry so that no animation is
     * relaunched when the newest interaction stays the same.
     */
    private var currentInteraction: Interaction? = null
    /**
     * Active interactions in arrival order. Exit, Unfocus, Stop and Cancel remove the exact Enter,
     * Focus or Start object they carry, so entries can leave from the middle of the list.
     */
    private val interactions = mutableListOf<Interaction>()

    fun draw(
        drawScope: DrawScope,
        radius: Float,
        color: Color
    ) {
        val alpha = animatedAlpha.value
        // At zero alpha, the resting state, nothing is drawn at all.
        if (alpha > 0f) {
            val c = color.copy(alpha = alpha)
            if (bounded) {
                val rect = drawScope.size
                val width = rect.width
                val height = rect.height
                val op = ClipOp.Intersect
                val drawContext = drawScope.drawContext
                val size = drawContext.size
                // The save, clip and restore steps confine the circle to the rectangle from (0,0)
                // to the scope size, so a radius larger than the bounds cannot spill outside. The
                // restore drops the clip for later drawing, and the saved size is written back
                // afterwards.
                drawContext.canvas.save()
                drawContext.transform.clipRect(0f, 0f, width, height, op)
                drawScope.drawCircle(color = c, radius = radius)
                drawContext.canvas.restore()
                drawContext.size = size
            } else {
                drawScope.drawCircle(color = c, radius = radius)
            }
        }
    }

    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        // Interaction types not listed here, such as presses, return early and leave the list, the
        // alpha and currentInteraction untouched.
        when (interaction) {
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
            else -> return
        }
        // Only the most recent remaining interaction decides the target alpha
        val lastInteraction = interactions.lastOrNull()
        // If focus is on top and an older hover exits, the last entry is still the focus, so no
        // new animation starts.
        if (lastInteraction != currentInteraction) {
            if (lastInteraction != null) {
                val config = configProvider()
                val target = when (lastInteraction) {
                    is HoverInteraction.Enter -> config.hoveredAlpha
                    is DragInteraction.Start -> config.draggedAlpha
                    is FocusInteraction.Focus -> config.focusedAlpha
                    else -> 0f
                }
                val spec = incomingAnimationSpecFor(lastInteraction)
                // Calling animateTo on the same Animatable cancels any animation already running,
                // so the latest target wins.
                scope.launch {
                    animatedAlpha.animateTo(target, spec)
                }
            } else {
                // This branch is reached only when currentInteraction is non-null and the list is
                // now empty. The interaction being left is passed so that the fade-out spec can
                // depend on it.
                val spec = outgoingAnimationSpecFor(currentInteraction)
                scope.launch {
                    animatedAlpha.animateTo(0f, spec)
                }
            }
            currentInteraction = lastInteraction
        }
    }
}
