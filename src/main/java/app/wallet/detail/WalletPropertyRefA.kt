/*
 * Returns a bound reference to the given controller's wallet property.
 */
package app.wallet.detail

import com.ss.readcoin.sdk.views.fragments.wallet.WalletController

fun WalletPropertyRefA(controller: WalletController) = controller::wallet
