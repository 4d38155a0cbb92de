/*
 * Epoxy model for one transaction row. bindView shows the wallet's alias or id, the formatted date
 * and the signed, coloured amount. It also wires the copy and row click listeners, which
 * onUnbindView clears. wallet is lateinit, so it must be set before the model binds.
 */
package app.wallet.models

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.ItemTransactionBinding
import com.ss.readcoin.sdk.model.RefWallet
import app.epoxy.EpoxyBindingModel
import app.util2.ClipboardHelper
import java.util.Date

@EpoxyModelClass
abstract class TransactionModel : EpoxyBindingModel<ItemTransactionBinding>(R.layout.item_transaction) {

    @EpoxyAttribute
    @set:JvmName("setWallet2")
    lateinit var wallet: RefWallet

    @EpoxyAttribute
    var amount = 0L

    @EpoxyAttribute
    @set:JvmName("setDate2")
    var date = Date()

    @EpoxyAttribute
    @set:JvmName("setType2")
    var type = TransactionType.UNKNOWN

    @EpoxyAttribute(DoNotHash)
    var copyClickListener: View.OnClickListener? = null

    @EpoxyAttribute(DoNotHash)
    var rootClickListener: View.OnClickListener? = null

    override fun bindView(binding: ItemTransactionBinding) {
        // The name is unique per model id, so transitions can match this row's view, e.g. id 7
        // gives transaction_7.
        binding.root.transitionName = "transaction_${id()}"
        // An empty alias falls back to the wallet id.
        binding.textTarget.text = wallet.alias.ifEmpty { wallet.id }
        binding.textDate.text = ClipboardHelper.formatDate(date, "HH:mm, dd MMMM yyyy")
        binding.textAmount.bindAmount(ClipboardHelper.formatAmount(amount), type)

        binding.imageCopyContent.setOnClickListener(copyClickListener)
        binding.root.setOnClickListener(rootClickListener)
    }

    override fun onUnbindView(binding: ItemTransactionBinding) {
        binding.imageCopyContent.setOnClickListener(null)
        binding.root.setOnClickListener(null)
    }

    private fun TextView.bindAmount(amount: String, type: TransactionType) {
        // SEND gives red text with a leading minus, RECEIVE green with a plus, and UNKNOWN gray
        // with no sign, so a sent formatted amount of 10 shows as - 10.
        val parsedString: Pair<String, Int> = when (type) {
            TransactionType.SEND -> "- $amount" to Color.RED
            TransactionType.RECEIVE -> "+ $amount" to Color.parseColor("#27ae60")
            TransactionType.UNKNOWN -> amount to Color.GRAY
        }
        this.setTextColor(parsedString.second)
        this.text = parsedString.first
    }

    enum class TransactionType {
        SEND,
        RECEIVE,
        UNKNOWN
    }
}
