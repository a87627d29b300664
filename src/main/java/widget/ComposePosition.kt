package widget

/** Which edge a widget works from (refresh header/footer, slide menu). */
enum class ComposePosition { Start, End, Top, Bottom }
