/*
 * Wraps the repository for a wallets screen and tracks a page state in a processor that starts at
 * Idle. createWallet and restoreWallet set the state to Ready when they are called, before
 * anything subscribes. The returned Single sets it back to Idle on success or on error. Lookup,
 * removal and counting go straight to the repository.
 */
package wallet.list.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.state.PageState
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * ViewModel class for viewing wallets.
 */
internal class WalletViewModel(private val repository: ReadCoinRepository) : ViewModel() {

    /**
     * A BehaviorProcessor replays its latest value, so a late subscriber to stateObservable gets
     * the current state at once, which is Idle before any operation.
     */
    private val stateProcessor = BehaviorProcessor.createDefault<PageState>(PageState.Idle)

    /**
     * Returns a reactive stream for wallets.
     */
    val walletsObserver: Observable<List<Wallet>> = repository.getWalletsObserver()

    /**
     * Returns a reactive stream for the page states.
     */
    val stateObservable: Observable<PageState> = stateProcessor.toObservable()

    /**
     * Creates a new wallet.
     */
    fun createWallet(): Single<Wallet> {
        // Callers must subscribe to the returned Single, because only its success or error
        // callback sets the state back to Idle.
        stateProcessor.offer(PageState.Ready)
        return repository.createWallet()
            .doOnSuccess { stateProcessor.offer(PageState.Idle) }
            .doOnError { stateProcessor.offer(PageState.Idle) }
    }

    /**
     * Uses the same Ready-then-Idle state handling as createWallet, around restoring a wallet from
     * privateKey.
     */
    fun restoreWallet(privateKey: String): Single<Wallet> {
        stateProcessor.offer(PageState.Ready)
        return repository.restoreWallet(privateKey)
            .doOnSuccess { stateProcessor.offer(PageState.Idle) }
            .doOnError { stateProcessor.offer(PageState.Idle) }
    }

    /**
     * Gives the repository's result for address unchanged, including null.
     */
    fun findWallet(address: String): Wallet? = repository.getWallet(address)

    /**
     * Removes the given wallet.
     */
    fun removeWallet(wallet: Wallet): Boolean = repository.removeWallet(wallet)

    /**
     * Returns a number indicating how many wallets are available.
     */
    fun countWallets(): Int = repository.getWallets().size

    /**
     * create always builds a WalletViewModel from the stored repository and casts it unchecked to
     * T, whatever modelClass requests.
     */
    class Factory(private val repository: ReadCoinRepository) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WalletViewModel(repository) as T
        }
    }

}
