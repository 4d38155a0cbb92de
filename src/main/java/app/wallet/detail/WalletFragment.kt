/*
 * Shows one wallet's transactions in a paged, pull-to-refresh list and opens the wallet list,
 * wallet info or transaction details by replacing the parent's fragment container. Data comes from
 * the view model as Rx streams, which are observed on the main thread and pushed into the
 * controller. Scrolling near the end asks for the next page, and a refresh resets the controller
 * and the paging and then requests page 1 again. A child fragment result with the key
 * "transaction" carries a JSON transaction, which is placed at the top of the list and then
 * opened. layoutManager must be assigned before pagingListener is first read, because the lazy
 * captures it.
 */
package app.wallet.detail

import android.util.Log
import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.ClipboardHelper
import app.lifecycle.disposeOnDestroy
import app.paging.EndlessScrollListener
import app.ui.base.fragment.BaseViewBindingFragment
import app.wallet.interactor.WalletInfoFragment
import wallet.list.ui.WalletListFragment
import app.wallet.transfer.CreateTransactionDialog
import app.wallet.transfer.details.TransactionDetailsFragment
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import com.google.gson.Gson
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.databinding.FragmentWalletBinding
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import com.ss.readcoin.sdk.views.fragments.wallet.WalletController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WalletFragment : BaseViewBindingFragment<FragmentWalletBinding>(), WalletListener {
    /**
     * Built by a factory from the address argument, so it throws if that argument is missing or
     * the repository knows no wallet for it.
     */
    private val viewModel by viewModels<WalletViewModel> {
        WalletViewModel.WalletViewModelFactory(address, ReadCoinRepository.create())
    }
    /**
     * Created once per fragment instance and given this fragment, which implements WalletListener.
     */
    private val controller by lazy {
        WalletController(this)
    }

    private lateinit var layoutManager: LinearLayoutManager

    private val pagingListener by lazy {
        object : EndlessScrollListener(layoutManager, 2) {
            /**
             * Requests the page after the reported one: for example, onLoadMore(1) asks for page
             * 2, because the view model already starts at page 1. The loading row stays on until
             * subscribeData sees the next emission or error.
             */
            override fun onLoadMore(page: Int) {
                viewModel.requestPage(page + 1)
                controller.setLoading(true)
            }
        }
    }

    /**
     * Read again on every access, and it throws rather than falling back to a default when the
     * argument bundle or key is absent.
     */
    private val address: String
        get() = arguments?.getString(ADDRESS_ARG)
            ?: throw IllegalArgumentException("Could not find `address` argument")

    private fun installSharedElementCallback() {
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                super.onMapSharedElements(names, sharedElements)
            }
        })
    }

    private fun showWalletList() {
        val fragmentTransaction = parentFragmentManager.beginTransaction()

        // These transitions are set on this fragment before the replace, so they apply when it
        // leaves and when it returns from the back stack.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        fragmentTransaction.replace(
            R.id.fragmentContainer, WalletListFragment::class.java,
            null, WalletListFragment::class.java.name
        )
        fragmentTransaction.addToBackStack(WalletListFragment::class.java.name)
        fragmentTransaction.commit()
    }

    private fun addTransaction(transaction: Transaction) {
        // Index 0 puts the new transaction above every item already loaded.
        controller.appendTransaction(0, transaction)
        showTransactionDetail(transaction)
    }

    private fun subscribeData() {
        disposeOnDestroy(
            viewModel.transactions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A failed page fetch arrives here as an empty list, because the view model
                    // replaces fetch errors, so the spinner and loading row still clear.
                    controller.addTransactions(it)
                    binding.swipeRefreshMain.isRefreshing = false
                    controller.setLoading(false)
                }, {
                    Log.d("WalletFragment", "Failed to fetch transactions")
                    binding.swipeRefreshMain.isRefreshing = false
                    controller.setLoading(false)
                }),
            viewLifecycleOwner
        )
        disposeOnDestroy(
            viewModel.walletFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This only clears the spinner and not the loading row, which the transactions
                    // stream owns.
                    controller.wallet = it
                    binding.swipeRefreshMain.isRefreshing = false
                }, {
                    Log.d("WalletFragment", "Failed to fetch wallet", it)
                    binding.swipeRefreshMain.isRefreshing = false
                }),
            viewLifecycleOwner
        )
    }

    private fun showTransactionDetail(transaction: Transaction) {
        val fragmentTransaction = parentFragmentManager.beginTransaction()

        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        fragmentTransaction.replace(
            R.id.fragmentContainer, TransactionDetailsFragment::class.java,
            TransactionDetailsFragment.createArguments(transaction, controller.walletId, true),
            TransactionDetailsFragment::class.java.name
        )
        fragmentTransaction.addToBackStack(TransactionDetailsFragment::class.java.name)
        fragmentTransaction.commit()
    }

    companion object {
        const val ADDRESS_ARG = "address"
        /**
         * Stores the address under ADDRESS_ARG, which is the key the address getter reads back.
         */
        fun createArguments(address: String) = bundleOf(ADDRESS_ARG to address)
    }

    override fun initializeVariables() {
        enterTransition = MaterialFadeThrough()
        // CreateTransactionDialog is shown with childFragmentManager, the same manager this
        // listener is registered on.
        childFragmentManager.setFragmentResultListener(
            "transaction",
            this
        ) { _, bundle ->
            val json = bundle.getString("transaction", "")
            // A missing key yields the default "", so the result is ignored; malformed JSON makes
            // Gson throw from inside this listener.
            if (json.isNotEmpty()) {
                addTransaction(
                    Gson().fromJson(
                        json,
                        Transaction::class.java
                    )
                )
            }
        }
        installSharedElementCallback()
    }

    override fun initializeViewComponents() {
        // The fade-through waits until the view is about to draw, so it runs on the laid-out list.
        postponeEnterTransition()
        view?.doOnPreDraw { startPostponedEnterTransition() }
        binding.toolbarMain.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_item_wallet) {
                showWalletList()
            }
            // Every menu item click is reported as handled, including ids other than
            // menu_item_wallet.
            return@setOnMenuItemClickListener true
        }

        // This has to come before the pagingListener access at addOnScrollListener, or the lazy
        // would read an uninitialized lateinit and throw.
        layoutManager = LinearLayoutManager(requireContext())
        binding.epoxyView.layoutManager = layoutManager
        binding.epoxyView.setControllerAndBuildModels(controller)
        binding.epoxyView.addOnScrollListener(pagingListener)
        binding.swipeRefreshMain.setOnRefreshListener {
            // Page 1 also bumps the view model's refresh trigger, so the wallet header reloads
            // along with the list.
            controller.refresh()
            pagingListener.reset()
            viewModel.requestPage(1)
        }
        binding.buttonMakeTransaction.setOnClickListener {
            CreateTransactionDialog.show(childFragmentManager, controller.walletId)
        }
        subscribeData()
    }

    override fun onWalletClick(view: View, wallet: Wallet) {
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.apply {
            // Inside apply, these names still resolve to this fragment's transition properties,
            // because FragmentTransaction has no such members.
            exitTransition =
                MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(200)
            reenterTransition =
                MaterialSharedAxis(MaterialSharedAxis.X, false).setDuration(200)
            // The destination must use the same transition name for the shared element to animate.
            addSharedElement(view, "wallet_info_transition")

            replace(
                R.id.fragmentContainer, WalletInfoFragment::class.java,
                bundleOf(ADDRESS_ARG to wallet.id),
                WalletInfoFragment::class.java.name
            )
            addToBackStack(WalletInfoFragment::class.java.name)
            commit()
        }
    }

    override fun onAddressClick(targetAddress: String) {
        // If the fragment is detached, context is null and nothing is copied.
        context?.let {
            ClipboardHelper.copyToClipboard(it, targetAddress, "wallet address")
        }
    }

    override fun onTransactionClick(view: View, transaction: Transaction) {
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.run {
            // Hold keeps this fragment in place while the clicked row's shared element expands,
            // and the elevation scale runs on the way back.
            exitTransition = Hold()
            reenterTransition = MaterialElevationScale(true)
            addSharedElement(view, view.transitionName)
            replace(
                R.id.fragmentContainer, TransactionDetailsFragment::class.java,
                TransactionDetailsFragment.createArguments(transaction, controller.walletId, false),
                TransactionDetailsFragment::class.java.name
            )
            addToBackStack(TransactionDetailsFragment::class.java.name)
            commit()
        }
    }
}
