/*
 * Binds an RxJava Disposable to an Android lifecycle, so the destroy event inherited from
 * LifecycleAware disposes it.
 */
package com.ss.readcoin.sdk.components.lifecycle

import io.reactivex.rxjava3.disposables.Disposable

class DisposableLifecycleAware(instance: Disposable) : LifecycleAware<Disposable>(instance) {
    override fun releaseResource() {
        getInstance().dispose()
    }
}
