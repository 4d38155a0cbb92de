/*
 * Declares the operator Kotlin calls once when a delegated property is created; the returned Lazy
 * then serves every read.
 */
package app.fragment.args

import kotlin.Lazy
import kotlin.reflect.KProperty

interface PropertyDelegate<A, T : Any> {
    operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T>
}
