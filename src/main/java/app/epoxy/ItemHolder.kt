package app.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.ParameterizedType

/**
 * Holds the ViewBinding of one row. The binding type is the type argument of EpoxyBindingModel
 * found up the model's class chain; its static bind(View) makes the binding.
 */
class ItemHolder(private val modelClass: Class<*>) : EpoxyHolder() {

    lateinit var binding: ViewBinding
        private set

    override fun bindView(itemView: View) {
        var currentClass: Class<*> = modelClass
        // Climbs to the direct subclass of EpoxyBindingModel, since only that class's generic
        // superclass holds the binding type argument.
        while (currentClass.superclass != EpoxyBindingModel::class.java) {
            currentClass = currentClass.superclass
        }
        val type = (currentClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // bind is static, so invoke gets null as its receiver.
        binding = type.getDeclaredMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }
}
