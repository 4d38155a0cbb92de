package com.ss.readcoin.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import app.wallet.network.WalletApi
import app.wallet.store.WalletStore
import com.ss.readcoin.sdk.helpers.SdkHelper
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.native_.ReadCoinSdk
import com.ss.readcoin.sdk.views.activities.wallet.WalletActivity
import io.objectbox.BoxStore
import org.junit.rules.ExternalResource
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletserver.WalletServer

/**
 * Each test gets the wallet server stand-in on this machine (the setting readcoin.api.url points
 * the SDK at it) and, afterwards, the SDK's singletons as a new process would have them: the
 * store closed (each test has its own files folder), SdkHelper and the native library not
 * initialized.
 */
class SdkTestRule(private val startingBalance: Long = 1000, private val usdPrice: Double = 0.5) : ExternalResource() {
    /**
     * Set in before(); reading it earlier throws.
     */
    lateinit var server: WalletServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server = WalletServer(startingBalance, mapOf("USD" to usdPrice))
        // Set before the test body runs, so every API made during the test talks to this server.
        System.setProperty("readcoin.api.url", server.url())
    }

    override fun after() {
        server.close()
        System.clearProperty("readcoin.api.url")
        (field(WalletStore::class.java, "store").get(null) as BoxStore?)?.close()
        field(WalletStore::class.java, "store").set(null, null)
        // With these flags reset, the next test's init runs in full.
        field(WalletStore::class.java, "initialized").set(null, false)
        field(SdkHelper::class.java, "isInitialized").set(null, false)
        field(ReadCoinSdk::class.java, "initialized").set(null, false)
    }

    /** Opens WalletActivity as WalletActivity.start does, from a host activity. */
    fun startWallet(createWalletIfEmpty: Boolean = false, wallet: Wallet? = null): WalletActivity {
        // A plain Robolectric activity serves as host. Robolectric records the started intent
        // instead of launching it, and the next line builds WalletActivity from that intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        if (wallet == null) WalletActivity.start(host, createWalletIfEmpty) else WalletActivity.start(host, createWalletIfEmpty, wallet)
        return Robolectric.buildActivity(WalletActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** A new wallet, made by the server stand-in as WalletApi.getWallet asks for it. */
    fun newWallet(): Wallet = WalletApi.createApi("").getWallet().blockingGet()

    private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
}

/** The screen that WalletActivity shows, once [T] is shown. */
inline fun <reified T : Fragment> WalletActivity.screen(): T {
    waitUntil("${T::class.java.simpleName} to show") { supportFragmentManager.findFragmentById(R.id.fragmentContainer) is T }
    return supportFragmentManager.findFragmentById(R.id.fragmentContainer) as T
}

/** Runs the main looper until [condition] holds (ObjectBox and Rx deliver on other threads). */
fun waitUntil(what: String, condition: () -> Boolean) {
    // Waits at most 30 seconds of real time.
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        // Advances the main looper's clock by 20 ms, running posted and delayed UI work that is
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The condition is checked before the deadline, so a condition that turns true on the last
        // pass still succeeds.
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        // A real sleep gives background threads time to deliver.
        Thread.sleep(10)
    }
}
