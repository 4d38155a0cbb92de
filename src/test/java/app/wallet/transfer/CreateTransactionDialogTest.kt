/*
 * Tests the send sheet opened from the home screen's transaction button: a full send, when Send is
 * enabled, refused sends and picking a recent contact. openSend starts the activity on mine, waits
 * for a balance and for the CreateTransactionDialog child fragment to have a view, and returns
 * that view; fill types both fields and waits for Send to enable. mine and friend are lazy, so
 * each test creates its wallets only when first used, while the rule is running.
 */
package app.wallet.transfer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.wallet.detail.WalletFragment
import app.wallet.network.WalletApi
import app.wallet.store.WalletStore
import app.wallet.transfer.details.TransactionDetailsFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.ss.readcoin.sdk.R
import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.confirmDialog
import com.ss.readcoin.sdk.latestDialog
import com.ss.readcoin.sdk.message
import com.ss.readcoin.sdk.model.Alias
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.rowOf
import com.ss.readcoin.sdk.screen
import com.ss.readcoin.sdk.texts
import com.ss.readcoin.sdk.views.activities.wallet.WalletActivity
import com.ss.readcoin.sdk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import wallet.select.SelectWalletFragment

@RunWith(RobolectricTestRunner::class)
class CreateTransactionDialogTest {
    @get:Rule
    val sdk = SdkTestRule()

    private val mine: Wallet by lazy { sdk.newWallet() }
    private val friend: Wallet by lazy { sdk.newWallet() }
    private lateinit var home: WalletFragment

    private fun openSend(): View {
        home = sdk.startWallet(wallet = mine).screen<WalletFragment>()
        waitUntil("the wallet") { home.view?.texts()?.any { it.startsWith("Balance:") } == true }
        home.requireView().findViewById<View>(R.id.buttonMakeTransaction).performClick()
        waitUntil("the send sheet") { home.childFragmentManager.fragments.any { it is CreateTransactionDialog && it.view != null } }
        return home.childFragmentManager.fragments.single { it is CreateTransactionDialog }.requireView()
    }

    /**
     * Requests focus first, as a user would, then replaces the text.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).run {
        requestFocus()
        setText(text)
    }

    private fun View.fill(receiver: String, amount: String) {
        type(R.id.inputReceiver, receiver)
        type(R.id.inputAmount, amount)
        waitUntil("Send to be enabled") { send.isEnabled }
    }

    private val View.send get() = findViewById<ExtendedFloatingActionButton>(R.id.buttonSend)
    /**
     * Reads mine's locally stored balance; single fails unless the store holds exactly one wallet
     * with that id.
     */
    private fun storedBalance() = WalletStore.getBox().all.single { it.id == mine.id }.balance

    @Test
    fun sendsCoinsAndShowsTheNewTransaction() {
        val sheet = openSend()
        sheet.fill(friend.id, "30")

        sheet.send.performClick()
        // The confirmation names the amount and the full receiver id.
        assertEquals("You are sending 30 READCOIN to ${friend.id}. Are you sure?", latestDialog().message)
        confirmDialog()

        // After confirming, the details screen shows the sent amount and receiver, and the local
        // store already holds 1,000 − 30 = 970; closing it returns to the list, where the new row
        // names the receiver.
        val activity = home.requireActivity() as WalletActivity
        val details = activity.screen<TransactionDetailsFragment>()
        waitUntil("the details") { details.view?.texts()?.contains("- 30 READCOIN") == true }
        assertEquals(friend.id, details.requireView().findViewById<TextView>(R.id.textTargetAddress).text.toString())
        assertEquals(970L, storedBalance())
        details.requireView().findViewById<View>(R.id.imageButtonClose).performClick()
        val list = activity.screen<WalletFragment>().requireView()
        assertEquals(friend.id, list.rowOf("- 30 READCOIN").findViewById<TextView>(R.id.textTarget).text.toString())
    }

    @Test
    fun sendIsEnabledOnlyWithAReceiverAndAnAmount() {
        val sheet = openSend()
        sheet.type(R.id.inputAmount, "30")
        // The condition is already true, so this is one pass of waitUntil before checking that an
        // amount alone leaves Send disabled.
        waitUntil("the amount to apply") { true }
        assertFalse(sheet.send.isEnabled)
        sheet.type(R.id.inputReceiver, friend.id)
        waitUntil("Send to be enabled") { sheet.send.isEnabled }
        // Twenty nines exceed Long's maximum of 9,223,372,036,854,775,807 and turn Send off; an
        // empty amount turns it off too.
        sheet.type(R.id.inputAmount, "99999999999999999999")
        waitUntil("Send to be disabled") { !sheet.send.isEnabled }
        sheet.type(R.id.inputAmount, "30")
        waitUntil("Send to be enabled") { sheet.send.isEnabled }
        sheet.type(R.id.inputAmount, "")
        waitUntil("Send to be disabled") { !sheet.send.isEnabled }
    }

    @Test
    fun anAmountOverTheBalanceIsNotSentAndARefusedTransferSaysSo() {
        val sheet = openSend()
        // 1,001 is one more than the starting 1,000, so the toast refuses it and the server
        // balance stays 1,000.
        sheet.fill(friend.id, "1001")
        sheet.send.performClick()
        confirmDialog()
        assertEquals("The amount is more than your available balance", ShadowToast.getTextOfLatestToast())
        assertEquals(1000L, WalletApi.createApi("").restoreWallet(mine.privateKeyHash).blockingGet().balance)

        // A send to 0xnobody fails with a toast, Send is shown again and the stored balance stays
        // 1,000.
        sheet.fill("0xnobody", "10")
        sheet.send.performClick()
        confirmDialog()
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == "Failed to send coins. Please try again" }
        waitUntil("Send to come back") { sheet.send.isShown }
        assertEquals(1000L, storedBalance())
    }

    @Test
    fun picksARecentContact() {
        // friend gets the alias pal, and one coin sent from mine makes friend a recent contact of
        // mine.
        WalletApi.createApi(friend.privateKey).setAlias(friend.id, Alias(alias = "pal")).blockingGet()
        WalletApi.createApi(mine.privateKey).postTransaction(mine.id, Transaction(to = RefWallet(id = friend.id), amount = 1)).blockingGet()
        val sheet = openSend()
        // Clicks the text field's end icon, which should open SelectWalletFragment as a child of
        // the dialog.
        sheet.findViewById<View>(R.id.text_input_end_icon).performClick()
        val dialog = home.childFragmentManager.fragments.single { it is CreateTransactionDialog }
        waitUntil("the picker") { dialog.childFragmentManager.fragments.any { it is SelectWalletFragment && it.view != null } }
        val picker = dialog.childFragmentManager.fragments.single { it is SelectWalletFragment }

        // Choosing friend's row fills the receiver, shows the alias as helper text and closes the
        // picker.
        picker.requireView().rowOf(friend.id).performClick()

        waitUntil("the receiver") { sheet.findViewById<EditText>(R.id.inputReceiver).text.toString() == friend.id }
        assertEquals("Alias: pal", sheet.findViewById<TextInputLayout>(R.id.outlinedTextField).helperText.toString())
        waitUntil("the picker to close") { dialog.childFragmentManager.fragments.none { it is SelectWalletFragment } }
    }
}
