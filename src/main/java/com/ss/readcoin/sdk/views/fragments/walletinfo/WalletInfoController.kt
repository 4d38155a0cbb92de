package com.ss.readcoin.sdk.views.fragments.walletinfo

import android.view.View
import app.config.DimensionUtils
import app.wallet.interactor.WalletInfoView
import app.wallet.models.DividerModel_
import app.wallet.models.HeaderCenterModel_
import app.wallet.models.LoadingModel_
import app.wallet.models.NoItemModel_
import app.wallet.models.ReferrerModel_
import app.wallet.models.WalletDetailsModel_
import app.wallet.models.WalletInfoModel
import app.wallet.models.WalletInfoModel_
import app.wallet.models.WalletRefModel_
import com.airbnb.epoxy.EpoxyController
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Wallet

/**
 * Rows other than the no-item and loading rows are built only while wallet is non-null.
 */
class WalletInfoController(val interactor: WalletInfoView) : EpoxyController() {

    @JvmField
    var wallet: Wallet? = null
    private val walletRefs: MutableList<RefWallet> = mutableListOf()
    private var privateKeyVisible = false
    private var isLoading = true

    public override fun buildModels() {
        if (wallet != null) {
            WalletInfoModel_()
                .id(wallet!!.id).apply {
                    address(wallet!!.id)
                    balance(wallet!!.balance)
                    showFullAddress(true)
                    estimatedPrice(wallet!!.estimatedPrice)
                    action(
                        WalletInfoModel.ActionItem(
                            R.drawable.baseline_content_copy_grey_900_18dp,
                            View.OnClickListener {
                                interactor.copyToClipboard(wallet!!.id, "primary wallet address")
                            })
                    )
                }.addTo(this)
            WalletDetailsModel_()
                .id("wallet_details_${wallet!!.id}")
                .alias(wallet!!.alias)
                .privateKeyHash(wallet!!.privateKeyHash)
                .refId(wallet!!.refId)
                .clickEditAlias(View.OnClickListener { interactor.showAliasDialog(wallet!!) })
                .privateKeyVisible(privateKeyVisible)
                .clickToggleVisiblePrivateKey(View.OnClickListener {
                    // Visibility is controller state, so the private key stays shown or hidden
                    // across rebuilds until toggled again.
                    privateKeyVisible = !privateKeyVisible
                    requestModelBuild()
                })
                .clickCopyPrivateKey(View.OnClickListener {
                    interactor.copyToClipboard(
                        wallet!!.privateKeyHash,
                        "private_key"
                    )
                })
                .clickCopyRefId(View.OnClickListener {
                    interactor.copyToClipboard(
                        wallet!!.refId.toString(),
                        "referral_id"
                    )
                })
                .addTo(this)

            if (!wallet!!.isSetReferrer) {
                ReferrerModel_()
                    .id("referrer")
                    .clickListener(View.OnClickListener {
                        interactor.showReferrerDialog()
                    })
                    .addTo(this)
            }

            HeaderCenterModel_()
                .id("header_referrals")
                .alias("Referrals")
                .paddingTop(DimensionUtils.dpToPx(32).toInt())
                .paddingBottom(DimensionUtils.dpToPx(32).toInt())
                .addTo(this)

            // The lambda parameter shadows the wallet property, so inside this loop wallet is the
            // RefWallet, not the primary wallet.
            walletRefs.forEachIndexed { index, wallet ->
                WalletRefModel_()
                    .id(wallet.id)
                    .label(wallet.id)
                    .caption(wallet.alias)
                    .clickHandler(RefWalletClickListener(wallet, this, this))
                    .addTo(this)

                // A divider goes between rows only: with 3 refs, dividers follow index 0 and 1 but
                // not 2.
                DividerModel_()
                    .id("divider_friend_$index")
                    .addIf(index < walletRefs.size - 1, this)
            }
        }

        // Shown only once loading has finished and there are no referrals; this and the loading
        // row never appear together.
        NoItemModel_()
            .id("no_item")
            .addIf(!isLoading && walletRefs.isEmpty(), this)

        LoadingModel_()
            .id("loading")
            .addIf(isLoading, this)
    }

    /**
     * Delayed build with 100 ms lets a wallet update and a page of refs arriving close together
     * rebuild once.
     */
    fun setWallet(wallet: Wallet) {
        this.wallet = wallet
        requestDelayedModelBuild(100)
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        requestModelBuild()
    }

    fun setWalletRefs(walletRefs: List<RefWallet>, refresh: Boolean) {
        // An empty page on refresh keeps the current list, so a refresh that returns nothing
        // leaves the old referrals shown.
        if (refresh && walletRefs.isNotEmpty()) {
            this.walletRefs.clear()
        }
        // Any delivered page, even an empty one, ends loading, which lets the no-item row appear
        // when the list is empty.
        this.isLoading = false
        this.walletRefs.addAll(walletRefs)
        requestDelayedModelBuild(100)
    }

    /**
     * Clears only the list and requests no rebuild; the rows change at the next build, such as
     * after setWalletRefs.
     */
    fun refresh() {
        this.walletRefs.clear()
    }
}
