/*
 * Base for models whose toString emits Gson JSON; fromString parses JSON back into the reified
 * type T.
 */
package com.ss.readcoin.sdk.model

import com.google.gson.Gson

abstract class BaseModel {
    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        inline fun <reified T> fromString(jsonString: String): T {
            return Gson().fromJson(jsonString, T::class.java)
        }
    }
}
