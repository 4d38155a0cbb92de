/*
 * Bottom sheet that lists the owner wallet's recent contacts and hands the one the user picks back
 * to the parent fragment manager. show puts the owner address into the arguments, and the
 * ViewModel factory reads it from there. initializeVariables starts the load, and its result fills
 * the Epoxy controller that initializeViewComponents attaches. Picking a contact publishes its id
 * and alias, then dismisses the sheet. Wallet selections are ignored.
 */
package wallet.select

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import app.lifecycle.disposeOnDestroy
import app.ui.base.fragment.BaseBottomSheetDialogFragment
import app.util2.DimensionUtils.showToast
import com.google.android.material.transition.MaterialSharedAxis
import com.ss.readcoin.sdk.databinding.FragmentSelectTargetBinding
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import com.ss.readcoin.sdk.views.fragments.select.wallet.SelectWalletController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class SelectWalletFragment : BaseBottomSheetDialogFragment<FragmentSelectTargetBinding>(),
    SelectionListener {

    /**
     * This is read from the arguments on each access. It throws if the fragment was built without
     * createArgs, and that surfaces on the first viewModel access.
     */
    private val ownerAddress: String
        get() = arguments?.getString("ownerAddress")
            ?: throw IllegalArgumentException("Address not found")

    /**
     * The ViewModel is scoped to this fragment's own viewModelStore, so it lives only as long as
     * this sheet.
     */
    private val viewModel: RecentContactsViewModel by createViewModelLazy(
        viewModelClass = RecentContactsViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            RecentContactsViewModel.RecentContactsFactory(ownerAddress, ReadCoinRepository.create())
        }
    )

    /**
     * The controller gets this fragment as its SelectionListener, so taps on rows come back to
     * onRefWalletSelected.
     */
    private val controller: SelectWalletController by lazy {
        SelectWalletController(this)
    }

    override fun initializeVariables() {
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        // The subscription is disposed when the fragment is destroyed. Results are switched to the
        // main thread before they touch the controller. Upstream errors are already turned into an
        // empty list, so a failed fetch reaches the success branch with no contacts.
        disposeOnDestroy(
            viewModel.recentContacts
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        controller.setLoading(false)
                        controller.setRecentlyContacts(it)
                    },
                    { e ->
                        Log.d("SelectWalletFragment", "Failed to load recently contacts", e)
                        context?.let { it.showToast("Failed to load recently contacts") }
                        controller.setLoading(false)
                    }),
            dispatcher = this
        )
    }

    override fun initializeViewComponents() {
        binding.epoxySelectTarget.setControllerAndBuildModels(controller)

        binding.toolbarSelect.setNavigationOnClickListener { dismiss() }
    }

    override fun onWalletSelected(wallet: Wallet) {
        // Not handled by this fragment.
    }

    override fun onRefWalletSelected(refWallet: RefWallet) {
        // A parent listening on the key "wallet" receives refWallet.id under "address" and the
        // alias under "alias".
        parentFragmentManager.setFragmentResult(
            "wallet",
            bundleOf("address" to refWallet.id, "alias" to refWallet.alias)
        )
        // The result is set before dismiss so the parent gets it while the sheet is still
        // attached.
        dismiss()
    }

    companion object Launcher {

        fun createArgs(ownerAddress: String) = bundleOf("ownerAddress" to ownerAddress)

        /**
         * The class name is used as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager, ownerAddress: String) {
            SelectWalletFragment().apply {
                arguments = createArgs(ownerAddress)
            }.show(fragmentManager, SelectWalletFragment::class.java.name)
        }

    }

}
