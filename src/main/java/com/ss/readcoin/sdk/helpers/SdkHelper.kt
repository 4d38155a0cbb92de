/*
 * Runs one-time SDK setup: it opens the wallet store and initializes the native SDK with the API
 * key from the config. When asked, and the store is empty, it also creates a first wallet. The
 * result goes to an optional InitializeCallback. isInitialized becomes true once setup ends,
 * whether it succeeded or failed. getWallet then looks up stored wallets by address.
 */
package com.ss.readcoin.sdk.helpers

import android.content.Context
import app.util2.ConfigFactory
import app.wallet.store.WalletStore
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.native_.ReadCoinSdk
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import io.reactivex.rxjava3.functions.Consumer

object SdkHelper {
    var isInitialized = false
        private set
    internal var isDebug: Boolean = false

    fun init(
        context: Context, autoGenerateWallet: Boolean, isDebug: Boolean,
        callback: InitializeCallback? = null
    ) {
        // The guard stops repeat setup only after isInitialized has been set by one of the
        // branches below.
        if (!isInitialized) {
            this.isDebug = isDebug
            val store = WalletStore
            store.initStore(context)
            // Initialize the SDK with the loaded config
            ReadCoinSdk.initializeOnce(context, (ConfigFactory.getApiKey(context)))
            // Create wallet if needed
            if (autoGenerateWallet && store.getBox().isEmpty()) {
                // Asynchronous path: isInitialized is set only when createWallet emits or fails,
                // so an init call made before then runs setup again.
                ReadCoinRepository.create().createWallet().subscribe(
                    InitSuccessConsumer(callback), InitErrorConsumer(callback)
                )
            } else {
                // Synchronous path: the callback fires before the flag is set, so a callback that
                // reads isInitialized still sees false.
                callback?.onComplete(true)
                isInitialized = true
            }
        }
    }

    fun getWallet(address: String): Wallet? {
        val walletStore = WalletStore
        return with(walletStore) { getBox().findByAddress(address) }
    }

    interface InitializeCallback {
        fun onComplete(isSuccess: Boolean)
    }

    private class InitSuccessConsumer(val callback: InitializeCallback?) : Consumer<Wallet> {
        override fun accept(t: Wallet?) {
            isInitialized = true
            callback?.onComplete(true)
        }
    }

    /**
     * A failed wallet creation still marks the SDK initialized, so later init calls do nothing;
     * the callback gets false.
     */
    private class InitErrorConsumer(val callback: InitializeCallback?) : Consumer<Throwable?> {
        override fun accept(t: Throwable?) {
            callback?.onComplete(false)
            isInitialized = true
        }
    }
}
