/*
 * Address and alias pair parsed from JSON; a missing address reads as an empty string.
 */
package com.ss.readcoin.sdk.model

import com.google.gson.annotations.SerializedName

class Alias(
    @SerializedName("address")
    private val _address: String? = null,
    val alias: String
) : BaseModel() {
    val address: String
        get() = _address ?: ""
}
