/*
 * Maps fiat codes to prices; a fiat with no entry yields 0.0.
 */
package com.ss.readcoin.sdk.model

class Price(
    private val price: Map<String, Double>
) : BaseModel() {
    fun getPrice(fiat: String): Double {
        return price[fiat] ?: 0.0
    }
}
