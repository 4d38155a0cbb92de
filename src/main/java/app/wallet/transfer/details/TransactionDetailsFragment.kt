/*
 * Shows one transaction's details from fragment arguments built by createArguments: the
 * transaction as a serialized string, a remitter id, and a fromCreate flag. Two lazy delegates
 * read remitterId and fromCreate by property name. initializeVariables picks the enter transition
 * from fromCreate and parses the transaction. If parsing fails it logs, shows a toast and pops the
 * back stack. initializeViewComponents fills the views only if parsing succeeded, choosing the
 * counterparty, sign and colour relative to remitterId.
 */
package app.wallet.transfer.details

import app.util2.ClipboardHelper
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.SharedElementCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.fragment.args.PropertyDelegate
import app.ui.base.fragment.BaseViewBindingFragment
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.FragmentTransactionDetailsBinding
import com.ss.readcoin.sdk.model.BaseModel
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Transaction
import kotlin.reflect.KProperty

class TransactionDetailsFragment : BaseViewBindingFragment<FragmentTransactionDetailsBinding>() {

    private lateinit var transaction: Transaction
    /**
     * The delegate looks up the key "remitterId" because that is the property name, so it must
     * match the key in createArguments; with a null fallback, a missing value throws on first
     * read.
     */
    private val remitterId: String by RemitterIdDelegate(null)
    private val fromCreate: Boolean by FromCreateDelegate(null)

    companion object TransactionDetailsArgs {
        // toString(true) produces the string that BaseModel.fromString reads back in
        // initializeVariables; fromCreate defaults to false, which selects the container
        // transform.
        fun createArguments(
            transaction: Transaction,
            remitterId: String,
            fromCreate: Boolean = false
        ) = bundleOf(
            "transaction" to transaction.toString(true),
            "remitterId" to remitterId,
            "fromCreate" to fromCreate,
        )
    }

    /**
     * The lookup runs lazily on first access, so arguments must be set by then; because of as?, a
     * non-Boolean value under the key is treated as missing and falls through to the fallback.
     */
    class FromCreateDelegate(private val fallback: Boolean?) : PropertyDelegate<Any?, Boolean> {
        override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Lazy<Boolean> =
            lazy {
                (thisRef as Fragment).arguments?.get(property.name) as? Boolean
                    ?: fallback
                    ?: throw IllegalArgumentException("Cannot find argument `${property.name}`")
            }
    }

    class RemitterIdDelegate(private val fallback: String?) : PropertyDelegate<Any?, String> {
        override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Lazy<String> =
            lazy {
                (thisRef as Fragment).arguments?.get(property.name) as? String
                    ?: fallback
                    ?: throw IllegalArgumentException("Cannot find argument `${property.name}`")
            }
    }

    override fun initializeVariables() {
        val fromCreateTransition = fromCreate

        // true gives a Z-axis shared transition for enter and return; false gives a container
        // transform drawn in fragmentContainer with a transparent scrim.
        if (fromCreateTransition) {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        } else {
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                drawingViewId = R.id.fragmentContainer
                scrimColor = Color.TRANSPARENT
            }
        }

        setupSharedElementCallback()

        // A missing argument and a failed parse both throw into the catch below, which leaves
        // transaction uninitialized.
        try {
            val json: String? = arguments?.getString("transaction")
            if (json != null) {
                transaction = BaseModel.fromString<Transaction>(json)
                    ?: throw IllegalArgumentException("Transaction not set")
            } else {
                throw IllegalArgumentException("Transaction not set")
            }
        } catch (e: Exception) {
            Log.d("TransactionDetails", "Error", e)
            Toast.makeText(requireContext(), "Transaction not found", Toast.LENGTH_SHORT).show()
            parentFragmentManager.popBackStack()
        }

    }

    override fun initializeViewComponents() = with(binding) {

        imageButtonClose.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Needed because the failure path in initializeVariables leaves the lateinit unset, and
        // reading it would throw.
        if (::transaction.isInitialized) {
            textDate.text = ClipboardHelper.formatDate(transaction.createdAt, "HH:mm, dd MMMM yyyy")

            // If the remitter sent the money, the recipient is shown and the row counts as sent;
            // otherwise the sender is shown as received. For example, from.id == remitterId shows
            // "- amount" in red.
            val (wallet: RefWallet, isSent: Boolean) = if (transaction.from.id == remitterId) {
                transaction.to to true
            } else {
                transaction.from to false
            }

            // An empty alias is shown as "No Alias".
            textTargetAlias.text = wallet.alias.takeIf { it.isNotEmpty() } ?: "No Alias"
            textTargetAddress.text = wallet.id

            val sign = if (isSent) "-" else "+"
            textAmount.text = String.format("%s %s", sign,ClipboardHelper.formatAmount(transaction.amount))

            val amountTextColor = if (isSent) {
                Color.RED
            } else {
                // Received amounts are shown in green.
                Color.parseColor("#27ae60")
            }

            textAmount.setTextColor(amountTextColor)

            buttonCopyTransactionId.setOnClickListener { v: View ->
                ClipboardHelper.copyToClipboard(v.context, transaction.id)
            }
            buttonCopyAdress.setOnClickListener { v: View ->
                ClipboardHelper.copyToClipboard(v.context, wallet.id)
            }
        }
    }

    private fun setupSharedElementCallback() {
        // Remaps the shared element to the root of this fragment,
        // unless the shared element name already refers to a root.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                if (names.first().contains("_root")) return
                // Only the first name is remapped; any other entries in sharedElements are left as
                // they are.
                sharedElements[names.first()] = binding.root
            }
        })
    }
}
