package com.ss.readcoin.sdk.repository

import app.wallet.network.WalletApi
import app.wallet.store.WalletStore
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet
import io.objectbox.Box
import io.objectbox.rx3.RxQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ReadCoinRepository private constructor() {
    private val readCoinService : WalletApi by lazy { WalletApi.factory.create(apiPath = "") }

    private val walletBox: Box<Wallet> by lazy { WalletStore.instance.getBox() }

    companion object {
        fun create() = ReadCoinRepository()
    }

    /**
     * Every wallet the service returns is stored locally before it reaches the subscriber.
     */
    fun createWallet() : Single<Wallet> = this.readCoinService.getWallet().doOnSuccess { next ->
        walletBox.put(next)
    }

    fun restoreWallet(privateKeyHash: String) : Single<Wallet> = this.readCoinService.restoreWallet(
        privateKeyHash
    ).doOnSuccess { next ->
        walletBox.put(next)
    }

    fun makeTransaction(address: String, to: String, amount: Long) : Single<Transaction> = this.readCoinService.postTransaction(address, Transaction(
        to = RefWallet(walletId = to), amount = amount)) 

    fun isWalletsExist() : Boolean = !walletBox.isEmpty

    fun getWallet(address: String) : Wallet? = WalletStore.instance.findByAddress(walletBox, address)

    fun putWallet(wallet: Wallet) : Boolean {
        val walletStore = WalletStore.instance
        // A wallet whose id is already stored is left unchanged and reports false, so an existing
        // entry is never overwritten.
        return if (walletStore.findByAddress(walletBox, wallet.id) == null) {
            walletStore.save(walletBox, wallet)
        } else false
    }

    /**
     * Emits the full list of stored wallets again each time the wallet box changes.
     */
    fun getWalletsObserver(): Observable<List<Wallet>> = RxQuery.observable(walletBox.query().build())

    fun getWallets() : List<Wallet> = WalletStore.instance.getAll(walletBox)

    fun removeWallet(wallet: Wallet) : Boolean = walletBox.remove(wallet)

}
