/*
 * Checks WalletApi's signing: a POST signed with the wallet's own key succeeds, one signed with
 * another key is refused with 403 and leaves the alias unchanged, and GETs work with an empty key.
 */
package app.wallet.network

import com.ss.readcoin.sdk.SdkTestRule
import com.ss.readcoin.sdk.model.Alias
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class WalletApiTest {
    /**
     * The rule's USD price of 0.25 is read back exactly by the last assertion.
     */
    @get:Rule
    val sdk = SdkTestRule(usdPrice = 0.25)

    @Test
    fun postsAreSignedWithTheWalletKeyAndGetsPassUnsigned() {
        val wallet = WalletApi.createApi("").getWallet().blockingGet()

        val renamed = WalletApi.createApi(wallet.privateKey).setAlias(wallet.id, Alias(alias = "savings")).blockingGet()
        assertEquals("savings", renamed.alias)

        // blockingGet rethrows the failed call as retrofit's HttpException, whose code is then
        // checked.
        val forged = assertThrows(HttpException::class.java) {
            WalletApi.createApi("another key").setAlias(wallet.id, Alias(alias = "stolen")).blockingGet()
        }
        assertEquals(403, forged.code())
        assertEquals("savings", WalletApi.createApi("").restoreWallet(wallet.privateKeyHash).blockingGet().alias)

        assertEquals(0.25, WalletApi.createApi("").getPrice("USD").blockingGet().getPrice("USD"), 0.0)
    }
}
