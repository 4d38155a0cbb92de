/*
 * Holds the transfer form's state (receiving wallet, amount, whether the wallet came from input,
 * and page status) in BehaviorProcessors, so each derived stream starts from a current value.
 * setWallet and setAmount feed those processors, and validWallet and canTransfer are built from
 * them. submitTransfer reads the latest wallet and amount, sets status to Ready, and returns a
 * Single that sets status back to Idle when it succeeds or fails. The nested factory looks up the
 * wallet by address before building the model.
 */
package app.wallet.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.state.PageState
import app.wallet.account.WalletAccount
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.processors.BehaviorProcessor

class TransferViewModel(
    private val repository: WalletAccount
) : ViewModel() {

    class WalletViewModelFactory(
        private val address: String,
        private val repository: ReadCoinRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // An unknown address throws here instead of building a model with no account.
            val wallet = repository.getWallet(address)
                ?: throw IllegalArgumentException("Could not find wallet with address `$address`")
            return TransferViewModel(WalletAccount.create(wallet)) as T
        }
    }

    /**
     * The default receiver has an empty id, so canTransfer stays false until setWallet supplies a
     * wallet with a non-empty id.
     */
    private val walletSubject = BehaviorProcessor.createDefault(RefWallet("", alias = ""))
    private val amountSubject = BehaviorProcessor.createDefault(0L)
    private val fromInputSubject = BehaviorProcessor.createDefault(true)
    private val statusSubject = BehaviorProcessor.createDefault<PageState>(PageState.Idle)

    /**
     * The wallet is offered before the flag because validWallet is triggered by the flag and takes
     * the latest wallet; in the other order it would pair the new flag with the previous wallet.
     */
    fun setWallet(receiver: RefWallet, fromInput: Boolean) {
        walletSubject.offer(receiver)
        fromInputSubject.offer(fromInput)
    }

    fun setAmount(amount: Long) { amountSubject.offer(amount) }

    /**
     * Compares against a freshly reloaded balance, and an equal amount counts as enough: amount
     * 100 with balance 100 gives true.
     */
    fun hasSufficientBalance(): Boolean = amountSubject.value <= repository.reload().balance

    /**
     * Ready is set as soon as this is called, but Idle is set only after the returned Single is
     * subscribed and finishes.
     */
    fun submitTransfer(): Single<Transaction> {
        val wallet = walletSubject.value
        val amount = amountSubject.value
        statusSubject.offer(PageState.Ready)
        return repository.transfer(wallet.id, amount)
            .doOnSuccess { statusSubject.offer(PageState.Idle) }
            .doOnError { statusSubject.offer(PageState.Idle) }
    }

    // Emits the wallet only when it was not set from input.
    val validWallet: Observable<RefWallet> = fromInputSubject
        .withLatestFrom(walletSubject, BiFunction { fromInput: Boolean, wallet: RefWallet -> fromInput to wallet })
        .filter { pair -> pair.first.not() }
        .map { pair -> pair.second }
        .distinctUntilChanged()
        .toObservable()

    /**
     * For example, wallet id "abc" with amount 0 gives false, and the same wallet with amount 5
     * gives true.
     */
    val canTransfer: Flowable<Boolean> = BehaviorProcessor.combineLatest(
        walletSubject, amountSubject, BiFunction { wallet: RefWallet?, amount: Long ->
            amount > 0 && wallet != null && wallet.id.isNotEmpty()
        }
    )

    val status: Observable<PageState> = statusSubject.toObservable()

    fun getWalletAndAmount(): Pair<RefWallet, Long> {
        return walletSubject.value to amountSubject.value
    }
}
