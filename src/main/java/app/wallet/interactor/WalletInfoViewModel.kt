/*
 * Exposes a wallet, its referral wallets and a screen state to the wallet info screen, all driven
 * by BehaviorProcessors. Two counter processors seeded with 1 make wallet and refWallets load on
 * first subscription. refresh increments both counters so each stream loads again, and the counter
 * values themselves are ignored. stateProcessor records the Loading, Updating and Ready changes
 * made by the streams and by the update methods, and state replays the latest one to a new
 * subscriber.
 */
package app.wallet.interactor

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wallet.account.WalletAccount
import com.ss.readcoin.sdk.model.Price
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * Private, so instances come from WalletInfoViewModelFactory; the parameter called repository is a
 * WalletAccount built for one wallet.
 */
class WalletInfoViewModel private constructor(
    private val repository: WalletAccount
): ViewModel(){

    private val refreshTrigger = BehaviorProcessor.createDefault(1)
    private val reloadTrigger = BehaviorProcessor.createDefault(1)
    private val stateProcessor = BehaviorProcessor.createDefault<WalletInfoState>(WalletInfoState.ReadyState)

    val state: Observable<WalletInfoState> = stateProcessor.toObservable()

    /**
     * flatMap keeps earlier fetches running, so two quick refreshes can both deliver lists. Each
     * delivered list sets ReadyState, and a failed fetch yields an empty list instead of an error.
     */
    val refWallets: Flowable<List<RefWallet>> = refreshTrigger.flatMap {
        repository.getRefWallets().toFlowable()
            .onErrorReturn(EmptyWalletListOnError)
    }.doOnSubscribe { stateProcessor.offer(WalletInfoState.LoadingState) }
        .doOnNext { stateProcessor.offer(WalletInfoState.ReadyState) }

    /**
     * switchMap drops the previous combination on each reload. combineLatest emits only after
     * observeWallet, refresh and getPrice have each emitted, and then again on every later
     * observeWallet value.
     */
    val wallet: Flowable<Wallet> = reloadTrigger.switchMap {
        Flowable.combineLatest(
            repository.observeWallet(),
            repository.refresh().toFlowable(),
            repository.getPrice().toFlowable(),
            WalletPriceEstimator
        )
    }

    fun refresh(){
        refreshTrigger.offer(refreshTrigger.value + 1)
        reloadTrigger.offer(reloadTrigger.value + 1)
        stateProcessor.offer(WalletInfoState.UpdatingState)
    }

    fun updateAlias(alias: String): Single<Wallet> {
        // UpdatingState is set when the method is called, before anyone subscribes, and either
        // outcome sets ReadyState again.
        stateProcessor.offer(WalletInfoState.UpdatingState)
        return repository.updateAlias(alias)
            .doOnSuccess { stateProcessor.offer(WalletInfoState.ReadyState) }
            .doOnError { stateProcessor.offer(WalletInfoState.ReadyState) }
    }

    fun updateReferrer(refId: Long): Single<Wallet> {
        stateProcessor.offer(WalletInfoState.UpdatingState)
        return repository.updateReferrer(refId)
            .doOnSuccess { stateProcessor.offer(WalletInfoState.ReadyState) }
            .doOnError {
                Log.d("WalletInfoViewModel", "Failed to set referrer", it)
                stateProcessor.offer(WalletInfoState.ReadyState)
            }
    }

    sealed class WalletInfoState {
        object ReadyState : WalletInfoState()
        object LoadingState : WalletInfoState()
        object UpdatingState : WalletInfoState()
    }

    /**
     * This factory will manage the view model's repository creation and injection
     */
    class WalletInfoViewModelFactory(
        private val address: String,
        private val repository: ReadCoinRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A null lookup throws, so the factory builds no view model without a wallet.
            val wallet = repository.getWallet(address)
            if(null != wallet) {
                return WalletInfoViewModel(WalletAccount.create(wallet)) as T
            }
            throw IllegalArgumentException("Wallet not found. Address: $address")
        }
    }

    private object EmptyWalletListOnError : Function<Throwable, List<RefWallet>> {
        override fun apply(e: Throwable): List<RefWallet> {
            e.printStackTrace()
            return emptyList()
        }
    }

    private object WalletPriceEstimator : Function3<Wallet, Wallet, Price, Wallet> {
        override fun apply(wallet: Wallet, refreshed: Wallet, price: Price): Wallet {
            // The refreshed wallet only holds back emission until refresh completes. The estimate
            // is balance times the USD price, for example 2.5 × 4.0 = 10.0, written onto the
            // observed wallet, which is the object returned.
            wallet.estimatedPrice = (wallet.balance * price.getPrice("USD"))
            return wallet
        }
    }
}
