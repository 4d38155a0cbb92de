/*
 * Pairs a wallet with a referral number. refId reads from the JSON key "referral" or "refId", and
 * a missing wallet reads as an empty string.
 */
package com.ss.readcoin.sdk.model

import com.google.gson.annotations.SerializedName

class Referral(
    @SerializedName("wallet")
    private val _wallet: String? = null,
    @SerializedName(value = "referral", alternate = ["refId"])
    val refId: Long,
) : BaseModel() {
    val wallet: String
        get() = _wallet ?: ""
}
