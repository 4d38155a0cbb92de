/*
 * Wraps one Wallet entity and pairs each remote API call with a write to the local ObjectBox
 * store. The refresh, alias, referrer and transfer calls change the in-memory wallet when the
 * request succeeds and then persist it through WalletStore.save, which matches rows by address.
 * observeWallet returns a Flowable that, for each subscriber, reads the stored row, emits it, and
 * re-reads it on every change to the Wallet class. The API client and Box are built lazily on
 * first use, so WalletStore.initStore must have run before any method that touches box.
 */
package app.wallet.account

import app.wallet.network.WalletApi
import app.wallet.store.WalletStore
import com.ss.readcoin.sdk.model.Alias
import com.ss.readcoin.sdk.model.Price
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Referral
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet
import io.objectbox.Box
import io.objectbox.reactive.DataObserver
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Ref

class WalletAccount private constructor(private val wallet: Wallet) {

    companion object WalletAccountFactory {
        fun create(wallet: Wallet) = WalletAccount(wallet)
    }

    /**
     * Built once per account from the wallet's private key, on the first API call.
     */
    private val api by lazy { WalletApi.createApi(wallet.privateKey) }
    /**
     * BoxProvider is a Function0, so it serves as the lazy initializer. If getBox throws because
     * the store is not initialised, lazy caches nothing and the next access tries again.
     */
    private val box by lazy(BoxProvider)

    /**
     * Only balance, alias, refId and referrer are copied from the server copy, and all other local
     * fields are kept. The save runs in doOnSuccess, so it completes before subscribers see the
     * value. Note that subscribers receive the server's object, not the local wallet.
     */
    fun refresh(): Single<Wallet> {
        return api.restoreWallet(wallet.privateKeyHash)
            .doOnSuccess { newWallet ->
                wallet.apply {
                    balance = newWallet.balance
                    alias = newWallet.alias
                    refId = newWallet.refId
                    referrer = newWallet.referrer
                }
                // with(WalletStore) brings the Box extension functions into scope.
                with(WalletStore) { box.save(wallet) }
            }
    }

    fun updateAlias(alias: String): Single<Wallet> {
        // Lengths up to 20 are accepted and 21 is rejected. The error is returned as a failed
        // Single, so no network call is made and nothing is thrown.
        if (alias.length > 20)
            return Single.error(IllegalArgumentException("Alias must less than 20 character"))

        return api.setAlias(wallet.id, Alias(alias = alias))
            .map {
                // Emits the same local wallet instance, now carrying the alias from the response.
                wallet.also { wallet ->
                    wallet.alias = it.alias
                    with(WalletStore) { box.save(wallet) }
                }
            }
    }

    fun updateReferrer(refId: Long): Single<Wallet> {
        return api.setReferral(wallet.id, Referral(refId = refId))
            .map {
                wallet.also { wallet ->
                    wallet.referrer = it.wallet
                    with(WalletStore) { box.save(wallet) }
                }
            }
    }

    fun getRefWallets(): Single<List<RefWallet>> {
        return api.getWalletReferralList(wallet.id)
    }

    /**
     * The destination is sent as a RefWallet that holds only its id.
     */
    fun transfer(to: String, amount: Long): Single<Transaction> {
        return api.postTransaction(
            wallet.id,
            Transaction(to = RefWallet(id = to), amount = amount)
        )
            .doOnSuccess {
                // The balance is adjusted locally instead of being fetched again. For example, a
                // balance of 100 with an amount of 30 is saved as 70.
                wallet.apply { wallet.balance -= amount }
                with(WalletStore) { box.save(wallet) }
            }
    }

    fun getTransactions(page: Int = 1): Single<List<Transaction>> {
        return api.getTransactions(wallet.id, page)
    }

    fun getRefWalletsPage(page: Int = 1): Single<List<RefWallet>> {
        return api.getRecentlyContacts(wallet.id, page)
    }

    class WalletFlowable(private val account: WalletAccount) : FlowableOnSubscribe<Wallet> {

        //Run for every Flowable#subscribe
        override fun subscribe(emitter: FlowableEmitter<Wallet>) {
            // A shared mutable holder, so the observer compares each re-read against the value
            // last emitted to this subscriber.
            val lastWallet = Ref.ObjectRef<Wallet>()
            // rawId must refer to a stored row, because reload's non-null return type turns a
            // missing row into an exception.
            lastWallet.element = account.reload()
            val subscription = account.box.store.subscribe(Wallet::class.java)
                .observer(
                    WalletChangeObserver(this, lastWallet, emitter)
                )

            // The initial value is emitted after the observer is registered.
            emitter.onNext(lastWallet.element)
            // Disposing the Flowable unregisters the ObjectBox observer.
            emitter.setCancellable(CancelableAction(subscription::cancel))
        }

        class WalletChangeObserver(
            private val flowable: WalletFlowable,
            private val lastWallet: Ref.ObjectRef<Wallet>,
            private val emitter: FlowableEmitter<Wallet>
        ) : DataObserver<Class<Wallet>> {

            override fun onData(t: Class<Wallet>?) {
                val current = flowable.account.reload()
                // The comparison uses equals(), so changes to other Wallet rows that leave this
                // one equal emit nothing.
                if (current != lastWallet.element) {
                    emitter.onNext(current)
                    lastWallet.element = current
                }
            }
        }
    }

    private object BoxProvider : Function0<Box<Wallet>> {
        override fun invoke(): Box<Wallet> = WalletStore.getBox()
    }

    fun reload(): Wallet {
        return box.get(wallet.rawId)
    }

    fun observeWallet(): Flowable<Wallet> {
        // BUFFER keeps every emission for slow consumers instead of dropping any.
        return Flowable.create(WalletFlowable(this), BackpressureStrategy.BUFFER)
    }

    /**
     * The price is always requested in USD.
     */
    fun getPrice(): Single<Price> = api.getPrice("USD")


}
