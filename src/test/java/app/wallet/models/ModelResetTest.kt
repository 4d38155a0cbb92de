/*
 * Checks that reset on each row model clears the values set just before it: text fields return to
 * an empty string and a transaction's type to UNKNOWN. Each case sets, resets and reads back in
 * one chain, so a value reset forgets shows up as a failed comparison.
 */
package app.wallet.models

import com.ss.readcoin.sdk.model.RefWallet
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelResetTest {
    @Test
    fun resetModelsGoBackToTheirEmptyValues() {
        assertEquals("", CurrentWalletModel2().address("0xa").alias("Ann").reset().alias())
        assertEquals("", HeaderCenterModel2().title("Referrals").reset().title)
        assertEquals("", HeaderModelGenerated().title("Wallets").reset().title)
        assertEquals("", SimpleActionItemModel().withText("Create").reset().title)
        assertEquals("", WalletDetailsModel2().setAlias("Ann").setPrivateKeyHash("key").reset().value)
        assertEquals("", WalletInfoModelGenerated().address("0xa").alias("Ann").reset().address)
        assertEquals("", WalletRefModel2().address("0xa").alias("Ann").reset().alias)
        val transaction = TransactionModel2().setWallet(RefWallet(id = "0xa"))
            .setType(TransactionModel.TransactionType.SEND).reset()
        assertEquals(TransactionModel.TransactionType.UNKNOWN, transaction.type)
    }
}
