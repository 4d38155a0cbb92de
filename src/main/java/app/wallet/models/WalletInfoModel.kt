/*
 * Epoxy row that shows a wallet's alias, or its address when no alias is set. It also shows a
 * balance line built from balance and usdRate through ClipboardHelper, and an optional action
 * button. The button is shown and wired only when action is non-null, and onUnbindView removes its
 * listener.
 */
package app.wallet.models

import android.view.View
import androidx.annotation.DrawableRes
import app.util2.ClipboardHelper
import app.epoxy.EpoxyBindingModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemWalletInfoBinding

@EpoxyModelClass
abstract class WalletInfoModel : EpoxyBindingModel<ItemWalletInfoBinding>(R.layout.item_wallet_info) {
    @EpoxyAttribute
    var address: String = ""

    @EpoxyAttribute
    var alias: String = ""

    @EpoxyAttribute
    var balance: Long = 0L

    /**
     * This is hashed with the model, and ActionItem equality includes the listener, so a new
     * listener instance marks the row as changed.
     */
    @EpoxyAttribute
    var action: ActionItem? = null

    @EpoxyAttribute
    @get:JvmName("isShowFullAddress")
    var showFullAddress: Boolean = false

    // Balance value shown in USD.
    @EpoxyAttribute
    var usdRate: Double = 0.0

    /**
     * The address needs at least six characters or substring throws. A longer address becomes its
     * first six characters plus six asterisks, so every masked result is twelve characters long.
     */
    private fun maskAddress(address: String): String {
        return "${address.substring(0, 6)}${"*".repeat(6)}"
    }

    override fun bindView(binding: ItemWalletInfoBinding) {
        // If no alias is provided, display the (masked unless shown in full) address.
        val displayText = if (alias.isEmpty()) {
            if (showFullAddress) address else maskAddress(address)
        } else {
            alias
        }
        binding.textWalletName.text = String.format("%s", displayText)

        // Use ClipboardHelper to format the balance.
        binding.textBalance.text = String.format(
            "Balance: %s ~ %s",
            ClipboardHelper.formatAmount(balance),
            ClipboardHelper.formatFiat(usdRate, "USD")
        )

        // With no action the button is set to GONE; an action makes it visible again.
        action?.let {
            binding.imageButtonAction.visibility = View.VISIBLE
            binding.imageButtonAction.setOnClickListener(it.onClickListener)
            binding.imageButtonAction.setImageResource(it.icon)
        } ?: run {
            binding.imageButtonAction.visibility = View.GONE
        }
    }

    override fun onUnbindView(binding: ItemWalletInfoBinding) {
        binding.imageButtonAction.setOnClickListener(null)
    }

    data class ActionItem(
        @DrawableRes val icon: Int,
        val onClickListener: View.OnClickListener
    )
}
