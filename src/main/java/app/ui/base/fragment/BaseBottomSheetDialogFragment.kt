/*
 * Base bottom sheet dialog fragment that inflates its ViewBinding by reflection from the
 * subclass's type argument and forces the sheet to open at full height and stay expanded. onCreate
 * calls initializeVariables before any view exists. onCreateView inflates the binding and returns
 * its root, onViewCreated then calls initializeViewComponents, and onDestroyView clears the
 * binding. onCreateDialog attaches a shared show listener that resizes the sheet container and
 * pins its behavior to the expanded state.
 */
package app.ui.base.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.readcoin.sdk.R
import java.lang.reflect.ParameterizedType

abstract class BaseBottomSheetDialogFragment<Binding : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: Binding? = null
    val binding get() = _binding ?: throw IllegalAccessException("Binding was not inflate")

    // Opens the sheet full height and keeps it expanded
    private object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            // The cast holds for dialogs from BottomSheetDialogFragment.onCreateDialog; set on any
            // other dialog type it would throw ClassCastException.
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog
                .findViewById<View>(R.id.design_bottom_sheet)

            // If the Material sheet container is not found, the dialog is shown unchanged.
            bottomSheet?.let {
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                val behavior = BottomSheetBehavior.from(it).apply {
                    // Peek height equals the full screen height in pixels, so even the collapsed
                    // state shows the whole sheet; on a 2400 px tall screen peekHeight becomes
                    // 2400.
                    peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    // Not hideable, so dragging down cannot move the sheet to the hidden state.
                    isHideable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Every slide and every drag or collapse state is snapped back to expanded, so the
                // user cannot pull the sheet down.
                behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                })

                // Needed so the MATCH_PARENT height takes effect on a sheet that has already been
                // laid out.
                it.requestLayout()
            }

        }

    }

    // Walks up the class hierarchy to the Binding type argument and calls its static inflate method
    private fun inflateBinding(): Binding {
        var currentClass: Class<*> = javaClass

        while (true) {
            val parameterizedType = currentClass.genericSuperclass as? ParameterizedType

            if (parameterizedType != null) {
                val type = parameterizedType.actualTypeArguments[0] as Class<*>

                val method = checkNotNull(
                    type.getDeclaredMethod(
                        "inflate", LayoutInflater::class.java,
                        ViewGroup::class.java, Boolean::class.java
                    )
                ) { "The binder class ${javaClass.canonicalName} should have a method inflate(View)" }

                // Static inflate with no parent; the dialog attaches the returned root itself.
                return method.invoke(null, layoutInflater, null, false)
                        as Binding
            }

            currentClass = (currentClass.genericSuperclass as Class<*>)
        }
    }

    open fun initializeVariables() {}

    open fun initializeViewComponents() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set before the dialog is returned so the listener is in place when the fragment shows
        // it.
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeVariables()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created only here and cleared in onDestroyView. Reading binding before
        // onCreateView or after onDestroyView throws IllegalAccessException.
        _binding = inflateBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the next onCreateView inflates a fresh binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has returned the root, so binding is available to
        // initializeViewComponents.
        initializeViewComponents()
    }

}
