/*
 * Returns null for any item, so every grid entry gets a null content type.
 */
package app.home.view

object DepNullKeyLambda {
    operator fun invoke(item: Any?) = null
}
