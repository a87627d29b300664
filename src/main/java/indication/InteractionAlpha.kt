package indication

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction

/** The indicator's alpha while hovered, focused or dragged. */
class InteractionAlpha(val hoveredAlpha: Float, val focusedAlpha: Float, val draggedAlpha: Float)

/** Fade-in for the interaction that has just started: quick for focus and drag, slower for hover. */
internal fun incomingAnimationSpecFor(interaction: Interaction): AnimationSpec<Float> = when (interaction) {
    is HoverInteraction.Enter -> tween(durationMillis = 90, easing = LinearEasing)
    is FocusInteraction.Focus, is DragInteraction.Start -> tween(durationMillis = 45, easing = LinearEasing)
    else -> tween(durationMillis = 15, easing = LinearEasing)
}

/** Fade-out for the interaction that has just ended. */
internal fun outgoingAnimationSpecFor(interaction: Interaction?): AnimationSpec<Float> = when (interaction) {
    is HoverInteraction.Enter, is FocusInteraction.Focus, is DragInteraction.Start -> tween(durationMillis = 150, easing = LinearEasing)
    else -> tween(durationMillis = 0)
}
