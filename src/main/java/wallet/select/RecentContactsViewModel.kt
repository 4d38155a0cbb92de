/*
 * Loads the owner's recent contacts once as a Single. Any error is logged and replaced by an empty
 * list, so subscribers always get a success. The factory looks up the wallet by address, wraps it
 * with WalletAccount.create, and passes that account to the ViewModel.
 */
package wallet.select

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wallet.account.WalletAccount
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import io.reactivex.rxjava3.core.Single

/**
 * ViewModel class for viewing Recently contacts.
 */
internal class RecentContactsViewModel(private val repository: WalletAccount) : ViewModel() {

    /**
     * Returns a single stream for recently contacts.
     */
    val recentContacts: Single<List<RefWallet>> = repository.getRefWalletsPage()
        .doOnError { Log.d("SelectWalletViewModel", "Failed to get recently contacts", it) }
        .onErrorReturnItem(emptyList())

    class RecentContactsFactory(
        private val address: String,
        private val repository: ReadCoinRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // An unknown address fails here, when the ViewModel is first created, and not later
            // when contacts load.
            val wallet = repository.getWallet(address) ?: throw IllegalArgumentException(
                "Could not find wallet with address `$address`"
            )
            return RecentContactsViewModel(WalletAccount.create(wallet)) as T
        }
    }

}
