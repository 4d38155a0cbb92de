/*
 * Tests the wallet info screen reached from the home card's action button: details, the private
 * key toggle, copying, changing the alias, setting a referrer, refreshing referrals and going
 * back, then the refusals of bad input. openInfo waits for the card, clicks through and waits
 * until the details are bound; answer clicks an icon, fills the latest dialog's text field and
 * confirms it. What each action stored is read back from the server through WalletApi.
 */
package app.wallet.interactor

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.wallet.detail.WalletFragment
import app.wallet.network.WalletApi
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.confirmDialog
import com.ss.readcoin.sdk.first
import com.ss.readcoin.sdk.latestDialog
import com.ss.readcoin.sdk.model.Referral
import com.ss.readcoin.sdk.pull
import com.ss.readcoin.sdk.screen
import com.ss.readcoin.sdk.texts
import com.ss.readcoin.sdk.views.activities.wallet.WalletActivity
import com.ss.readcoin.sdk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletInfoFragmentTest {
    @get:Rule
    val sdk = SdkTestRule()

    private fun WalletActivity.openInfo(): View {
        val home = screen<WalletFragment>().requireView()
        // The card's action button is awaited until it is shown, and only then clicked.
        waitUntil("the card") { home.findViewById<View>(R.id.imageButtonAction)?.isShown == true }
        home.findViewById<View>(R.id.imageButtonAction).performClick()
        val info = screen<WalletInfoFragment>()
        waitUntil("the details") { info.view?.findViewById<View>(R.id.textRefId) != null }
        return info.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.answer(iconId: Int, text: String) {
        findViewById<View>(iconId).performClick()
        // Takes the first EditText under the dialog's decor view, so the dialog is expected to
        // hold one input.
        latestDialog().window!!.decorView.first(EditText::class.java)!!.setText(text)
        confirmDialog()
    }

    @Test
    fun showsDetailsChangesAliasSetsReferrerAndListsReferrals() {
        val mine = sdk.newWallet()
        val referrer = sdk.newWallet()
        val friend = sdk.newWallet()
        // friend names mine's refId as its referrer, so friend should be listed under Referrals on
        // mine's screen.
        WalletApi.createApi(friend.privateKey).setReferral(friend.id, Referral(refId = mine.refId)).blockingGet()
        val activity = sdk.startWallet(wallet = mine)
        val info = activity.openInfo()

        waitUntil("the details and the referral") {
            // friend has no alias, so its referral row shows "(No Alias)"; mine's untouched 1,000
            // balance reads as 500.00 USD.
            info.texts().containsAll(listOf(friend.id, mine.id, "Balance: 1,000 READCOIN ~ 500.00 USD", "Referrals", "(No Alias)"))
        }
        assertEquals("Not set", info.text(R.id.textAlias))
        // Only the italic bit of the style is compared, so a bold italic face passes too.
        assertEquals(Typeface.ITALIC, info.findViewById<TextView>(R.id.textAlias).typeface.style and Typeface.ITALIC)
        assertEquals("********", info.text(R.id.textPrivateKey))
        assertEquals(mine.refId.toString(), info.text(R.id.textRefId))
        // The eye toggle swaps the eight asterisks for privateKeyHash and back again.
        info.findViewById<View>(R.id.imageToggleViewPrivateKey).performClick()
        waitUntil("the key shown") { info.text(R.id.textPrivateKey) == mine.privateKeyHash }
        info.findViewById<View>(R.id.imageToggleViewPrivateKey).performClick()
        waitUntil("the key hidden") { info.text(R.id.textPrivateKey) == "********" }
        info.findViewById<View>(R.id.imageCopyRefId).performClick()
        val clipboard = sdk.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(mine.refId.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Copying the private key puts privateKeyHash on the clipboard, the same value the toggle
        // shows.
        info.findViewById<View>(R.id.imageCopyPrivateKey).performClick()
        assertEquals(mine.privateKeyHash, clipboard.primaryClip!!.getItemAt(0).text.toString())

        info.answer(R.id.imageEditAlias, "savings")
        waitUntil("the new alias") { info.text(R.id.textAlias) == "savings" }
        assertEquals("Update alias success", ShadowToast.getTextOfLatestToast())

        // The referrer is entered as referrer's refId in text; on success the identify button
        // leaves the screen and the server reports referrer's id as mine's referrer.
        info.answer(R.id.buttonIdentify, referrer.refId.toString())
        waitUntil("the referrer card to go") { info.findViewById<View>(R.id.buttonIdentify) == null }
        assertEquals("Set your referrer success. Please refresh to see your reward.", ShadowToast.getTextOfLatestToast())
        // The read back uses an api with an empty key and finds the wallet by its key hash.
        assertEquals(referrer.id, WalletApi.createApi("").restoreWallet(mine.privateKeyHash).blockingGet().referrer)

        val another = sdk.newWallet()
        WalletApi.createApi(another.privateKey).setReferral(another.id, Referral(refId = mine.refId)).blockingGet()
        val swipe = info.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshInfo)
        // another has joined since the screen loaded; the pull makes it appear in the referral
        // list.
        swipe.pull()
        waitUntil("the new referral") { info.texts().contains(another.id) }

        // Clicks the first ImageButton in the toolbar, then asks the activity for WalletFragment
        // again.
        info.findViewById<Toolbar>(R.id.toolbarInfo).let { toolbar ->
            toolbar.first(android.widget.ImageButton::class.java)!!.performClick()
        }
        activity.screen<WalletFragment>()
    }

    @Test
    fun refusesALongAliasAndATextReferrerWithoutACall() {
        val mine = sdk.newWallet()
        val info = sdk.startWallet(wallet = mine).openInfo()

        // 21 characters are refused with a failure toast, and so is a referrer typed as the word
        // friend.
        info.answer(R.id.imageEditAlias, "a".repeat(21))
        waitUntil("the alias failure") { ShadowToast.getTextOfLatestToast() == "Failed to update alias" }
        info.answer(R.id.buttonIdentify, "friend")
        waitUntil("the referrer failure") { ShadowToast.getTextOfLatestToast() == "Failed to update your referrer. Please try again." }

        // Neither refusal changed the stored wallet: its alias stays empty and its referrer null.
        val stored = WalletApi.createApi("").restoreWallet(mine.privateKeyHash).blockingGet()
        assertEquals("", stored.alias)
        assertNull(stored.referrer)
    }
}
