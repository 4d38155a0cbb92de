/*
 * Exercises WalletStore's box helpers and WalletAccount's observation together: two wallets are
 * saved, one is observed for balance changes and the other is observed while it is removed. The
 * balances seen must be exactly the first 10 and the later 15, the removal must raise no error,
 * and one wallet must remain.
 */
package app.wallet.store

import app.wallet.account.WalletAccount
import app.wallet.store.WalletStore.findByAddress
import app.wallet.store.WalletStore.observe
import app.wallet.store.WalletStore.removeByAddress
import app.wallet.store.WalletStore.save
import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class WalletStoreTest {
    @get:Rule
    val sdk = SdkTestRule()

    @Test
    fun savesFindsRemovesAndObservesWallets() {
        WalletStore.initStore(sdk.app)
        val box = WalletStore.getBox()
        val first = Wallet(id = "0xfirst", alias = "first", balance = 10)
        box.save(first)
        box.save(Wallet(id = "0xsecond", alias = "second", balance = 20))

        assertEquals("second", box.findByAddress("0xsecond")?.alias)
        // Callbacks may run off the test thread, so both lists are copy-on-write.
        val seen = CopyOnWriteArrayList<Long>()
        val subscription = WalletAccount.create(first).observeWallet().subscribe { seen.add(it.balance) }
        val errors = CopyOnWriteArrayList<Throwable>()
        val removed = box.observe(box.findByAddress("0xsecond")!!).subscribe({}, { errors.add(it) })

        box.removeByAddress("0xsecond")
        // Saving again under the first wallet's id replaces it rather than adding one, so the
        // observer sees 15 and the count ends at 1.
        box.save(Wallet(id = "0xfirst", alias = "first", balance = 15))

        waitUntil("the observer to see the new balance") { seen.contains(15L) }
        subscription.dispose()
        removed.dispose()
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(listOf(10L, 15L), seen)
        assertNull(box.findByAddress("0xsecond"))
        assertEquals(1, box.count())
    }
}
