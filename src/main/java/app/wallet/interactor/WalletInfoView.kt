package app.wallet.interactor

import com.ss.readcoin.sdk.model.Wallet

/**
 * Actions the wallet screen asks its host to perform; implementations do nothing when detached
 * from a context.
 */
interface WalletInfoView {
    /**
     * Copy a text to clipboard
     */
    fun copyToClipboard(content: String, label: String)
    /**
     * Update wallet alias
     */
    fun showAliasDialog(wallet: Wallet)
    /**
     * Update wallet referrer
     */
    fun showReferrerDialog()
}
