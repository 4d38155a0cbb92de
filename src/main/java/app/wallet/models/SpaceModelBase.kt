/*
 * Epoxy model that sets a spacer view's top and bottom margins from its two attributes.
 */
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
    var topSpace = 0

    @EpoxyAttribute
    var bottomSpace = 0

    override fun bindView(binding: ItemSpaceBinding) {
        (binding.spaceView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The values are used as raw pixels, so 16 means 16px. The cast needs the spacer's
            // parent to supply margin layout params.
            topMargin = this@SpaceModelBase.topSpace
            bottomMargin = this@SpaceModelBase.bottomSpace
            binding.spaceView.layoutParams = this
        }
    }
}
