package app.wallet

import com.ss.readcoin.sdk.model.Wallet

/**
 * Represents the callback interface used to talk with whoever is listening about
 * which wallet is currently selected.
 */
interface WalletSelectionCallback {

    /**
     * Handles the event indicating a [wallet] was clicked.
     */
    fun onWalletSelected(wallet: Wallet)
}
