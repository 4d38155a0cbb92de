/*
 * Runs a bottom-sheet dialog that sends coins from the wallet address passed in its arguments. The
 * receiver is either typed or picked in a child wallet picker, whose result arrives under the
 * "wallet" key, and the amount is typed as a whole number; both go to TransferViewModel. The view
 * model's validWallet, canTransfer and status streams then drive the receiver field, the send
 * button and the loading overlay. Pressing send opens a confirmation alert; accepting it checks
 * the balance and submits, and success posts a "transaction" result to the parent fragment
 * manager. The dialog must be built through show, because the view model factory needs the address
 * argument.
 */
package app.wallet.transfer

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.lifecycle.disposeOnDestroy
import app.state.PageState
import app.ui.base.fragment.BaseBottomSheetDialogFragment
import app.util2.ClipboardHelper
import app.util2.DimensionUtils.hideKeyboard
import app.util2.DimensionUtils.showKeyboard
import app.util2.DimensionUtils.showToast
import wallet.select.SelectWalletFragment
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.FragmentCreateTransactionBinding
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class CreateTransactionDialog : BaseBottomSheetDialogFragment<FragmentCreateTransactionBinding>() {

    /**
     * Read from the arguments on each access; if the argument is absent, requireNotNull throws
     * IllegalArgumentException, so the first use of viewModel fails.
     */
    private val address: String
        get() = requireNotNull(arguments?.getString(ARG_ADDRESS)) { "Address not found" }

    /**
     * The factory runs only when the view model is first created, and only then is a repository
     * made.
     */
    private val viewModel: TransferViewModel by viewModels {
        TransferViewModel.WalletViewModelFactory(
            address = address,
            repository = ReadCoinRepository.create()
        )
    }

    override fun initializeVariables() {
        // The picker result carries "address" and "alias"; an empty address is ignored, and
        // fromInput = false marks the receiver as picked rather than typed.
        childFragmentManager.setFragmentResultListener("wallet", this) { _, bundle ->
            val address = bundle.getString("address", "")
            val alias = bundle.getString("alias", "")

            if (address.isNotEmpty()) {
                viewModel.setWallet(RefWallet(id = address, alias = alias), fromInput = false)
            }
        }
    }

    override fun initializeViewComponents() = with(binding) {
        toolbarTransaction.setNavigationOnClickListener { dismissDialog() }
        // Focus is cleared before the picker opens, so the receiver watcher will not treat the
        // picked address as typed input when it is written back into the field.
        outlinedTextField.setEndIconOnClickListener {
            inputReceiver.clearFocus()
            inputAmount.clearFocus()
            context?.hideKeyboard(inputReceiver)
            // The picker lives in childFragmentManager, which is where the "wallet" listener in
            // initializeVariables waits for its result.
            SelectWalletFragment.Launcher.show(childFragmentManager, address)
        }

        // A field holding exactly "0" is emptied so the user can type straight away; "10" stays as
        // it is.
        inputAmount.setOnClickListener {
            val balance = inputAmount.text?.toString() ?: ""
            if (balance == "0") {
                inputAmount.setText("")
            }
        }

        inputAmount.addTextChangedListener(
            object : TextWatcher {
                // This fires on every edit, including the setText("") calls above, which send 0 to
                // the view model.
                override fun afterTextChanged(s: Editable?) {
                    // Anything that is not a plain integer (a sign alone, or a value beyond Long
                    // range) and an empty field are sent as 0.
                    val amount = s?.takeIf { it.isNotEmpty() }?.toString()?.toLongOrNull() ?: 0L
                    viewModel.setAmount(amount)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            }
        )

        // Gaining focus also empties a lone "0" and opens the keyboard.
        inputAmount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val balance = inputAmount.text?.toString() ?: ""
                if (balance == "0") {
                    inputAmount.setText("")
                }
                context?.showKeyboard(v)
            }
        }

        inputReceiver.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Only edits made while the field has focus are forwarded, so the setText in
                    // bindViewModel, which runs after clearFocus, does not loop back as typed
                    // input.
                    if (inputReceiver.hasFocus()) {
                        val address = s?.toString() ?: ""
                        // Clears any alias shown for an earlier picked wallet, since a typed
                        // address has no alias yet.
                        outlinedTextField.helperText = ""
                        viewModel.setWallet(
                            receiver = RefWallet(id = address, alias = ""),
                            fromInput = true
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            }
        )

        buttonSend.setOnClickListener { showConfirmDialog() }
        bindViewModel()
    }

    override fun onStop() {
        super.onStop()
        // Drops a "wallet" result that was stored but not yet delivered, so it is not applied when
        // the dialog starts again.
        childFragmentManager.clearFragmentResult("wallet")
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun showConfirmDialog() {
        val (receiver, amount) = viewModel.getWalletAndAmount()
        // The alias is shown when present; with an empty alias and id "abc", the message names
        // "abc".
        val walletName = receiver.alias.ifEmpty { receiver.id }
        val balance = ClipboardHelper.formatAmount(amount)

        val message = ClipboardHelper.toSpanned("You are sending <b>$balance</b> to <b>$walletName</b>. Are you sure?")

        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogStyle))
            .setTitle(getString(R.string.text_send_coins))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The alert is dismissed first, and the transfer is submitted only after the user
                // accepts.
                submitTransaction()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun submitTransaction() {
        // Balance is checked only after confirmation; on failure the send button stays visible and
        // nothing is sent.
        if (!viewModel.hasSufficientBalance()) {
            context?.showToast(getString(R.string.text_available_balance_exceeded))
            return
        }

        binding.inputAmount.clearFocus()
        binding.inputReceiver.clearFocus()
        // The button stays hidden while the request runs; onTransactionFailed shows it again,
        // while success dismisses the dialog.
        binding.buttonSend.hide()

        // This subscription is tied to the fragment itself rather than to viewLifecycleOwner,
        // unlike the subscriptions in bindViewModel.
        viewModel.submitTransfer()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onTransactionSuccess, ::onTransactionFailed)
            .disposeOnDestroy(this)
    }

    private fun onTransactionSuccess(transaction: Transaction) {
        dismiss()

        // The parent receives the transaction as a string under the "transaction" key, built with
        // keepWalletObject = true.
        val bundle = bundleOf("transaction" to transaction.toString(keepWalletObject = true))
        parentFragmentManager.setFragmentResult("transaction", bundle)
    }

    private fun onTransactionFailed(throwable: Throwable) {
        Log.d("CreateTransactionDialog", "Failed to create transaction", throwable)

        context?.showToast(getString(R.string.text_failed_create_transaction))
        binding.buttonSend.show()
    }

    private fun bindViewModel() {
        viewModel.validWallet
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { refWallet ->
                    binding.inputReceiver.run {
                        // Focus is cleared before setText so the receiver watcher skips this
                        // programmatic change.
                        clearFocus()
                        setText(refWallet.id)
                        this@CreateTransactionDialog.context?.hideKeyboard(this)
                    }

                    val alias = refWallet.alias
                    // Produces "Alias: bob" for alias "bob", and an empty helper text when there
                    // is no alias.
                    val helperText = if (alias.isNotEmpty()) "Alias: $alias" else alias

                    binding.outlinedTextField.helperText = helperText
                },
                { e -> Log.d("CreateTransactionDialog", "Error at receiver", e) }
            )
            .disposeOnDestroy(viewLifecycleOwner)

        viewModel.canTransfer
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.buttonSend.isEnabled = it }
            .disposeOnDestroy(viewLifecycleOwner)

        viewModel.status
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateViewState, { e -> Log.d("CreateTransactionDialog", "Error at state", e) })
            .disposeOnDestroy(viewLifecycleOwner)
    }

    /**
     * Idle hides both views, Loading shows only the indicator, and Ready shows the indicator
     * together with the overlay.
     */
    private fun updateViewState(state: PageState) {
        when (state) {
            PageState.Idle -> {
                binding.loadingIndicator.visibility = View.GONE
                binding.viewOverlay.visibility = View.GONE
            }

            PageState.Loading -> {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.viewOverlay.visibility = View.GONE
            }

            PageState.Ready -> {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.viewOverlay.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager, address: String) {
            // The address is stored as an argument so the address getter can read it, and the
            // class name is used as the fragment tag.
            CreateTransactionDialog().apply {
                arguments = bundleOf(ARG_ADDRESS to address)
            }.show(fragmentManager, CreateTransactionDialog::class.java.name)
        }

        private const val ARG_ADDRESS = "address"
    }
}
