package app.wallet.models

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemSpaceBinding
import app.epoxy.EpoxyBindingModel

@EpoxyModelClass
abstract class SpaceModelBase : EpoxyBindingModel<ItemSpaceBinding>(R.layout.item_space) {

    @EpoxyAttribute
    var topMargin = 0

    @EpoxyAttribute
    var bottomMargin = 0

    override fun bind(binding: ItemSpaceBinding) {
        (binding.spaceView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = this@SpaceModelBase.topMargin
            bottomMargin = this@SpaceModelBase.bottomMargin
            // Assigning the params back makes the view lay out again with the new margins.
            binding.spaceView.layoutParams = this
        }
    }
}
