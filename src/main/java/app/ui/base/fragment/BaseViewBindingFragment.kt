/*
 * Base fragment that inflates its ViewBinding by reflection from the subclass's generic argument
 * and ties the binding to the view lifecycle. initializeVariables runs in onCreate, before any
 * view exists. The binding is inflated in onCreateView, and initializeViewComponents runs in
 * onViewCreated. onDestroyView clears the binding, so a fragment kept on the back stack reinflates
 * it when its view is recreated.
 */
package app.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingFragment<Binding : ViewBinding> : Fragment() {

    private var _binding: Binding? = null
    /**
     * Throws IllegalAccessException before onCreateView or after onDestroyView.
     */
    val binding get() = _binding ?: throw IllegalAccessException("Binding was not inflate")

    // Walks up the class hierarchy to the Binding type argument and calls its static inflate method
    private fun inflateBinding(): Binding {
        var currentClass: Class<*> = javaClass

        while (true) {
            val parameterizedType = currentClass.genericSuperclass as? ParameterizedType

            if (parameterizedType != null) {
                val type = parameterizedType.actualTypeArguments[0] as Class<*>
                val method = checkNotNull(
                    type.getDeclaredMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    )
                ) { "The binder class ${javaClass.canonicalName} should have a method inflate(View)" }

                // The layoutInflater property is used rather than the inflater argument, with no
                // parent, and the root is not attached.
                return method.invoke(null, layoutInflater, null, false) as Binding
            }

            currentClass = (currentClass.genericSuperclass as Class<*>)
        }
    }

    open fun initializeVariables() {}

    open fun initializeViewComponents() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No view exists yet, so overrides must not touch binding here.
        initializeVariables()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created in onCreateView and cleared in onDestroyView.
        _binding = inflateBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initializeViewComponents()
    }

    fun navigateBack() {
        // Pops the top entry of the parent fragment manager's back stack; with an empty stack
        // nothing changes.
        parentFragmentManager.popBackStack()
    }

}
