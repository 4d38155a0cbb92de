package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.readcoin.sdk.components.lifecycle.DisposableLifecycleAware
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Extension function for disposing [io.reactivex.rxjava3.core.Observable]
 * [io.reactivex.rxjava3.disposables.Disposable] after Destroy Lifecycle.Event was passed
 */
fun LifecycleOwner.disposeOnDestroy(disposable: Disposable) {
    // An owner that is already destroyed never emits ON_DESTROY again, so dispose right away
    // instead of registering an observer.
    if (this.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        disposable.dispose()
    } else {
        this.lifecycle.addObserver(
            DisposableLifecycleAware(
                disposable
            )
        )
    }
}

/**
 * Receiver-first form of the same rule, handy at the end of a subscribe chain.
 */
fun Disposable.disposeOnDestroy(lifecycleOwner: LifecycleOwner) {
    // On the JVM this compiles to disposeOnDestroy(Disposable, LifecycleOwner), the same signature
    // as the argument form below, which is why that form carries a JvmName.
    lifecycleOwner.disposeOnDestroy(this)
}

/**
 * Argument form of the same rule, for callers that pass the owner after the disposable.
 */
@JvmName("disposeWithOwner")
fun disposeOnDestroy(disposable: Disposable, dispatcher: LifecycleOwner) {
    // Both other forms delegate here, so the destroyed-state check lives in one place.
    dispatcher.disposeOnDestroy(disposable)
}
