/*
 * Epoxy model for a divider row whose spacing is applied at bind time: height, 4 dp converted to
 * pixels by default, becomes both the top and bottom margin.
 */
package app.wallet.models

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemDividerBinding
import app.epoxy.EpoxyBindingModel
import app.util2.DimensionUtils

@EpoxyModelClass
abstract class DividerModel : EpoxyBindingModel<ItemDividerBinding>(R.layout.item_divider) {

    @EpoxyAttribute
    var height = DimensionUtils.dpToPx(4).toInt()

    override fun bindView(binding: ItemDividerBinding) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = height
        layoutParams.bottomMargin = height
        // Setting the params back makes the view apply the changed margins.
        binding.root.layoutParams = layoutParams
    }
}
