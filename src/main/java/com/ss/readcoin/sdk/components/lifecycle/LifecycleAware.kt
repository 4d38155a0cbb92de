/*
 * Wraps one resource as a lifecycle observer. When an observed Lifecycle reaches ON_DESTROY,
 * closeInstance calls the subclass's releaseResource. The observer must be added to a Lifecycle to
 * get that event.
 */
package com.ss.readcoin.sdk.components.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class LifecycleAware<T>(private val instance: T) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeInstance() {
        releaseResource()
    }

    abstract fun releaseResource()

    fun getInstance(): T = instance
}
