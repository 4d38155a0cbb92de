/*
 * Epoxy model that attaches onClickConfirm to the button in item_referrer and clears it on unbind.
 * The listener is left out of hashing, so swapping it alone does not trigger a rebind.
 */
package app.wallet.models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemReferrerBinding
import app.epoxy.EpoxyBindingModel

@EpoxyModelClass
abstract class ReferrerModelBase : EpoxyBindingModel<ItemReferrerBinding>(R.layout.item_referrer) {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClickConfirm: View.OnClickListener? = null

    override fun bindView(binding: ItemReferrerBinding) {
        binding.button.setOnClickListener(onClickConfirm)
    }

    override fun onUnbindView(binding: ItemReferrerBinding) {
        binding.button.setOnClickListener(null)
    }
}
