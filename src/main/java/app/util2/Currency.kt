/*
 * Holds USD as a shared default currency code.
 */
package app.util2

object Currency {
    const val DEFAULT_CURRENCY = "USD"
}
