/*
 * Hosts the wallet screens in one fragment container and picks, at startup, between a wallet home
 * and a wallet list. Launch extras carry a create-if-empty flag and may carry a wallet as JSON,
 * which initializeVariables decodes. initializeViewComponents may first run SDK setup and calls
 * initViews only from its callback. initViews prefers the passed wallet, then a stored one, then a
 * newly created one, and otherwise shows the list.
 */
package com.ss.readcoin.sdk.views.activities.wallet

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.os.bundleOf
import app.fragment.args.argumentDelegate
import app.lifecycle.disposeOnDestroy
import app.ui.base.activity.BaseViewBindingActivity
import app.util2.ConfigFactory
import app.util2.WalletPrefs
import app.wallet.detail.WalletFragment
import com.google.gson.Gson
import com.ss.readcoin.sdk.databinding.ActivityWalletBinding
import com.ss.readcoin.sdk.helpers.SdkHelper
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import wallet.list.ui.WalletListFragment

class WalletActivity : BaseViewBindingActivity<ActivityWalletBinding>() {
    private val readCoinRepository: ReadCoinRepository by lazy { ReadCoinRepository.create() }
    private val prefs: SharedPreferences by lazy { WalletPrefs.getPreferences(context = this) }
    private val createWalletIfEmpty by argumentDelegate<Boolean>(defaultValue = false)
    /**
     * Set only by initializeVariables from the wallet extra; when non-null, initViews uses it
     * instead of any stored wallet.
     */
    private var wallet: Wallet? = null

    companion object {

        fun start(context: Context, createWalletIfEmpty: Boolean) {
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra("createWalletIfEmpty", createWalletIfEmpty)
            context.startActivity(intent)
        }

        fun start(context: Context, createWalletIfEmpty: Boolean, wallet: Wallet) {
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra("createWalletIfEmpty", createWalletIfEmpty)
            // The wallet goes in as toString text but is read back with Gson, so that text must be
            // JSON that Gson maps onto Wallet.
            intent.putExtra("wallet", wallet.toString())
            context.startActivity(intent)
        }
    }

    private fun initViews() {
        // if a wallet was passed in, put wallet, save walletId, showWalletHome
        if (wallet != null) {
            // The result is ignored: a wallet already stored under this id is not saved again, yet
            // it still becomes current and is shown.
            readCoinRepository.putWallet(wallet!!)
            WalletPrefs.setCurrentWalletAddress(prefs, wallet!!.id)
            showWalletHome(wallet!!)
        }
        // if wallet exist
        // get the saved wallet, if not null, showWalletHome
        else if (readCoinRepository.isWalletsExist()) {
            // If the saved id matches no stored wallet, the first stored one becomes the current wallet.
            (readCoinRepository.getWallet(WalletPrefs.getCurrentWalletAddress(prefs))
                ?: readCoinRepository.getWallets().first().also { WalletPrefs.setCurrentWalletAddress(prefs, it.id) })
                .let { selectedWallet ->
                    showWalletHome(selectedWallet)
                }
        }
        // if wallet is empty
        // if createWalletIfEmpty, create a new wallet
        else if (createWalletIfEmpty) {
            // Nothing is shown until the remote call finishes; createDefaultWallet handles both
            // the success and the failure screen.
            createDefaultWallet()
        }
        // go to WalletListFragment as home, with startView = true
        else {
            showWalletManager()
        }
    }


    private fun showWalletManager() {
        // replace drops whatever fragment is in the container, and no back stack entry is added,
        // so back does not return to the previous screen.
        supportFragmentManager.beginTransaction().replace(
            binding.fragmentContainer.id,
            WalletListFragment::class.java,
            bundleOf("startView" to true),
            WalletListFragment::class.java.name
        ).commit()
    }

    private fun showWalletHome(wallet: Wallet) {
        supportFragmentManager.beginTransaction().replace(
            binding.fragmentContainer.id,
            WalletFragment::class.java,
            WalletFragment.createArguments(wallet.id),
            WalletFragment::class.java.name
        ).commit()
    }

    private fun createDefaultWallet() {
        // Results are observed on the main thread because both callbacks commit fragment
        // transactions.
        readCoinRepository.createWallet()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ wallet ->
                showWalletHome(wallet)
                // By this point the repository has already stored the wallet, so the saved address
                // matches a stored wallet on the next launch.
                WalletPrefs.setCurrentWalletAddress(prefs, wallet.id)
            }, { err ->
                Log.d("WalletActivity", "Failed to create default wallet", err)
                // On failure the list screen is shown so the container does not stay empty.
                showWalletManager()
            })
            .disposeOnDestroy(this)
    }

    override fun initializeVariables() {
        val walletStr = intent?.getStringExtra("wallet")
        if (intent != null && walletStr != null) {
            // When the extra is absent, wallet stays null and initViews falls through to stored
            // wallets.
            wallet = Gson().fromJson(walletStr, Wallet::class.java)
        }
    }

    override fun initializeViewComponents() {
        // Native setup runs only when the helper is not yet initialized and auto-init is on;
        // initViews waits for the callback whatever its success value.
        if (!SdkHelper.isInitialized && ConfigFactory.isAutoInitEnabled(this)) {
            Log.d("WalletActivity", "isDebug=false")
            // The same createWalletIfEmpty flag is forwarded to the helper, and initViews runs
            // inside onComplete rather than immediately.
            SdkHelper.init(
                this,
                createWalletIfEmpty,
                false,
                object : SdkHelper.InitializeCallback {
                    override fun onComplete(success: Boolean) {
                        initViews()
                    }
                })
        } else {
            // Helper already initialized or auto-init off, so views are set up straight away.
            initViews()
        }
    }
}
