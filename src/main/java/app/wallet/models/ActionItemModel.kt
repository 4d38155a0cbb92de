package app.wallet.models

import android.view.View
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemSimpleActionBinding
import app.epoxy.EpoxyBindingModel

@EpoxyModelClass
abstract class ActionItemModel : EpoxyBindingModel<ItemSimpleActionBinding>(R.layout.item_simple_action) {

    @EpoxyAttribute
    var label: String = ""

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = 0

    /**
     * Left out of the hash, so a new listener instance alone does not make the model count as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    override fun bind(binding: ItemSimpleActionBinding) {
        binding.textAction.text = label
        // 0 means no icon was set
        if (iconRes != 0) {
            // With iconRes 0 this is skipped, and the image view keeps whatever image it already
            // shows.
            binding.iconAction.setImageResource(iconRes)
        }
        binding.root.setOnClickListener(clickListener)
    }

    /**
     * Clears the root listener so a recycled view does not run this model's click handler.
     */
    override fun unbind(binding: ItemSimpleActionBinding) {
        binding.root.setOnClickListener(null)
    }
}
