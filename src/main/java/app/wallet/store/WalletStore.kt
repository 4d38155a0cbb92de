/*
 * Holds a single ObjectBox store for Wallet entities and adds Box<Wallet> extensions that key
 * wallets by their string id (address) rather than by the numeric row id. initStore must be called
 * before getBox, and later calls to initStore do nothing. save looks up an existing row by address
 * and reuses its row id, so put overwrites that row rather than adding a second one. The generic
 * observe extension wraps an entity in a Flowable that re-reads its row whenever any entity of
 * that class changes.
 */
package app.wallet.store

import android.content.Context
import com.ss.readcoin.sdk.model.MyObjectBox
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.model.Wallet_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.DebugFlags
import io.objectbox.query.QueryBuilder
import io.objectbox.reactive.DataObserver
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import kotlin.jvm.internal.Ref

object WalletStore {

    private var initialized = false
    private var store: BoxStore? = null

    fun getBox(): Box<Wallet> {
        return store?.boxFor(Wallet::class.java)
            ?: throw RuntimeException("ObjectBox store is not initialized")
    }

    fun initStore(context: Context) {
        if (!initialized) {
            // The application context is passed, so the store is tied to the process-wide context
            // and not to the caller's.
            store = MyObjectBox.builder().androidContext(context.applicationContext)
                .debugFlags(DebugFlags.LOG_QUERY_PARAMETERS)
                .build()
            initialized = true
        }
    }

    fun Box<Wallet>.findByAddress(address: String): Wallet? {
        // Matches the address exactly and case-sensitively, and returns null when no row matches.
        // use closes the query after it is read.
        return query().equal(Wallet_.id, address, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().use { it.findUnique() }
    }

    fun Box<Wallet>.getAll() = all

    fun Box<Wallet>.save(wallet: Wallet): Boolean {
        // Reuse the stored row id so put() updates the existing wallet
        val old = findByAddress(wallet.id)
        if (old != null) {
            wallet.rawId = old.rawId
        }
        // Returns true only when put reports a nonzero row id.
        return put(wallet) != 0L
    }

    fun Box<Wallet>.removeByAddress(address: String) {
        val old = findByAddress(address)
        // Does nothing if no wallet has that address.
        if (old != null) remove(old)
    }

    fun Box<Wallet>.removeAll() {
        // Box's own removeAll member takes precedence over this extension, so the call deletes all
        // rows instead of recursing.
        removeAll()
    }

    /**
     * The reified T supplies the runtime class that the store subscription needs.
     */
    inline fun <reified T> Box<T>.observe(entity: T): Flowable<T> {
        return Flowable.create(
            WalletObservable(this, entity, T::class.java),
            BackpressureStrategy.BUFFER)
    }

    class WalletObservable<T>(
        private val box: Box<T>,
        private val obj: T,
        private val entityClass: Class<T>
    ) : FlowableOnSubscribe<T> {

        //Run for every Flowable#subscribe
        override fun subscribe(emitter: FlowableEmitter<T>) {
            val lastValue = Ref.ObjectRef<T?>()
            // Seeded with the given object, so a re-read that equals it is not emitted again.
            lastValue.element = obj
            // The row id is read once when the subscriber subscribes, and every later emission
            // tracks that row.
            val id = box.getId(obj)
            val store = box.store
            val subscription = store.subscribe(entityClass)
                .observer(object : DataObserver<Class<T>> {
                    override fun onData(changedClass: Class<T>) {
                        // Any change to the entity class triggers this, so the row is re-read and
                        // only emitted when it differs from the last value; a removed row emits
                        // nothing.
                        val current = box.get(id)
                        if (current != null && lastValue.element != current) {
                            emitter.onNext(current)
                            lastValue.element = current
                        }
                    }
                })
            // The first emission is the object as passed in, not a fresh read from the box.
            emitter.onNext(obj)
            emitter.setCancellable(CancelableAction(subscription::cancel))
        }


    }

}
