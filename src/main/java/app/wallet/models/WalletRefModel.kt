/*
 * Epoxy row listing a wallet by alias and address, with an optional action icon and a whole-row
 * click. bindView chooses between an empty-wallet prompt and the wallet's details, then sets the
 * icon's visibility, image and listener and the row listener. onUnbindView clears both listeners.
 */
package app.wallet.models

import android.view.View
import androidx.annotation.DrawableRes
import app.epoxy.EpoxyBindingModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemWalletRefBinding

/**
 * Epoxy model showing a wallet's alias and address
 */
@EpoxyModelClass
abstract class WalletRefModel : EpoxyBindingModel<ItemWalletRefBinding>(R.layout.item_wallet_ref) {
    @EpoxyAttribute
    var address: String = ""

    @EpoxyAttribute
    var alias: String = ""

    @EpoxyAttribute
    @get:JvmName("isHidden")
    var hidden: Boolean = false

    @EpoxyAttribute
    @DrawableRes
    @set:JvmName("setIconRes2")
    var iconRes: Int = R.drawable.baseline_content_copy_grey_900_18dp

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onIconClick: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onContainerClick: View.OnClickListener? = null

    override fun bindView(binding: ItemWalletRefBinding) {
        // The prompt shows only when both are empty; an alias "" with address "abc" shows "(No
        // Alias)" above "abc".
        if (alias.isEmpty() && address.isEmpty()) {
            binding.textWalletName.text = "No wallet"
            binding.textWalletAltName.text = "Let's create a new wallet or restore your wallet."
        } else {
            val aliasText = if (alias.isNotEmpty()) alias else "(No Alias)"
            binding.textWalletName.text = aliasText
            binding.textWalletAltName.text = address
        }
        // Hide the icon if hidden is true
        binding.imageAction.visibility = if (!hidden) android.view.View.VISIBLE else android.view.View.GONE
        // The listener and image are set even when the icon is GONE, so a hidden icon keeps them
        // until unbind.
        binding.imageAction.setOnClickListener(onIconClick)
        binding.imageAction.setImageResource(iconRes)
        binding.root.setOnClickListener(onContainerClick)
    }

    override fun onUnbindView(binding: ItemWalletRefBinding) {
        binding.imageAction.setOnClickListener(null)
        binding.root.setOnClickListener(null)
    }
}
