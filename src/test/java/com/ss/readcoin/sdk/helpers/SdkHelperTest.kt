/*
 * Checks SdkHelper.init against the local wallet server. With autoGenerateWallet, it opens the
 * store, initializes the native library, stores one wallet with the server's starting balance of
 * 1000, and reports true once, even when called a second time. With the server stopped, it reports
 * false and stores nothing. Callback results are collected in order and waited for on the main
 * looper.
 */
package com.ss.readcoin.sdk.helpers

import app.wallet.store.WalletStore
import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.native_.ReadCoinSdk
import com.ss.readcoin.sdk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkHelperTest {
    @get:Rule
    val sdk = SdkTestRule()

    private val results = mutableListOf<Boolean>()
    private val callback = object : SdkHelper.InitializeCallback {
        override fun onComplete(isSuccess: Boolean) {
            results.add(isSuccess)
        }
    }

    @Test
    fun initOpensTheStoreInitializesTheLibraryAndCreatesTheFirstWalletOnce() {
        SdkHelper.init(sdk.app, autoGenerateWallet = true, isDebug = false, callback = callback)
        waitUntil("the callback") { results.isNotEmpty() }
        // A second init after the first completed; the assertion right after expects no second
        // callback.
        SdkHelper.init(sdk.app, autoGenerateWallet = true, isDebug = false, callback = callback)

        assertEquals(listOf(true), results)
        assertTrue(SdkHelper.isInitialized)
        assertTrue(ReadCoinSdk::class.java.getDeclaredField("initialized").apply { isAccessible = true }.getBoolean(null))
        val wallet = WalletStore.getBox().all.single()
        assertEquals(1000L, SdkHelper.getWallet(wallet.id)?.balance)
    }

    @Test
    fun initCallsBackFalseWhenTheFirstWalletCannotBeCreated() {
        // With the server closed, creating the first wallet cannot succeed.
        sdk.server.close()

        SdkHelper.init(sdk.app, autoGenerateWallet = true, isDebug = false, callback = callback)

        waitUntil("the callback") { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        assertEquals(0L, WalletStore.getBox().count())
    }
}
