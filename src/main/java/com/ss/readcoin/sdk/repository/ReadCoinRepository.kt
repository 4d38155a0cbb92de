/*
 * Combines a remote wallet API with a local object box of wallets. Remote create and restore calls
 * cache the returned wallet locally on success, while transactions are only posted remotely. The
 * remaining methods read, add, remove or observe the local box, and instances come only from
 * create.
 */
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
    private val readCoinService : WalletApi by lazy { WalletApi.createApi("") }

    private val walletBox: Box<Wallet> by lazy { WalletStore.getBox() }

    companion object {
        fun create() = ReadCoinRepository()
    }

    /**
     * The put is a side effect on success, so a subscriber receives the wallet after it is stored;
     * nothing is fetched until the Single is subscribed.
     */
    fun createWallet() : Single<Wallet> = this.readCoinService.getWallet().doOnSuccess { next ->
        walletBox.put(next)
    }

    fun restoreWallet(privateKeyHash: String) : Single<Wallet> = this.readCoinService.restoreWallet(
        privateKeyHash
    ).doOnSuccess { next ->
        with(WalletStore) { walletBox.save(next) }
    }

    fun makeTransaction(address: String, to: String, amount: Long) : Single<Transaction> = this.readCoinService.postTransaction(address, Transaction(
        to = RefWallet(id = to), amount = amount)) 

    fun isWalletsExist() : Boolean = !walletBox.isEmpty

    fun getWallet(address: String) : Wallet? = with(WalletStore) { walletBox.findByAddress(address) }

    /**
     * Returns false without saving when findByAddress already finds this id; otherwise returns
     * whatever save reports.
     */
    fun putWallet(wallet: Wallet) : Boolean {
        val walletStore = WalletStore
        return with(walletStore) {
            if (walletBox.findByAddress(wallet.id) == null) walletBox.save(wallet) else false
        }
    }

    /**
     * Emits the current list on subscribe and again whenever the box changes.
     */
    fun getWalletsObserver(): Observable<List<Wallet>> = RxQuery.observable(walletBox.query().build())

    fun getWallets() : List<Wallet> = with(WalletStore) { walletBox.getAll() }

    fun removeWallet(wallet: Wallet) : Boolean = walletBox.remove(wallet)

}
