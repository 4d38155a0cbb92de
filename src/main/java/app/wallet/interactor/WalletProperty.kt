/*
 * A mutable property reference bound to one WalletInfoController that reads and writes its wallet;
 * set casts its argument to Wallet?, so a non-Wallet value throws ClassCastException.
 */
package app.wallet.interactor

import com.ss.readcoin.sdk.model.Wallet
import com.ss.readcoin.sdk.views.fragments.walletinfo.WalletInfoController
import kotlin.jvm.internal.MutablePropertyReference0Impl

class WalletProperty(controller: WalletInfoController) : MutablePropertyReference0Impl(controller, WalletInfoController::class.java, "wallet", "getWallet()Lcom/ss/readcoin/sdk/model/Wallet;", 0) {
    
    override fun get(): Any? = (this.receiver as WalletInfoController).wallet
    
    override fun set(value: Any?) { (this.receiver as WalletInfoController).wallet = value as Wallet? }
}
