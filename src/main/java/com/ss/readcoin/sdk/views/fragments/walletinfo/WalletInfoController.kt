/*
 * Builds the Epoxy rows of a wallet info screen from state held here: the wallet, its referral
 * wallets, a loading flag and whether the private key is shown. Callers set that state through
 * setWallet, setLoading and setWalletRefs, and each of these asks Epoxy to rebuild. Row clicks go
 * to the interactor, except the private-key toggle, which flips state here and rebuilds.
 */
package com.ss.readcoin.sdk.views.fragments.walletinfo

import android.view.View
import app.util2.DimensionUtils
import app.wallet.interactor.WalletInfoView
import app.wallet.models.DividerModel2
import app.wallet.models.HeaderCenterModel2
import app.wallet.models.LoadingModel2
import app.wallet.models.NoItemModel
import app.wallet.models.ReferrerModel
import app.wallet.models.WalletDetailsModel2
import app.wallet.models.WalletInfoModel
import app.wallet.models.WalletInfoModelGenerated
import app.wallet.models.WalletRefModel2
import com.airbnb.epoxy.EpoxyController
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Wallet

class WalletInfoController(val interactor: WalletInfoView) : EpoxyController() {

    /**
     * Until this is set, buildModels emits only the empty-state and loading rows.
     */
    @JvmField
    var wallet: Wallet? = null
    /**
     * Referral wallets from successive setWalletRefs calls pile up here.
     */
    private val walletRefs: MutableList<RefWallet> = mutableListOf()
    private var privateKeyVisible = false
    /**
     * Starts true, so the loading row shows before any data arrives.
     */
    private var isLoading = true

    public override fun buildModels() {
        if (wallet != null) {
            // Locals: the model's build scope hides the controller's members inside apply.
            val wallet = wallet
            val interactor = interactor
            WalletInfoModelGenerated()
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
            WalletDetailsModel2()
                .id("wallet_details_${wallet!!.id}")
                .setAlias(wallet!!.alias)
                .setPrivateKeyHash(wallet!!.privateKeyHash)
                .setRefId(wallet!!.refId)
                .setClickEditAlias(View.OnClickListener { interactor.showAliasDialog(wallet!!) })
                .setPrivateKeyVisible(privateKeyVisible)
                .setClickToggleVisiblePrivateKey(View.OnClickListener {
                    // The flag lives on the controller, so it is kept across rebuilds until the
                    // next toggle.
                    privateKeyVisible = !privateKeyVisible
                    requestModelBuild()
                })
                .setClickCopyPrivateKey(View.OnClickListener {
                    interactor.copyToClipboard(
                        wallet!!.privateKeyHash,
                        "private_key"
                    )
                })
                .setClickCopyRefId(View.OnClickListener {
                    interactor.copyToClipboard(
                        wallet!!.refId.toString(),
                        "referral_id"
                    )
                })
                .addTo(this)

            // The prompt to set a referrer appears only while the wallet has none.
            if (!wallet!!.isSetReferrer) {
                ReferrerModel()
                    .id("referrer")
                    .setClickListener(View.OnClickListener {
                        interactor.showReferrerDialog()
                    })
                    .addTo(this)
            }

            HeaderCenterModel2()
                .id("header_referrals")
                .title("Referrals")
                .topSpacing(DimensionUtils.dpToPx(32).toInt())
                .bottomSpacing(DimensionUtils.dpToPx(32).toInt())
                .addTo(this)

            // The lambda's wallet is the referral entry and hides the outer wallet inside this
            // loop.
            walletRefs.forEachIndexed { index, wallet ->
                WalletRefModel2()
                    .id(wallet.id)
                    .address(wallet.id)
                    .alias(wallet.alias)
                    .clickAction(RefWalletClickListener(wallet, this, this))
                    .addTo(this)

                // Dividers go only between rows: with 3 referrals, indices 0 and 1 get one and
                // index 2 does not.
                DividerModel2()
                    .id("divider_friend_$index")
                    .addIf(index < walletRefs.size - 1, this)
            }
        }

        // This row depends only on the flag and the list, so it can appear even when no wallet is
        // set.
        NoItemModel()
            .id("no_item")
            .addIf(!isLoading && walletRefs.isEmpty(), this)

        LoadingModel2()
            .id("loading")
            .addIf(isLoading, this)
    }

    fun setWallet(wallet: Wallet) {
        this.wallet = wallet
        // This uses Epoxy's delayed build, waiting 100 ms.
        requestDelayedModelBuild(100)
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        // Unlike the other setters, this rebuilds at once.
        requestModelBuild()
    }

    fun setWalletRefs(walletRefs: List<RefWallet>, refresh: Boolean) {
        // A refresh with an empty list leaves the old entries in place. Without refresh, new
        // entries are appended after the existing ones.
        if (refresh && walletRefs.isNotEmpty()) {
            this.walletRefs.clear()
        }
        // Any delivery of referrals, even an empty one, ends the loading state.
        this.isLoading = false
        this.walletRefs.addAll(walletRefs)
        requestDelayedModelBuild(100)
    }

    fun refresh() {
        // No rebuild is requested here, so the cleared list shows only on the next build.
        this.walletRefs.clear()
    }
}
