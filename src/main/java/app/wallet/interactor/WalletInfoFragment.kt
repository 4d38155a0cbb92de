/*
 * Shows one wallet's details and referral list, taking the wallet address from the fragment
 * arguments and sending swipe-to-refresh, alias and referrer edits to WalletInfoViewModel. Three
 * view-model streams (wallet, referral wallets and screen state) are subscribed on the main thread
 * in observeViewModel and pushed into WalletInfoController, which is set as the Epoxy list's
 * controller and holds this fragment as its WalletInfoView. A refresh calls viewModel.refresh and
 * marks the controller as loading; the swipe spinner is cleared when the next referral list or its
 * error arrives. Edits go through small AlertDialogs whose OK button starts an Rx call that
 * reports its outcome by toast.
 */
package app.wallet.interactor

import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import app.lifecycle.disposeOnDestroy
import app.ui.base.fragment.BaseViewBindingFragment
import app.util2.ClipboardHelper
import app.util2.DimensionUtils
import app.util2.DimensionUtils.showToast
import com.google.android.material.transition.MaterialSharedAxis
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.FragmentWalletInfoBinding
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import com.ss.readcoin.sdk.views.fragments.walletinfo.WalletInfoController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class WalletInfoFragment : BaseViewBindingFragment<FragmentWalletInfoBinding>(), WalletInfoView {
    
    /**
     * Built on first use and given this fragment, so the controller holds it as its
     * WalletInfoView.
     */
    private val walletController by lazy { WalletInfoController(this) }
    
    /**
     * The factory runs only on first access, so a missing address argument or an address with no
     * stored wallet throws IllegalArgumentException at that access, for example in
     * observeViewModel.
     */
    private val viewModel: WalletInfoViewModel by viewModels {
        WalletInfoViewModel.WalletInfoViewModelFactory(getAddress(), ReadCoinRepository.create())
    }
    
    override fun initializeVariables() {
        // Horizontal shared-axis slide on enter and return
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply { duration = 200 }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply { duration = 200 }
    }
    
    override fun initializeViewComponents() {
        val binding = binding
        binding.toolbarInfo.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.epoxyInfo.setController(walletController)
        // Pulling down bumps both view-model triggers and puts the controller into loading at
        // once, without waiting for the state stream to report it.
        binding.swipeRefreshInfo.setOnRefreshListener {
            viewModel.refresh()
            walletController.setLoading(true)
        }
        // Must run after the view exists, because it reads binding and uses viewLifecycleOwner,
        // and viewLifecycleOwner throws before a view has been created.
        observeViewModel()
    }
    
    override fun copyToClipboard(content: String, label: String) {
        // With no context, as after detaching, nothing is copied and no error is raised.
        context?.let {
            ClipboardHelper.copyToClipboard(it, content, label)
        }
    }
    
    override fun showAliasDialog(wallet: Wallet) {
        context?.let {
            
            val alias = wallet.alias
            
            // Pre-filled with the current alias, so pressing OK without editing sends it
            // unchanged; clearing the field sends an empty string.
            val aliasEditText = EditText(it).apply {
                inputType = InputType.TYPE_CLASS_TEXT
                setSingleLine(true)
                setText(alias)
                hint = "Your wallet's alias"
            }
            
            // The FrameLayout gives the EditText FrameLayout params, which are MarginLayoutParams;
            // that lets the cast below succeed and the margins inset the field inside the dialog.
            val frameLayout = FrameLayout(it).apply {
                addView(aliasEditText)
            }
            
            (aliasEditText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = DimensionUtils.dpToPx(20).toInt()
                marginEnd = DimensionUtils.dpToPx(20).toInt()
                topMargin = DimensionUtils.dpToPx(16).toInt()
                bottomMargin = DimensionUtils.dpToPx(16).toInt()
                // Reassigning the same params object requests a new layout so the margins take
                // effect.
                aliasEditText.layoutParams = this
            }
            
            val wrapper = ContextThemeWrapper(it, R.style.AlertDialogStyle)
            AlertDialog.Builder(wrapper)
                .setView(frameLayout)
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                    // The text is read when OK is clicked, so it is whatever the user typed last.
                    updateAlias(aliasEditText.text.toString())
                }
                .setTitle("Change alias")
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
    
    override fun showReferrerDialog() {
        context?.let {
            
            // Starts empty, so the current referrer is not shown to the user.
            val etReferrer = EditText(it).apply {
                inputType = InputType.TYPE_CLASS_TEXT
                setSingleLine(true)
                setText("")
                hint = "Your referrer Id"
            }
            
            val frameLayout = FrameLayout(it).apply {
                addView(etReferrer)
            }
            
            (etReferrer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = DimensionUtils.dpToPx(20).toInt()
                marginEnd = DimensionUtils.dpToPx(20).toInt()
                topMargin = DimensionUtils.dpToPx(16).toInt()
                bottomMargin = DimensionUtils.dpToPx(16).toInt()
                etReferrer.layoutParams = this
            }
            
            val wrapper = ContextThemeWrapper(it, R.style.AlertDialogStyle)
            AlertDialog.Builder(wrapper)
                .setView(frameLayout)
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                    // The raw text is passed on and only parsed in updateReferrer.
                    updateReferrer(etReferrer.text.toString())
                }
                .setTitle("Update referrer")
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
    
    private fun getAddress(): String {
        // Throws instead of returning a default, so a fragment opened without an address fails
        // when the view model is first created.
        return arguments?.getString(ARG_ADDRESS) ?: throw IllegalArgumentException("Could not find `address` argument")
    }
    
    private fun updateAlias(alias: String) {
        // The view model switches to UpdatingState as soon as updateAlias is called; the toasts
        // check context because the result can arrive after the fragment has detached.
        disposeOnDestroy(viewModel.updateAlias(alias)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { context?.let { c -> c.showToast("Update alias success") } },
                { 
                    Log.d("WalletInfoFragment", "Failed to set alias", it)
                    context?.let { c -> c.showToast("Failed to update alias") }
                }
            ), viewLifecycleOwner)
    }
    
    private fun updateReferrer(text: String) {
        // Only text that parses as a whole Long goes to the view model: "42" sends 42L, while "",
        // "abc", " 42" or a number above Long.MAX_VALUE shows the failure toast and makes no call.
        text.toLongOrNull()?.let {
            
            disposeOnDestroy(viewModel.updateReferrer(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { context?.let { c -> c.showToast("Set your referrer success. Please refresh to see your reward.") } },
                    { context?.let { c -> c.showToast("Failed to update your referrer. Please try again.") } }
                ), viewLifecycleOwner)
            
        } ?: context?.let { c -> c.showToast("Failed to update your referrer. Please try again.") }
    }
    
    private fun observeViewModel(){
        // An error ends this subscription, so after WalletErrorConsumer logs it, no further wallet
        // values reach the controller until the fragment subscribes again.
        disposeOnDestroy(viewModel.wallet
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Wallet> { walletController.setWallet(it) },
                WalletErrorConsumer
            ), viewLifecycleOwner)
        disposeOnDestroy(viewModel.refWallets
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<List<RefWallet>> {
                    // isRefreshing is read before it is cleared, so the controller learns whether
                    // this list answers a pull-to-refresh: after a swipe it gets true, and on the
                    // first load it gets false.
                    walletController.setWalletRefs(it, binding.swipeRefreshInfo.isRefreshing)
                    binding.swipeRefreshInfo.isRefreshing = false
                },
                Consumer<Throwable> {
                    // Reached only for errors outside getRefWallets, because the view model turns
                    // repository failures into an empty list.
                    walletController.setLoading(false)
                    binding.swipeRefreshInfo.isRefreshing = false
                    Log.d("WalletInfoFragment", "Failed to fetch friends", it)
                }
            ), viewLifecycleOwner)
        disposeOnDestroy(viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<WalletInfoViewModel.WalletInfoState> {
                    // Ready hides loadingIndicator and ends controller loading; Loading only marks
                    // the controller; Updating only shows loadingIndicator.
                    when(it){
                        WalletInfoViewModel.WalletInfoState.ReadyState -> {
                            binding.loadingIndicator.visibility = View.GONE
                            walletController.setLoading(false)
                        }
                        WalletInfoViewModel.WalletInfoState.LoadingState -> { walletController.setLoading(true) }
                        WalletInfoViewModel.WalletInfoState.UpdatingState -> {binding.loadingIndicator.visibility = View.VISIBLE}
                    }
                },
                StateErrorConsumer
            ), viewLifecycleOwner)
    }
    
    companion object {
        private const val ARG_ADDRESS = "address"
    }
    
    /**
     * Only logs the error; the wallet subscription has already ended by the time this runs.
     */
    private object WalletErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Log.d("WalletInfoFragment", "Failed to get wallet info", t)
        }
    }
    
    private object StateErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Log.d("Error", "Error at viewModel.state", t)
        }
    }
}
