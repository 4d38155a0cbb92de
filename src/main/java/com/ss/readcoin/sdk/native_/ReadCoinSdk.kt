/*
 * Bridges Kotlin to a native library: setup goes through initializeOnce, which calls initialize
 * unless its flag is already set.
 */
package com.ss.readcoin.sdk.native_

import android.content.Context

object ReadCoinSdk {
    private var initialized = false // the native side is initialized only once

    init {
        // Runs on first access to the object, so the library is loaded before any external call.
        System.loadLibrary("sdk")
    }

    private external fun initialize(context: Context, privateKey: String): Unit

    external fun makeRequest(path: String, data: String, method: String): String

    external fun buildBody(data: String, walletKey: String): String


    fun initializeOnce(context: Context, privateKey: String) {
        if (!initialized) {
            initialize(context, privateKey)
            initialized = true
        }
    }
}
