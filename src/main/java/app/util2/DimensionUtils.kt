/*
 * Collects Context and AlertDialog helpers: dp/px conversion, theme colour lookup, showing and
 * hiding the soft keyboard, yes/no button wiring, themed OK/Cancel alerts and short toasts. The
 * conversions read Resources.getSystem(), so they use the device density and ignore any
 * per-context configuration. The extension functions are members of the object, so callers must
 * import them from DimensionUtils or call them inside a with(DimensionUtils) block. The four
 * dismiss listeners are singletons with no state, and one instance serves every dialog.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import com.ss.readcoin.sdk.R

object DimensionUtils {
    fun pxToDp(px: Int): Float {
        // With density 2.0, 48px becomes 24dp and 24dp becomes 48px; the results stay as floats.
        val displayMetrics = Resources.getSystem().displayMetrics
        return px / displayMetrics.density
    }

    fun dpToPx(dp: Int): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return dp * displayMetrics.density
    }

    @SuppressLint("Recycle")
    @ColorInt
    fun Context.getThemeColor(
            @AttrRes themeAttrId: Int
    ): Int {
        // The attribute is resolved against this context's theme. The colour is read before
        // recycle runs inside also, so the TypedArray is released only after use.
        val styledAttributes = obtainStyledAttributes(
                intArrayOf(themeAttrId))
        // falls back to magenta when the attribute is not resolved
        return styledAttributes.getColor(0, Color.MAGENTA)
                .also {
                    styledAttributes.recycle()
                }
    }

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager =
                getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view must be attached to a window, or its window token is null and no window is
        // identified.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun Context.showKeyboard(view: View) {
        val inputMethodManager =
                getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view normally needs focus for the keyboard to appear; flag 0 asks for a plain show.
        inputMethodManager.showSoftInput(view, 0)
    }

    fun AlertDialog.setPositiveClick(callback: () -> Unit): AlertDialog {
        // This replaces any existing positive button, labels it with the platform "yes" string and
        // returns the dialog so calls can be chained.
        setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.yes),
                DialogInterface.OnClickListener { _, _ ->
                    callback()
                })

        return this
    }

    fun AlertDialog.setNegativeClick(callback: () -> Unit): AlertDialog {
        setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(android.R.string.no),
                DialogInterface.OnClickListener { _, _ ->
                    callback()
                })

        return this
    }

    /**
     * Takes a plain-text message; the overload below takes a Spanned one, such as the output of
     * ClipboardHelper.toSpanned, and keeps its formatting.
     */
    fun createAlertDialog(context: Context, title: String = "", message: String = ""): AlertDialog {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AlertDialogStyle)
        return AlertDialog.Builder(contextThemeWrapper).apply {
            setTitle(title)
            setMessage(message)
            // Both buttons only dismiss, and callers can replace them on the returned dialog with
            // setPositiveClick or setNegativeClick.
            setPositiveButton(android.R.string.ok, PositiveDismissListener)
            setNegativeButton(android.R.string.cancel, NegativeDismissListener)
        }.create()
    }

    fun createAlertDialog(context: Context, title: String = "", message: Spanned): AlertDialog {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AlertDialogStyle)
        return AlertDialog.Builder(contextThemeWrapper).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(android.R.string.ok, PositiveSpannedDismissListener)
            setNegativeButton(android.R.string.cancel, NegativeSpannedDismissListener)
        }.create()
    }

    /**
     * The clicked button id is ignored; any click just dismisses the dialog.
     */
    object PositiveDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, buttonId: Int) {
            dialogInterface.dismiss()
        }
    }

    object NegativeDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, buttonId: Int) {
            dialogInterface.dismiss()
        }
    }

    object PositiveSpannedDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, buttonId: Int) {
            dialogInterface.dismiss()
        }
    }

    object NegativeSpannedDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, buttonId: Int) {
            dialogInterface.dismiss()
        }
    }

    fun Context.showToast(message: String) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
