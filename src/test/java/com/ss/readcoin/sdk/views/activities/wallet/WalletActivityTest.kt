/*
 * Robolectric tests of which wallet WalletActivity shows first, read from the address argument of
 * the WalletFragment it puts in its container. A wallet passed in is stored and made current. With
 * stored wallets, the saved current one is shown, or the first stored one when the saved id
 * matches none. createWalletIfEmpty creates a wallet and makes it current, with or without a prior
 * SdkHelper.init. When creation fails, the wallet list opens instead, as it also does when no
 * wallet exists.
 */
package com.ss.readcoin.sdk.views.activities.wallet

import app.util2.WalletPrefs
import app.wallet.detail.WalletFragment
import app.wallet.store.WalletStore
import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.helpers.SdkHelper
import com.ss.readcoin.sdk.repository.ReadCoinRepository
import com.ss.readcoin.sdk.screen
import com.ss.readcoin.sdk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallet.list.ui.WalletListFragment

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    @get:Rule
    val sdk = SdkTestRule()

    private val prefs get() = WalletPrefs.getPreferences(sdk.app)
    /**
     * Waits for WalletFragment through screen, so a test fails by timeout if another screen shows.
     */
    private fun homeAddress(activity: WalletActivity) = activity.screen<WalletFragment>().requireArguments().getString("address")

    @Test
    fun aWalletPassedInIsStoredMadeCurrentAndShown() {
        val wallet = sdk.newWallet()

        val activity = sdk.startWallet(wallet = wallet)

        assertEquals(wallet.id, homeAddress(activity))
        assertEquals(wallet.id, WalletPrefs.getCurrentWalletAddress(prefs))
        // Reading the private key back through SdkHelper shows the wallet was stored, not only
        // displayed.
        assertEquals(wallet.privateKey, SdkHelper.getWallet(wallet.id)?.privateKey)
    }

    @Test
    fun storedWalletsShowTheCurrentOne() {
        SdkHelper.init(sdk.app, autoGenerateWallet = false, isDebug = false)
        val repository = ReadCoinRepository.create()
        val first = sdk.newWallet().also { repository.putWallet(it) }
        val current = sdk.newWallet().also { repository.putWallet(it) }
        WalletPrefs.setCurrentWalletAddress(prefs, current.id)

        // Each startWallet builds a new activity over the same stored wallets and preferences.
        assertEquals(current.id, homeAddress(sdk.startWallet()))
        // A saved id that matches no stored wallet falls back to the first stored one.
        WalletPrefs.setCurrentWalletAddress(prefs, "0xremoved")
        assertEquals(first.id, homeAddress(sdk.startWallet()))
        // The fallback also rewrites the saved current address.
        assertEquals(first.id, WalletPrefs.getCurrentWalletAddress(prefs))
    }

    @Test
    fun aNewUserGetsAFirstWalletThatBecomesCurrentAndIsShown() {
        // A host manifest with no meta-data at all: the SDK key is empty and auto-init is on.
        shadowOf(sdk.app.packageManager).getInternalMutablePackageInfo(sdk.app.packageName).applicationInfo.metaData = null
        val activity = sdk.startWallet(createWalletIfEmpty = true)

        val shown = homeAddress(activity)
        // single fails unless exactly one wallet was stored.
        val created = WalletStore.getBox().all.single()
        assertEquals(created.id, shown)
        assertEquals(created.id, WalletPrefs.getCurrentWalletAddress(prefs))
    }

    @Test
    fun anInitializedSdkCreatesTheDefaultWalletAndMakesItCurrent() {
        SdkHelper.init(sdk.app, autoGenerateWallet = false, isDebug = false)
        val shown = homeAddress(sdk.startWallet(createWalletIfEmpty = true))
        assertEquals(shown, WalletPrefs.getCurrentWalletAddress(prefs))
    }

    @Test
    fun aDefaultWalletThatCannotBeCreatedFallsBackToTheList() {
        SdkHelper.init(sdk.app, autoGenerateWallet = false, isDebug = false)
        // The server is closed after init, so the default wallet cannot be created.
        sdk.server.close()

        sdk.startWallet(createWalletIfEmpty = true).screen<WalletListFragment>()
        // No address was saved as current; it reads back as an empty string.
        assertEquals("", WalletPrefs.getCurrentWalletAddress(prefs))
    }

    @Test
    fun noWalletOpensTheListAsStartViewWithoutBackArrow() {
        val list = sdk.startWallet().screen<WalletListFragment>()

        // The fragment can be in the container before its view exists.
        waitUntil("the list to show") { list.view != null }
        assertTrue(list.requireArguments().getBoolean("startView"))
        assertNull(list.requireView().findViewById<androidx.appcompat.widget.Toolbar>(com.ss.readcoin.sdk.R.id.toolbarList).navigationIcon)
    }
}
