/*
 * Base activity that builds the subclass's ViewBinding by reflection, from the binding type the
 * subclass names as its generic argument, and shows the binding's root as the content view.
 * onCreate inflates the binding and sets the content view, then calls initializeVariables and then
 * initializeViewComponents. Overrides of either hook can therefore read binding.
 */
package app.ui.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingActivity<Binding : ViewBinding> : AppCompatActivity() {

    private var _binding: Binding? = null
    /**
     * Throws until onCreate has assigned _binding, so reading it from a field initializer fails.
     */
    val binding get() = _binding
        ?: throw IllegalAccessException("Binding was not inflated")

    // Walks up the class hierarchy to the Binding type argument and calls its static inflate method
    private fun inflateBinding(): Binding {
        var currentClass: Class<*> = javaClass

        while (true) {
            // A superclass declared without type arguments gives null here, so the loop climbs one
            // level.
            val parameterizedType = currentClass.genericSuperclass as? ParameterizedType

            if (parameterizedType != null) {
                val type = parameterizedType.actualTypeArguments[0] as Class<*>

                val method = checkNotNull(
                    type.getDeclaredMethod(
                        "inflate", LayoutInflater::class.java,
                        ViewGroup::class.java, Boolean::class.java
                    )
                ) { "The binder class ${javaClass.canonicalName} should have a method inflate(View)" }

                // The receiver is null because the generated inflate is static; no parent and
                // attachToParent false leave the root unattached until setContentView.
                return method.invoke(null, layoutInflater, null, false)
                        as Binding
            }

            // A plain superclass reports itself as a Class here, so this step moves one level up
            // the hierarchy.
            currentClass = (currentClass.genericSuperclass as Class<*>)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = inflateBinding()

        setContentView(binding.root)

        initializeVariables()
        initializeViewComponents()
    }

    open fun initializeVariables() {}

    open fun initializeViewComponents() {}

}
