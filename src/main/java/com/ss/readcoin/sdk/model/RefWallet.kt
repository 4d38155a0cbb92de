/*
 * Wallet reference whose id maps to the JSON key "_id"; balance defaults to -1.
 */
package com.ss.readcoin.sdk.model

import com.google.gson.annotations.SerializedName

class RefWallet(
    @SerializedName("_id")
    var id: String = "",
    val balance: Long = -1,
    var alias: String = ""
) : BaseModel()
