/*
 * Runs the wallet screen end to end against SdkTestRule's wallets: it fills the history, checks
 * the card and rows, pages to the end, copies an address and pulls to refresh. Rows are identified
 * by the ids of the TransactionModel2 models in the Epoxy adapter, so ordering and duplicates can
 * be checked without reading views.
 */
package app.wallet.detail

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.wallet.models.TransactionModel2
import app.wallet.network.WalletApi
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.pull
import com.ss.readcoin.sdk.rowOf
import com.ss.readcoin.sdk.screen
import com.ss.readcoin.sdk.texts
import com.ss.readcoin.sdk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {
    @get:Rule
    val sdk = SdkTestRule()

    /**
     * Posts a transfer signed with the sender's private key and blocks for the created
     * Transaction, whose id later locates its row.
     */
    private fun send(from: Wallet, to: String, amount: Long) =
        WalletApi.createApi(from.privateKey).postTransaction(from.id, Transaction(to = RefWallet(id = to), amount = amount)).blockingGet()

    private fun EpoxyRecyclerView.transactionIds() = adapter.let { it as com.airbnb.epoxy.EpoxyControllerAdapter }
        .copyOfModels.filterIsInstance<TransactionModel2>().map { it.id() }

    /**
     * Reads back the id a TransactionModel2 gets from id(transaction.id), for comparison with the
     * adapter's model ids.
     */
    private fun idOf(transaction: Transaction) = TransactionModel2().id(transaction.id).id()

    @Test
    fun showsTheCardPagesOfTransactionsAndRefreshes() {
        val mine = sdk.newWallet()
        val friend = sdk.newWallet()
        // 24 received transfers of 5 and one sent transfer of 20 make 25 transactions; from 1,000
        // the balance becomes 1,000 + 120 − 20 = 1,100, shown as 550.00 USD.
        repeat(24) { send(friend, mine.id, 5) }
        val sent = send(mine, friend.id, 20)

        val view = sdk.startWallet(wallet = mine).screen<WalletFragment>().requireView()
        val list = view.findViewById<EpoxyRecyclerView>(R.id.epoxyView)
        // The list asks for the page after the first as soon as it is laid out (and for the third
        // when the card arrives last and pushes the rows up).
        waitUntil("the first pages") { list.scrollToPosition(0); list.transactionIds().size >= 20 && view.texts().contains("Balance: 1,100 READCOIN ~ 550.00 USD") }
        // The wallet name shows the first six characters of the id followed by six asterisks.
        assertEquals("${mine.id.take(6)}******", view.findViewById<TextView>(R.id.textWalletName).text.toString())
        val sentRow = view.rowOf("- 20 READCOIN")
        assertEquals(Color.RED, sentRow.findViewById<TextView>(R.id.textAmount).currentTextColor)
        assertEquals(friend.id, sentRow.findViewById<TextView>(R.id.textTarget).text.toString())
        assertEquals(idOf(sent), list.transactionIds().first())

        // After the second scroll to the bottom, 25 rows with 25 distinct ids show that no page
        // was loaded twice.
        list.scrollBy(0, 100_000)
        waitUntil("the next page") { list.transactionIds().size == 25 }
        list.scrollBy(0, 100_000)
        waitUntil("the end") { list.transactionIds().toSet().size == 25 && list.transactionIds().size == 25 }

        val received = view.rowOf("+ 5 READCOIN")
        assertEquals(Color.parseColor("#27ae60"), received.findViewById<TextView>(R.id.textAmount).currentTextColor)
        // The copy icon on a received row puts the sender's id on the clipboard.
        received.findViewById<android.view.View>(R.id.imageCopyContent).performClick()
        val clipboard = sdk.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(friend.id, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A new transfer of 100 should, after the pull, head the list and raise the balance to
        // 1,200, shown as 600.00 USD; the refreshed list must hold no duplicates.
        val latest = send(friend, mine.id, 100)
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshMain)
        swipe.pull()
        waitUntil("the refreshed page") { list.scrollToPosition(0); list.transactionIds().firstOrNull() == idOf(latest) && view.texts().contains("Balance: 1,200 READCOIN ~ 600.00 USD") }
        assertEquals(list.transactionIds().size, list.transactionIds().toSet().size)
    }
}
