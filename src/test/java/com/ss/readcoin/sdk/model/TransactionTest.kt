/*
 * Checks the two JSON forms of Transaction: the default toString writes from and to as bare wallet
 * ids, while keepWalletObject keeps the wallet objects, so BaseModel.fromString reads back ids,
 * alias, amount and date.
 */
package com.ss.readcoin.sdk.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class TransactionTest {
    private val transaction = Transaction(
        _id = "t1", _from = RefWallet(id = "0xfrom", alias = "Ann"), to = RefWallet(id = "0xto"),
        amount = 5, _type = "transfer", _createdAt = Date(1_700_000_000_000)
    )

    @Test
    fun theCompactFormSendsWalletIds() {
        assertTrue(transaction.toString().startsWith("""{"_id":"t1","from":"0xfrom","to":"0xto","send":5,"""))
    }

    @Test
    fun thePrettyFormReadsBackWithItsWallets() {
        val read = BaseModel.fromString<Transaction>(transaction.toString(keepWalletObject = true))

        assertEquals("t1", read.id)
        assertEquals("0xfrom" to "Ann", read.from.id to read.from.alias)
        assertEquals("0xto", read.to.id)
        assertEquals(5L, read.amount)
        assertEquals(transaction.createdAt, read.createdAt)
    }
}
