package wallet.select

import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Wallet

/**
 * A generic listener for receiving callbacks when the user selects either a wallet or recently contact.
 */
interface SelectionListener {

    /**
     * Notifies listeners of a wallet selection.
     *
     * @param wallet represents the [Wallet] the user selected.
     */
    fun onWalletSelected(wallet: Wallet)

    /**
     * Notifies listeners of a recently contact selection.
     *
     * @param refWallet represents the [RefWallet] the user selected
     */
    fun onRefWalletSelected(refWallet: RefWallet)

}
