/*
 * Robolectric tests of the transaction details screen, run against the local wallet server that
 * SdkTestRule starts for each test. The first test makes two wallets and has the friend send 42 to
 * mine through WalletApi. It then opens the wallet screen, clicks the received row and checks the
 * date, alias, address, amount and colour, both copy buttons and the close button. The second test
 * opens the details screen directly with a blank remitterId, then expects a toast and a return to
 * the wallet screen.
 */
package app.wallet.transfer.details

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.os.bundleOf
import app.util2.ClipboardHelper
import app.wallet.detail.WalletFragment
import app.wallet.network.WalletApi
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.rowOf
import com.ss.readcoin.sdk.screen
import com.ss.readcoin.sdk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TransactionDetailsFragmentTest {
    @get:Rule
    val sdk = SdkTestRule()

    /**
     * Read from the application on each use; the copy buttons are checked by reading the primary
     * clip afterwards.
     */
    private val clipboard get() = sdk.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun showsATransactionAndCopiesItsIdAndAddress() {
        val mine = sdk.newWallet()
        val friend = sdk.newWallet()
        // The transfer is made with the friend's private key, and blockingGet waits for the reply,
        // so received carries the server's id and createdAt used below.
        val received = WalletApi.createApi(friend.privateKey)
            .postTransaction(friend.id, Transaction(to = RefWallet(id = mine.id), amount = 42)).blockingGet()
        val activity = sdk.startWallet(wallet = mine)

        activity.screen<WalletFragment>().requireView().rowOf("+ 42 READCOIN").performClick()
        // screen waits only until the fragment is in the container, so waitUntil then waits for
        // its view to exist.
        val view = activity.screen<TransactionDetailsFragment>().let { waitUntil("the details") { it.view != null }; it.requireView() }

        fun text(id: Int) = view.findViewById<TextView>(id)
        // The expected date comes from the same formatter and pattern, not a fixed string.
        assertEquals(ClipboardHelper.formatDate(received.createdAt, "HH:mm, dd MMMM yyyy"), text(R.id.textDate).text.toString())
        assertEquals("No Alias", text(R.id.textTargetAlias).text.toString())
        assertEquals(friend.id, text(R.id.textTargetAddress).text.toString())
        assertEquals("+ 42 READCOIN", text(R.id.textAmount).text.toString())
        assertEquals(Color.parseColor("#27ae60"), text(R.id.textAmount).currentTextColor)
        text(R.id.buttonCopyTransactionId).performClick()
        // Item 0 of the primary clip is the text of the latest copy.
        assertEquals(received.id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        text(R.id.buttonCopyAdress).performClick()
        assertEquals(friend.id, clipboard.primaryClip!!.getItemAt(0).text.toString())

        view.findViewById<android.view.View>(R.id.imageButtonClose).performClick()
        // Fails by timeout unless closing returned to the wallet screen.
        activity.screen<WalletFragment>()
    }

    @Test
    fun aMissingTransactionIsNotFoundAndGoesBack() {
        val activity = sdk.startWallet(wallet = sdk.newWallet())
        activity.screen<WalletFragment>()

        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, TransactionDetailsFragment::class.java, bundleOf("remitterId" to "", "fromCreate" to true))
            .addToBackStack(null).commit()

        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Transaction not found" }
        activity.screen<WalletFragment>()
    }
}
