/*
 * Builds an Epoxy list of recent RefWallet contacts to pick from, with a divider between contacts
 * and either an empty-state row or a loading row chosen by isLoading. The controller starts out
 * loading, and a click on a contact hands it to the interactor.
 */
package com.ss.readcoin.sdk.views.fragments.select.wallet

import android.view.View
import wallet.select.SelectionListener
import app.wallet.models.DividerModel2
import app.wallet.models.LoadingModel2
import app.wallet.models.NoItemModel
import app.wallet.models.WalletRefModel2
import com.airbnb.epoxy.EpoxyController
import com.ss.readcoin.sdk.model.RefWallet

class SelectWalletController(val interactor: SelectionListener) : EpoxyController() {

    private val recentlyContacts: MutableList<RefWallet> = mutableListOf()
    private var isLoading: Boolean = true

    override fun buildModels() {
        recentlyContacts.forEachIndexed { index, wallet ->

            val model = WalletRefModel2()
                .id(wallet.id)
                .address(wallet.id)
                .alias(wallet.alias)
                .hideAction(true)
                .clickItem(WalletSelectListener(wallet, this))

            model.addTo(this)

            // The divider goes after every contact except the last: with 3 contacts, dividers
            // follow index 0 and 1.
            DividerModel2()
                .id("contact_divider_$index")
                .addIf((index < (recentlyContacts.size - 1)), this)
        }

        // The empty row appears only after loading has finished with no contacts, so it never
        // shows at the same time as the loading row.
        NoItemModel()
            .id("no_item")
            .addIf(!isLoading && recentlyContacts.isEmpty(), this)

        LoadingModel2()
            .id("loading")
            .addIf(isLoading, this)
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        requestModelBuild()
    }

    fun setRecentlyContacts(friends: List<RefWallet>) {
        // This appends rather than replaces, so repeated calls add up.
        this.recentlyContacts.addAll(friends)
        requestModelBuild()
    }

    class WalletSelectListener(
        val wallet: RefWallet,
        val controller: SelectWalletController
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            controller.interactor.onRefWalletSelected(wallet)
        }
    }
}
