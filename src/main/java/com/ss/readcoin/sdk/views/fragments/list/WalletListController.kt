/*
 * Builds an Epoxy list of the user's wallets: the current wallet comes first with its action
 * hidden, then a divider, then every other wallet with a close icon, then rows for creating and
 * restoring a wallet. State lives in the wallets list and currentWallet, and all clicks are passed
 * to the interactor. setCurrentWallet does not request a rebuild, so it should be called before
 * addWallets or addWallet for the change to appear.
 */
package com.ss.readcoin.sdk.views.fragments.list

import android.view.View
import wallet.list.ui.WalletListView
import app.wallet.models.DividerModel2
import app.wallet.models.SimpleActionItemModel
import app.wallet.models.WalletRefModel2
import app.util2.DimensionUtils
import com.airbnb.epoxy.EpoxyController
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.model.Wallet

class WalletListController(val interactor: WalletListView) : EpoxyController() {

    private val wallets: MutableList<Wallet> = mutableListOf()
    private var currentWallet: Wallet? = null

    override fun buildModels() {
        // When no current wallet is set, the id falls back to "no_wallet" and address and alias to
        // empty strings, so this top row is always built.
        WalletRefModel2()
            .id(currentWallet?.id ?: "no_wallet")
            .address(currentWallet?.id ?: "")
            .alias(currentWallet?.alias ?: "")
            .hideAction(true)
            .addTo(this)


        DividerModel2()
            .id("divider_current_wallet")
            .setVerticalSpacing(DimensionUtils.dpToPx(16).toInt())
            .addTo(this)

        wallets.forEach { wallet ->
            if (wallet.id != currentWallet?.id) {
                WalletRefModel2()
                    .id(wallet.id)
                    .address(wallet.id)
                    .alias(wallet.alias)
                    .setIconRes(R.drawable.baseline_close_black_18dp)
                    .clickAction(WalletItemDeleteListener(wallet, this, this))
                    .clickItem(WalletItemClickListener(wallet, this, this))
                    .addTo(this)
            }
        }
        SimpleActionItemModel()
            .id("item_create_wallet")
            .withText("Create new wallet")
            .withIconRes(R.drawable.baseline_add_black_24dp)
            .withClickListener { interactor.showCreateWalletDialog() }
            .addTo(this)

        SimpleActionItemModel()
            .id("item_store_wallet")
            .withText("Restore wallet from private key")
            .withIconRes(R.drawable.baseline_settings_backup_restore_black_24dp)
            .withClickListener { interactor.showRestoreWalletDialog() }
            .addTo(this)
    }

    /**
     * Only stores the wallet and requests no rebuild; it shows up on the next build, for example
     * the one started by addWallets.
     */
    fun setCurrentWallet(wallet: Wallet) {
        this.currentWallet = wallet
    }

    fun addWallets(wallets: List<Wallet>) {
        // Clearing first makes this a full replacement of the list rather than an append.
        this.wallets.clear()
        this.wallets.addAll(wallets)
        requestModelBuild()
    }

    fun addWallet(wallet: Wallet, position: Int) {
        // The position must be in 0..size, or add throws IndexOutOfBoundsException.
        this.wallets.add(position, wallet)
        requestModelBuild()
    }

    class WalletItemDeleteListener(
        val wallet: Wallet,
        val listController: WalletListController,
        val controller: WalletListController
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Only asks the interactor to show a removal dialog; the wallets list is not changed
            // here.
            controller.interactor.showRemoveWalletDialog(wallet)
        }
    }

    class WalletItemClickListener(
        val wallet: Wallet,
        val listController: WalletListController,
        val controller: WalletListController
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            controller.interactor.onWalletSelected(wallet)
        }
    }
}
