/*
 * Adapts a Kotlin lambda to RxJava's Cancellable, invoking it on cancel().
 */
package app.wallet.store

import io.reactivex.rxjava3.functions.Cancellable

class CancelableAction(private val action: () -> Unit) : Cancellable {
    override fun cancel() {
        action()
    }
}
