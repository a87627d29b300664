/*
 * Function object that ignores its argument and returns null.
 */
package app.home.view

internal object NullLambda : Function1<Any?, Nothing?> {

    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
