/*
 * Holds one transfer between two RefWallets. Nullable backing fields sit behind non-null getters,
 * which fall back to an empty string, a blank RefWallet or the current Date. toString serializes
 * through a TargetAdapter for RefWallet. That adapter writes each wallet either as its bare id or
 * as an object with "_id" and "alias".
 */
package com.ss.readcoin.sdk.model

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.util.Date

class Transaction(
    private val _id: String? = null,
    @SerializedName("from")
    private val _from: RefWallet? = null,
    @SerializedName("to")
    val to: RefWallet,
    @SerializedName(value = "send", alternate = ["amount"])
    val amount: Long,
    @SerializedName("type") private val _type: String? = null,
    @SerializedName("createdAt") private val _createdAt: Date? = null
) : BaseModel() {
    val id: String
        get() = _id ?: ""
    val from: RefWallet
        get() = _from ?: RefWallet()
    val type: String
        get() = _type ?: ""
    val createdAt: Date
        get() = _createdAt ?: Date()

    override fun toString(): String {
        return toString(false)
    }

    /**
     * A fresh adapter is registered on each call, so the flag never carries over between calls.
     * With false, both wallets become plain strings, e.g. "to":"w1" for a wallet whose id is w1.
     */
    fun toString(keepWalletObject: Boolean): String {
        val targetAdapter = TargetAdapter()
        targetAdapter.keepWalletSerialize = keepWalletObject
        return GsonBuilder()
            .registerTypeAdapter(RefWallet::class.java, targetAdapter)
            .create()
            .toJson(this)
    }

    class TargetAdapter : TypeAdapter<RefWallet>() {
        var keepWalletSerialize: Boolean = false

        override fun write(out: JsonWriter, value: RefWallet?) {
            if (value != null) {
                // The object form keeps only _id and alias; balance is never written.
                if (keepWalletSerialize) {
                    out.beginObject()
                    out.name("_id")
                    out.value(value.id)
                    out.name("alias")
                    out.value(value.alias)
                    out.endObject()
                } else {
                    // Compact form: the wallet collapses to its id string.
                    out.value(value.id)
                }
            } else {
                out.nullValue()
            }
        }

        /**
         * Builds a RefWallet from one JSON object, taking its "_id" and "alias" string fields.
         */
        override fun read(`in`: JsonReader?): RefWallet? {
            if (`in` != null) {
                val wallet = RefWallet()
                `in`.beginObject()
                while (`in`.hasNext()) {
                    when (`in`.nextName() ?: continue) {
                        "_id" -> wallet.id = `in`.nextString()
                        "alias" -> wallet.alias = `in`.nextString()
                    }
                }
                `in`.endObject()
                // A wallet with an empty id counts as absent, so null is returned.
                if (wallet.id.isNotEmpty()) {
                    return wallet
                }
            }
            return null
        }
    }
}
