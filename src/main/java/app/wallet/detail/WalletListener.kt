/*
 * Callbacks for clicks on a wallet, an address or a transaction, which WalletFragment implements.
 */
package app.wallet.detail

import android.view.View
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet

interface WalletListener {
    fun onWalletClick(view: View, wallet: Wallet)
    fun onAddressClick(targetAddress: String)
    fun onTransactionClick(view: View, transaction: Transaction)
}
