/*
 * Adapts Epoxy models to ViewBinding. The holder is built from the concrete model class, and the
 * layout comes from the constructor argument. On each bind and unbind, the holder's binding is
 * cast to T and passed to bindView or onUnbindView.
 */
package app.epoxy

import android.view.ViewParent
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class EpoxyBindingModel<T : ViewBinding>(@LayoutRes private val layoutResId: Int) :
    EpoxyModelWithHolder<ItemHolder>() {

    override fun bind(holder: ItemHolder) {
        @Suppress("UNCHECKED_CAST")
        val binding = holder.binding as T
        bindView(binding)
    }

    abstract fun bindView(binding: T)

    open fun onUnbindView(binding: T) {}

    public override fun createNewHolder(parent: ViewParent) = ItemHolder(javaClass)

    override fun getDefaultLayout() = layoutResId

    override fun unbind(holder: ItemHolder) {
        super.unbind(holder)
        @Suppress("UNCHECKED_CAST")
        val binding = holder.binding as T
        onUnbindView(binding)
    }
}
