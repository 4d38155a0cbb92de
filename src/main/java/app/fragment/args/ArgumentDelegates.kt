package app.fragment.args

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Delegates an instance of type [T], which is acquired from parent as a [Bundle]
 * using [provideArguments].
 *
 * @param defaultValue, a value that will be used in case if argument is not provided.
 */
inline fun <F, reified T : Any> bundleArgumentDelegate(
    noinline provideArguments: (F) -> Bundle?,
    defaultValue: T? = null,
): PropertyDelegate<F, T> = object : PropertyDelegate<F, T> {
    // The argument is read on first access, not at binding, and then cached for the property's
    // lifetime.
    override fun provideDelegate(thisRef: F, prop: KProperty<*>): Lazy<T> = lazy {
        // The key is the property name, so renaming the property changes which argument is read. A
        // value of the wrong type is treated as missing and falls back to defaultValue.
        provideArguments(thisRef)?.get(prop.name) as? T
            ?: defaultValue
            ?: throw IllegalArgumentException("Cannot find argument `${prop.name}`")
    }
}

/**
 * Delegates an instance of type [T] to an argument of it's [Fragment] instance.
 *
 * @param defaultValue, a value that will be used in case if the argument is not provided.
 */
inline fun <reified T : Any> Fragment.argumentDelegate(
    defaultValue: T? = null,
): PropertyDelegate<Fragment, T> = object : PropertyDelegate<Fragment, T> {
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<T> = lazy {
        // Arguments must be set before the first read. Later changes to them are not seen once the
        // value is cached.
        thisRef.arguments?.get(prop.name) as? T
            ?: defaultValue
            ?: throw IllegalArgumentException("Cannot find argument `${prop.name}`")
    }
}

/**
 * Delegates an instance of type [T] to an argument of it's [Activity],
 * read from the extras of the activity's intent.
 *
 * @param defaultValue, a value that will be used in case if the argument is not provided.
 */
inline fun <reified T : Any> Activity.argumentDelegate(
    defaultValue: T? = null,
): PropertyDelegate<Activity, T> = object : PropertyDelegate<Activity, T> {
    override fun provideDelegate(thisRef: Activity, prop: KProperty<*>): Lazy<T> = lazy {
        // A missing intent, missing extras and a missing key all fall through to defaultValue,
        // then throw.
        thisRef.intent?.extras?.get(prop.name) as? T
            ?: defaultValue
            ?: throw IllegalArgumentException("Cannot find argument `${prop.name}`")
    }
}
