package pager

/** A position in page units that a page indicator reads while it lays out. */
class PageState(private val read: () -> Float) {
    val value: Float get() = read()
}

/** Receiver of a page indicator's selected item. */
interface PagerIndicatorScope
