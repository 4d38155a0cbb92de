/*
 * ObjectBox entity for a locally stored wallet. rawId is the database key, and the string id is
 * indexed for lookups. estimatedPrice is a transient field, so neither ObjectBox nor Gson stores
 * it.
 */
package com.ss.readcoin.sdk.model

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

@Entity
open class Wallet(
    @Id
    var rawId: Long = 0L,
    @SerializedName("_id")
    @Index
    var id: String = "",
    var privateKey: String = "",
    var privateKeyHash: String = "",
    var balance: Long = -1,
    var alias: String = "",
    var refId: Long = -1L,
    var referrer: String? = null,
    @Transient var estimatedPrice: Double = 0.0
) : BaseModel() {
    /**
     * Display name: the alias if it is set, otherwise the id.
     */
    val name: String get() = if (alias.isNotEmpty()) alias else id

    val isSetReferrer: Boolean
        get() = !referrer.isNullOrEmpty()

    /**
     * Equality compares only id, balance, alias and referrer. rawId, the key fields, refId and
     * estimatedPrice are ignored, and a null or non-Wallet argument gives false.
     */
    override fun equals(other: Any?): Boolean {
        val wallet = other as? Wallet
        return (wallet?.id == this.id) && (wallet?.balance == this.balance) && (wallet?.alias == this.alias) && (wallet?.referrer == this.referrer)
    }
}
