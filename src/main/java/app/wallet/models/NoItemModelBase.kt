/*
 * Epoxy model that inflates item_empty and binds no data, so all of its content comes from the
 * layout.
 */
package app.wallet.models

import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemEmptyBinding
import app.epoxy.EpoxyBindingModel

@EpoxyModelClass
abstract class NoItemModelBase : EpoxyBindingModel<ItemEmptyBinding>(R.layout.item_empty) {
    override fun bindView(binding: ItemEmptyBinding) {}
}
