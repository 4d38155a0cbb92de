/*
 * Copies a referral wallet's id to the clipboard under the "wallet_address" label when its row is
 * clicked.
 */
package com.ss.readcoin.sdk.views.fragments.walletinfo

import android.view.View
import com.ss.readcoin.sdk.model.RefWallet

class RefWalletClickListener(
    private val wallet: RefWallet,
    private val controller: WalletInfoController,
    private val owner: WalletInfoController
) : View.OnClickListener {
    override fun onClick(view: View) = owner.interactor.copyToClipboard(wallet.id, "wallet_address")
}
