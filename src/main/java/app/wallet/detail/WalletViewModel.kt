/*
 * Holds one wallet account and exposes two Rx streams. One turns page numbers from requestPage
 * into lists of transactions. The other emits the wallet with a USD estimate and restarts whenever
 * page 1 is requested. The factory looks the wallet up by address first.
 */
package app.wallet.detail

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wallet.account.WalletAccount
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.subjects.BehaviorSubject

@SuppressLint("CheckResult")
internal class WalletViewModel private constructor(private val repository: WalletAccount) :
    ViewModel() {
    class WalletViewModelFactory(
        private val address: String,
        private val repository: ReadCoinRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // No wallet for the address throws, so the fragment fails on its first viewModel
            // access.
            val wallet = repository.getWallet(address)
                ?: throw IllegalArgumentException("Wallet with address $address not found")
            val accountData = WalletAccount.create(wallet)
            return WalletViewModel(accountData) as T
        }
    }

    /**
     * Both start at 1, so a new subscriber gets page 1 and a wallet load at once.
     */
    private val pageRequests = BehaviorSubject.createDefault(1)
    private val refreshTrigger = BehaviorProcessor.createDefault(1)
    /**
     * flatMapSingle runs page fetches concurrently and emits in completion order, and errors
     * become empty lists so the stream survives.
     */
    private val transactionsFlow = pageRequests.flatMapSingle {
        repository.getTransactions(it)
            .doOnError { e -> Log.d("TransactionError", "Failed to get transactions", e) }
            .onErrorReturnItem(emptyList())
    }.toFlowable(BackpressureStrategy.BUFFER)
    val transactions: Flowable<List<Transaction>>
        get() = transactionsFlow

    @SuppressLint("CheckResult")
    val walletFlow: Flowable<Wallet> = refreshTrigger.switchMap {
        Flowable.combineLatest(
            repository.observeWallet(),
            repository.refresh().toFlowable(),
            repository.getPrice().toFlowable()
        ) { wallet, _, price ->
            wallet.apply { estimatedPrice = balance * price.getPrice("USD") }
        }
    }

    fun requestPage(page: Int) {
        pageRequests.onNext(page)
        // Requesting the first page also reloads the wallet itself
        if (page == 1) {
            // The value is never null after createDefault(1), and adding 1 makes each trigger
            // distinct, for example going from 1 to 2.
            refreshTrigger.offer(refreshTrigger.value!! + 1)
        }
    }
}
