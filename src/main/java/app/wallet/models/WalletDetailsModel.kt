/*
 * Epoxy row that shows a wallet's alias, a private key that stays masked until privateKeyShown is
 * set, and the count value, with four icons whose click listeners come from the caller. bindView
 * writes every view on each bind, taking one branch of each display choice, so a recycled view
 * never keeps the previous row's text or icon. onUnbindView then detaches the four listeners.
 */
package app.wallet.models

import android.graphics.Typeface
import android.view.View
import app.epoxy.EpoxyBindingModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemWalletDetailsBinding

/**
 * Epoxy model to show wallet private key and refId and action
 */
@EpoxyModelClass
abstract class WalletDetailsModel : EpoxyBindingModel<ItemWalletDetailsBinding>(R.layout.item_wallet_details) {
    @EpoxyAttribute
    var label: String = ""

    @EpoxyAttribute
    var value: String = ""

    /**
     * It is shown as-is through toString, so the default appears as -1 until a real count is set.
     */
    @EpoxyAttribute
    var count: Long = -1

    @EpoxyAttribute
    @get:JvmName("isPrivateKeyShown")
    var privateKeyShown: Boolean = false

    /**
     * DoNotHash keeps listeners out of Epoxy's equality and hash, so a new listener instance on
     * its own does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onVisibilityClick: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onRenameClick: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onCopyPrivateKeyClick: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onCopyRefIdClick: View.OnClickListener? = null

    override fun bindView(binding: ItemWalletDetailsBinding) {
        // An empty label shows an italic placeholder; otherwise the style is set to NORMAL before
        // the label text is written.
        if (label.isEmpty()) {
            binding.textAlias.text = "Not set"
            binding.textAlias.setTypeface(binding.textAlias.typeface, Typeface.ITALIC)
        } else {
            binding.textAlias.setTypeface(binding.textAlias.typeface, Typeface.NORMAL)
            binding.textAlias.text = label
        }
        // A shown key comes with the visibility-off icon; a hidden one is eight asterisks, whatever
        // the value's length.
        if (privateKeyShown) {
            binding.textPrivateKey.text = value
            binding.imageToggleViewPrivateKey.setImageResource(R.drawable.baseline_visibility_off_grey_900_18dp)
        } else {
            binding.textPrivateKey.text = "********"
            binding.imageToggleViewPrivateKey.setImageResource(R.drawable.baseline_visibility_grey_900_18dp)
        }
        binding.textRefId.text = count.toString()

        binding.imageEditAlias.setOnClickListener(onRenameClick)
        binding.imageCopyPrivateKey.setOnClickListener(onCopyPrivateKeyClick)
        binding.imageToggleViewPrivateKey.setOnClickListener(onVisibilityClick)
        binding.imageCopyRefId.setOnClickListener(onCopyRefIdClick)
    }

    /**
     * This clears the same four listeners bindView set, so a recycled view holds no reference to
     * this model's callbacks.
     */
    override fun onUnbindView(binding: ItemWalletDetailsBinding) {
        binding.imageEditAlias.setOnClickListener(null)
        binding.imageCopyPrivateKey.setOnClickListener(null)
        binding.imageCopyRefId.setOnClickListener(null)
        binding.imageToggleViewPrivateKey.setOnClickListener(null)
    }
}
