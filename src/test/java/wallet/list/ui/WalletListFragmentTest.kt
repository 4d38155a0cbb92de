/*
 * Robolectric tests of the wallet list screen, driven through WalletActivity. The helpers open the
 * list from the wallet screen's toolbar menu and wait for its rows. They restore a wallet by
 * typing a key into the dialog's first text field and confirming. The first test walks through
 * create, restore, remove and switch, checking each time the shown address, the saved current
 * address and the stored ids. The second starts with no wallet: a failed restore stores nothing,
 * and a created wallet becomes current after one confirmation.
 */
package wallet.list.ui

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.util2.WalletPrefs
import app.wallet.detail.WalletFragment
import app.wallet.store.WalletStore
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.clickText
import com.ss.readcoin.sdk.confirmDialog
import com.ss.readcoin.sdk.first
import com.ss.readcoin.sdk.latestDialog
import com.ss.readcoin.sdk.message
import com.ss.readcoin.sdk.rowOf
import com.ss.readcoin.sdk.screen
import com.ss.readcoin.sdk.texts
import com.ss.readcoin.sdk.views.activities.wallet.WalletActivity
import com.ss.readcoin.sdk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletListFragmentTest {
    @get:Rule
    val sdk = SdkTestRule()

    private fun current() = WalletPrefs.getCurrentWalletAddress(WalletPrefs.getPreferences(sdk.app))
    private fun stored() = WalletStore.getBox().all.map { it.id }.toSet()
    /**
     * Waits for WalletFragment, so it also fails if the list did not close.
     */
    private fun WalletActivity.home() = screen<WalletFragment>().requireArguments().getString("address")!!

    private fun WalletActivity.openList(): WalletListFragment {
        // performIdentifierAction runs the menu item as a tap would, without opening the menu.
        screen<WalletFragment>().requireView().findViewById<Toolbar>(R.id.toolbarMain)
            .menu.performIdentifierAction(R.id.menu_item_wallet, 0)
        return screen<WalletListFragment>().also { list ->
            waitUntil("the rows") { list.view?.texts()?.contains("Create new wallet") == true }
        }
    }

    private fun WalletListFragment.restore(key: String) {
        requireView().clickText("Restore wallet from private key")
        // The first EditText in the dialog's window is taken as the key field.
        latestDialog().window!!.decorView.first(EditText::class.java)!!.setText(key)
        confirmDialog()
    }

    @Test
    fun createsRestoresRemovesAndSwitchesWallets() {
        val activity = sdk.startWallet(createWalletIfEmpty = true)
        val first = activity.home()
        var list = activity.openList()
        // A wallet with no alias shows "(No Alias)" above its address, followed by the two action
        // rows.
        assertEquals(listOf("Wallets", "(No Alias)", first, "Create new wallet", "Restore wallet from private key"), list.requireView().texts())

        list.requireView().clickText("Create new wallet")
        // Confirming creation brings a second dialog about the primary wallet, confirmed next.
        confirmDialog()
        assertEquals("Would you like to set it as your primary wallet?", latestDialog().message)
        confirmDialog()
        val created = activity.home()
        assertEquals(created, current())
        assertEquals(setOf(first, created), stored())

        val elsewhere = sdk.newWallet()
        activity.openList().restore(elsewhere.privateKeyHash)
        // Another dialog follows the restore; confirming it makes the restored wallet the shown
        // one.
        confirmDialog()
        assertEquals(elsewhere.id, activity.home())
        assertEquals(setOf(first, created, elsewhere.id), stored())

        list = activity.openList()
        // The action icon in the created wallet's row, found through its address text.
        list.requireView().rowOf(created).findViewById<android.view.View>(R.id.imageAction).performClick()
        confirmDialog()
        assertEquals("Remove wallet successfully", ShadowToast.getTextOfLatestToast())
        // The row can still show when the toast appears, so the test waits for it to leave.
        waitUntil("the row to go") { !list.requireView().texts().contains(created) }
        assertEquals(setOf(first, elsewhere.id), stored())

        list.requireView().clickText(first)
        assertEquals("You will switch to wallet $first", latestDialog().message)
        confirmDialog()
        assertEquals(first, activity.home())
        assertEquals(first, current())

        // The already stored wallet is restored again; the ordered check below expects no
        // duplicate and the original order.
        activity.openList().restore(elsewhere.privateKeyHash)
        confirmDialog()
        assertEquals(elsewhere.id, activity.home())
        assertEquals(listOf(first, elsewhere.id), WalletStore.getBox().all.map { it.id })
    }

    @Test
    fun aFailedRestoreSaysSoAndAnOnlyWalletBecomesCurrentWithoutAsking() {
        // No wallet and no createWalletIfEmpty, so the list opens directly.
        val activity = sdk.startWallet()
        val list = activity.screen<WalletListFragment>()
        waitUntil("the rows") { list.view?.texts()?.contains("No wallet") == true }

        // No server wallet has this hash, so the restore fails.
        list.restore("not a key")
        waitUntil("the failure toast") { ShadowToast.getTextOfLatestToast() == "Failed to restore wallet. Please try again" }
        assertEquals(emptySet<String>(), stored())

        list.requireView().clickText("Create new wallet")
        // Only one confirmation here, unlike the two at the first creation above, and the new
        // wallet still becomes current.
        confirmDialog()
        val created = activity.home()
        assertEquals(setOf(created), stored())
        assertEquals(created, current())
    }
}
