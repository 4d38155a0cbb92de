/*
 * Epoxy row that only inflates item_loading; it has no attributes, so binding sets nothing.
 */
package app.wallet.models

import app.epoxy.EpoxyBindingModel
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemLoadingBinding

/**
 * Epoxy model for the loading state
 */
@EpoxyModelClass
abstract class LoadingModel : EpoxyBindingModel<ItemLoadingBinding>(R.layout.item_loading) {
    override fun bindView(binding: ItemLoadingBinding) = Unit
}
