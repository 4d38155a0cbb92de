/*
 * Shows a list of wallets and lets the user create, restore, remove and switch between them. Once
 * the view is built, the fragment hands the list controller to the list view and subscribes to the
 * view model's wallet and page-state streams; each is observed on the main thread and disposed
 * with the view lifecycle. Create and restore run asynchronously in the view model. On success,
 * the user is asked whether to make the new wallet primary, unless it is the only wallet, in which
 * case it is selected directly. Selecting a wallet stores its address in preferences and replaces
 * this page with the wallet detail page.
 */
package wallet.list.ui

import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.transition.MaterialSharedAxis
import com.ss.readcoin.sdk.R
import app.fragment.args.PropertyDelegate
import app.lifecycle.disposeOnDestroy
import app.state.PageState
import com.ss.readcoin.sdk.databinding.FragmentWalletListBinding
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import com.ss.readcoin.sdk.views.fragments.list.WalletListController
import app.util2.ClipboardHelper
import app.util2.DimensionUtils
import app.util2.DimensionUtils.setPositiveClick
import app.util2.DimensionUtils.showToast
import app.util2.WalletPrefs
import app.ui.base.fragment.BaseViewBindingFragment
import app.wallet.detail.WalletFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.reflect.KProperty

class WalletListFragment: BaseViewBindingFragment<FragmentWalletListBinding>(), WalletListView {

    /**
     * The controller gets this fragment as its view, so dialog requests and selections from list
     * items come back through the overridden methods below.
     */
    private val controller by lazy { WalletListController(this) }
    private val viewModel: WalletViewModel by viewModels {
        WalletViewModel.Factory(ReadCoinRepository.create())
    }
    // Read from the fragment arguments; hides the back navigation when set
    private val startView by ArgumentBooleanLazyFactory(false)
    /**
     * This is lazy because requireContext throws before the fragment is attached.
     */
    private val preferences by lazy { WalletPrefs.getPreferences(requireContext()) }

    private fun subscribeViewModel() {
        // Each emitted wallet batch goes to the controller, and stream errors are only printed.
        disposeOnDestroy(viewModel.walletsObserver.observeOn(AndroidSchedulers.mainThread())
            .subscribe(controller::addWallets) { it.printStackTrace() }, viewLifecycleOwner)
        disposeOnDestroy(viewModel.stateObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(::bindPageState) { it.printStackTrace() }, viewLifecycleOwner)
    }

    /**
     * Idle hides the indicator, while Loading and Ready both show it; every other state leaves
     * visibility as it is.
     */
    private fun bindPageState(state: PageState) {
        when (state) {
            PageState.Idle -> {
                // Reset view
                binding.loadingIndicator.visibility = View.GONE
            }
            PageState.Loading, PageState.Ready -> {
                // Show loading
                binding.loadingIndicator.visibility = View.VISIBLE
            }
            else -> {
                /* Other states are ignored on this page */
            }
        }
    }

