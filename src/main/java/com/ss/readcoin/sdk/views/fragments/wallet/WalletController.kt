/*
 * Builds an Epoxy wallet detail screen: a wallet info card, a "Recent Transactions" header, then
 * each transaction marked as sent or received relative to the shown wallet, with dividers and an
 * empty-state or loading row. Setting wallet and the transaction and loading mutators request a
 * rebuild, except refresh, which only resets state. Clicks on the card, a counterpart address or a
 * transaction go to the interactor. The item at adapter position 0 is treated as the sticky
 * header.
 */
package com.ss.readcoin.sdk.views.fragments.wallet

import android.view.View
import app.wallet.detail.WalletListener
import app.wallet.models.DividerModel2
import app.wallet.models.HeaderCenterModel2
import app.wallet.models.LoadingModel2
import app.wallet.models.NoItemModel
import app.wallet.models.TransactionModel
import app.wallet.models.TransactionModel2
import app.wallet.models.WalletInfoModel
import app.wallet.models.WalletInfoModelGenerated
import app.util2.DimensionUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet

class WalletController(val interactor: WalletListener) : EpoxyController(), StickyHeaderCallbacks {

    /**
     * The setter rebuilds, so assigning a wallet redraws the screen right away.
     */
    var wallet: Wallet? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    private val transactions: MutableList<Transaction> = mutableListOf()
    private var isLoading: Boolean = true

    fun addTransactions(_transactions: List<Transaction>) {
        // Incoming items whose id already exists in the list are dropped, but duplicates within
        // the incoming batch itself are not checked.
        this.transactions.addAll(_transactions.filterNot {
            this.transactions.any{ t -> t.id == it.id }
        })
        requestModelBuild()
    }

    fun appendTransaction(position: Int, transaction: Transaction) {
        // Inserted at the given index with no id check; the index must be in 0..size.
        this.transactions.add(position, transaction)
        requestModelBuild()
    }

    override fun buildModels() {
        // With no wallet set, only the loading row (if isLoading) is built, and the card, header
        // and transactions are skipped.
        val currentWallet: Wallet = wallet ?: return run {
            LoadingModel2()
                .id("loading")
                .addIf(isLoading, this)
        }

        WalletInfoModelGenerated()
            .id(currentWallet.id)
            .address(currentWallet.id)
            .alias(currentWallet.alias)
            .balance(currentWallet.balance)
            .estimatedPrice(currentWallet.estimatedPrice)
            .action(
                WalletInfoModel.ActionItem(
                    icon = R.drawable.baseline_chevron_right_black_24dp,
                    onClickListener = View.OnClickListener {view ->
                        interactor.onWalletClick(view, currentWallet)
                    }
                )
            )
            .addTo(this)

        HeaderCenterModel2()
            .id("header_recent_transactions")
            .title("Recent Transactions")
            .topSpacing(DimensionUtils.dpToPx(32).toInt())
            .bottomSpacing(DimensionUtils.dpToPx(32).toInt())
            .addTo(this)

        transactions.forEachIndexed { index, transaction ->

            val (wallet, type) = if (transaction.from.id == currentWallet.id) {
                transaction.to to TransactionModel.TransactionType.SEND
            } else {
                transaction.from to TransactionModel.TransactionType.RECEIVE
            }

            val model = TransactionModel2()
                .id(transaction.id)
                .setDate(transaction.createdAt)
                .setType(type)
                .amount(transaction.amount)
                .setWallet(wallet)
                .clickCopyAddress(
                    TransactionWalletClickListener(
                        transaction,
                        type,
                        wallet,
                        this,
                        this
                    )
                )
                .clickTransaction(
                    TransactionClickListener(
                        transaction,
                        type,
                        wallet,
                        this,
                        this
                    )
                )
                model.addTo(this)

            // For 3 transactions, dividers follow index 0 and 1 but not the last row.
            DividerModel2()
                .id("divider_transaction_$index")
                .addIf((index < (transactions.size - 1)), this)
        }

        // The empty row appears only once loading has finished with no transactions.
        NoItemModel()
            .id("no_item")
            .addIf(!isLoading && transactions.isEmpty(), this)

        LoadingModel2()
            .id("loading")
            .addIf(isLoading, this)
    }

    val walletId: String
        get() = wallet?.id ?: ""

     fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        requestModelBuild()
    }

    /**
     * This requests no rebuild, so the cleared list appears only on the next build, for example
     * one started by setLoading or addTransactions.
     */
    fun refresh() {
        this.transactions.clear()
        this.isLoading = true
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Position 0 is the wallet info card when a wallet is set, or the loading row when none is
        // set.
        return position == 0
    }

    class TransactionWalletClickListener(
        val transaction: Transaction,
        val type: TransactionModel.TransactionType,
        val wallet: RefWallet,
        val listController: WalletController,
        val controller: WalletController
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Passes the id of the counterpart wallet chosen in buildModels, not the id of the
            // shown wallet.
            controller.interactor.onAddressClick(wallet.id)
        }
    }

    class TransactionClickListener(
        val transaction: Transaction,
        val type: TransactionModel.TransactionType,
        val wallet: RefWallet,
        val listController: WalletController,
        val controller: WalletController
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            controller.interactor.onTransactionClick(view, transaction)
        }
    }
}
