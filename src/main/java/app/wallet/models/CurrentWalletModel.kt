/*
 * Epoxy model for the current-wallet row. bindView fills the name and address lines from the
 * attributes, or shows a fixed message when noWallet is set. It also attaches the create and
 * restore listeners, which onUnbindView removes from the recycled view.
 */
package app.wallet.models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemCurrentWalletBinding
import app.epoxy.EpoxyBindingModel

@EpoxyModelClass
abstract class CurrentWalletModel : EpoxyBindingModel<ItemCurrentWalletBinding>(R.layout.item_current_wallet) {

    @EpoxyAttribute
    var address = ""

    @EpoxyAttribute
    var alias = ""

    @EpoxyAttribute
    @get:JvmName("isNoWallet")
    var noWallet = false

    /**
     * DoNotHash keeps these listeners out of Epoxy's model comparison, so a new listener instance
     * alone does not count as a change.
     */
    @EpoxyAttribute(DoNotHash)
    var createClickListener: View.OnClickListener? = null

    @EpoxyAttribute(DoNotHash)
    var restoreClickListener: View.OnClickListener? = null

    override fun bindView(binding: ItemCurrentWalletBinding) {
        // With no wallet the address text is cleared, so a recycled view shows no older address.
        if (noWallet) {
            binding.textWalletName.text = "(No wallet)"
            binding.textWalletAltName.text = ""
        } else {
            // An empty alias shows a fixed label instead, with the address still on the second
            // line.
            binding.textWalletName.text = if (alias.isNotEmpty()) alias else "(No alias)"
            binding.textWalletAltName.text = address
        }
        binding.textButtonCreate.setOnClickListener(createClickListener)
        binding.textButtonRestore.setOnClickListener(restoreClickListener)
    }

    override fun onUnbindView(binding: ItemCurrentWalletBinding) {
        binding.textButtonCreate.setOnClickListener(null)
        binding.textButtonRestore.setOnClickListener(null)
    }
}
