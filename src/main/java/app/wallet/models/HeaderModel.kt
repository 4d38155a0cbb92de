/*
 * Epoxy row for the item_header layout: bindView writes title to the header text and copies both
 * margin attributes onto the root's layout params.
 */
package app.wallet.models

import android.view.ViewGroup
import app.epoxy.EpoxyBindingModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemHeaderBinding

@EpoxyModelClass
abstract class HeaderModel : EpoxyBindingModel<ItemHeaderBinding>(R.layout.item_header) {
    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var topMargin: Int = 0

    @EpoxyAttribute
    var bottomMargin: Int = 0

    override fun bindView(binding: ItemHeaderBinding) {
        binding.textHeader.text = title
        // The cast throws unless the root's params are MarginLayoutParams; this@HeaderModel reads
        // the model's margins, not the params' fields of the same name.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = this@HeaderModel.topMargin
            bottomMargin = this@HeaderModel.bottomMargin
        }
    }
}
