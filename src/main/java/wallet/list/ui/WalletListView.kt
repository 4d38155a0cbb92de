/*
 * Callbacks the wallet list asks its host for: create, restore, remove dialogs, wallet selection.
 */
package wallet.list.ui

import app.wallet.WalletSelectionCallback
import com.ss.readcoin.sdk.model.Wallet

interface WalletListView : WalletSelectionCallback {
    fun showCreateWalletDialog()
    fun showRestoreWalletDialog()
    fun showRemoveWalletDialog(wallet: Wallet)
}