    private fun createWallet() {
        disposeOnDestroy(viewModel.createWallet().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // With a count of 1, as for the first wallet, the new wallet is selected with no
                // prompt and no confirmation.
                if (viewModel.countWallets() > 1) {
                    showPrimaryWalletPrompt(it, "Create wallet success")
                } else {
                    switchWallet(it, true)
                }
            }, {
                it.printStackTrace()
                // The context is checked because the result can arrive after the fragment is
                // detached; the toast is then skipped.
                context?.let { ctx -> ctx.showToast("Failed to create new wallet. Please try again") }
            }), viewLifecycleOwner)
    }

    private fun restoreWallet(privateKey:String) {
        // The key is passed exactly as typed, including an empty string.
        disposeOnDestroy(viewModel.restoreWallet(privateKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (viewModel.countWallets() > 1) {
                    showPrimaryWalletPrompt(it, "Restore wallet success")
                } else {
                    switchWallet(it, true)
                }
            }, {
                it.printStackTrace()
                context?.let { ctx -> ctx.showToast("Failed to restore wallet. Please try again") }
            }), viewLifecycleOwner)
    }

    private fun removeWallet(wallet: Wallet) {
        // A toast appears only when the view model reports removal; a false result is silent.
        if (viewModel.removeWallet(wallet)) {
            context?.let { it.showToast("Remove wallet successfully") }
        }
    }

    private fun showPrimaryWalletPrompt(wallet: Wallet, title: String) {
        context?.let {
            DimensionUtils.createAlertDialog(context = it,
                title = title,
                message = "Would you like to set it as your primary wallet?"
            ).setPositiveClick {
                // Declining the prompt keeps the current wallet selected.
                switchWallet(wallet, true)
            }.show()
        }
    }

    private fun switchWallet(wallet: Wallet, skipConfirm: Boolean = false) {
        // The wallet id is compared with the stored address, and selectWallet stores the id as
        // that address.
        if (wallet.id == WalletPrefs.getCurrentWalletAddress(preferences)) {
            // When selected current wallet. Just ignore calling switch
            return
        }
        if (!skipConfirm) {
            // The themed wrapper gives this dialog the app's alert style.
            DimensionUtils.createAlertDialog(context = ContextThemeWrapper(requireContext(), R.style.AlertDialogStyle),
                title = "Switch wallet",
                message = ClipboardHelper.toSpanned(String.format("You will switch to wallet <b>%s</b>", wallet.name)))
                .setPositiveClick {
                    selectWallet(wallet.id)
                }.show()
        } else {
            selectWallet(wallet.id)
        }
    }

    private fun selectWallet(address: String) {
        // Save selected the wallet
        WalletPrefs.setCurrentWalletAddress(preferences, address)
        // Go to the wallet page
        parentFragmentManager.popBackStack()
        parentFragmentManager.beginTransaction().apply {
            // The detail page is tagged with its class name and receives the address in its
            // arguments.
            replace(R.id.fragmentContainer, WalletFragment::class.java, WalletFragment.createArguments(address), WalletFragment::class.java.name)
            commit()
        }
    }

    override fun initializeVariables() {
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        // If no wallet matches the stored address, no current wallet is set on the controller.
        viewModel.findWallet(WalletPrefs.getCurrentWalletAddress(preferences))?.let {
            controller.setCurrentWallet(it)
        }
    }

    override fun initializeViewComponents() {
        // The enter transition waits until the view's first pre-draw, so the shared-axis animation
        // runs on a laid-out view.
        postponeEnterTransition()
        view?.doOnPreDraw {
            startPostponedEnterTransition()
        }

        if (startView) {
            // Hide the back navigation icon
            binding.toolbarList.navigationIcon = null
        }

        binding.toolbarList.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Attaching the controller before subscribing ensures it is in place when the first
        // wallets arrive.
        binding.epoxyWallets.setController(controller)

        subscribeViewModel()
    }

    override fun showCreateWalletDialog() {
        context?.let {
            DimensionUtils.createAlertDialog(context = it, title = "Create new wallet", message =  "Would you like to create a new wallet?"
            ).setPositiveClick {
                createWallet()
            }.show()
        }
    }

    override fun showRestoreWalletDialog() {
        context?.let {
            // The EditText is wrapped in a FrameLayout so that margins can be applied inside the
            // dialog.
            val input = EditText(it)

            input.inputType = InputType.TYPE_CLASS_TEXT
            input.isSingleLine = true
            input.setText("")
            input.hint = "Your wallet's private key"

            val container = FrameLayout(it)
            container.addView(input)

            (input.layoutParams as ViewGroup.MarginLayoutParams).also { param ->
                param.marginStart = DimensionUtils.dpToPx(20).toInt()
                param.marginEnd = DimensionUtils.dpToPx(20).toInt()
                param.topMargin = DimensionUtils.dpToPx(16).toInt()
                param.bottomMargin = DimensionUtils.dpToPx(16).toInt()
                input.layoutParams = param
            }

            AlertDialog.Builder(
                androidx.appcompat.view.ContextThemeWrapper(it, R.style.AlertDialogStyle)
            ).setView(container)
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed first, and the typed text is then read and restored.
                    restoreWallet(input.text.toString())
                }
                .setTitle("Restore wallet")
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    override fun showRemoveWalletDialog(wallet: Wallet) {
        // This throws if the fragment is no longer attached, unlike the dialogs above, which check
        // context.
        DimensionUtils.createAlertDialog(
            context = requireContext(),
            title = "Remove wallet",
            message =  "Would you like to remove this wallet. You can restore it by private key later."
        ).setPositiveClick {
            removeWallet(wallet)
        }.show()
    }

    override fun onWalletSelected(wallet: Wallet) {
        // Tapping a list item always passes through the switch confirmation dialog.
        switchWallet(wallet)
    }

    // Lazily reads a Boolean fragment argument named after the delegated property,
    // falling back to the given default
    private class ArgumentBooleanLazyFactory(private val default: Boolean) : PropertyDelegate<Fragment, Boolean> {

        /**
         * The argument key is the property name; for example, startView reads the argument
         * "startView". A missing or non-Boolean value yields the default.
         */
        override operator fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<Boolean> {
            return lazy {
                thisRef.arguments?.get(property.name) as? Boolean ?: default
            }
        }
    }
}
