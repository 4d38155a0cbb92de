/*
 * Epoxy row for the item_header_center layout that shows title and applies the top and bottom
 * margin attributes to its root.
 */
package app.wallet.models

import android.view.ViewGroup
import app.epoxy.EpoxyBindingModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemHeaderCenterBinding

@EpoxyModelClass
abstract class HeaderCenterModel : EpoxyBindingModel<ItemHeaderCenterBinding>(R.layout.item_header_center) {
    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var topMargin: Int = 0

    @EpoxyAttribute
    var bottomMargin: Int = 0

    override fun bindView(binding: ItemHeaderCenterBinding) {
        binding.textHeader.text = title
        // The cast throws unless the root's params are MarginLayoutParams; assigning the params
        // back makes the view apply the new margins.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = this@HeaderCenterModel.topMargin
            bottomMargin = this@HeaderCenterModel.bottomMargin
        }
    }
}
