/*
 * Epoxy row model that shows a title, an optional icon and a click handler. Epoxy generates the
 * concrete subclass from the annotated attributes.
 */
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
    var title: String = ""

    @EpoxyAttribute
    @DrawableRes
    var actionIcon: Int = 0

    /**
     * With DoNotHash, a new listener instance alone does not make Epoxy count the model as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: View.OnClickListener? = null

    override fun bindView(binding: ItemSimpleActionBinding) {
        binding.textAction.text = title
        // 0 means no icon was set, so a recycled view's image is cleared
        if (actionIcon != 0) {
            binding.iconAction.setImageResource(actionIcon)
        } else {
            binding.iconAction.setImageDrawable(null)
        }
        binding.root.setOnClickListener(onClick)
    }

    /**
     * Clearing the listener stops a recycled view from firing the handler of a model that is no
     * longer bound.
     */
    override fun onUnbindView(binding: ItemSimpleActionBinding) {
        binding.root.setOnClickListener(null)
    }
}
