/*
 * Bundles small UI helpers: copying plain text to the clipboard, building a single-line text-input
 * dialog, and formatting dates, coin amounts, fiat prices and HTML. The input dialog puts an
 * EditText inside a FrameLayout, sizes its margins with DimensionUtils.dpToPx, and gives the field
 * to an InputDialogClickListener, which reads the text only when the positive button is pressed.
 * It returns the builder, not a shown dialog, so the caller can add a title or other buttons and
 * then create and show it. The formatting helpers keep no state and build a new formatter on each
 * call.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.InputType
import android.text.Spanned
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.ss.readcoin.sdk.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ClipboardHelper {
    fun copyToClipboard(
            context: Context,
            data: String,
            label: String = "content"
    ): Boolean {
        // Any exception from fetching the service, building the clip or setting it becomes false,
        // so callers only learn whether the copy succeeded.
        return try {
            val clipboardManager = context.getSystemService(
                    Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // The label describes the clip and is not part of the copied text.
            val clip = ClipData.newPlainText(label, data)
            clipboardManager.setPrimaryClip(clip)
            true
        } catch (exception: Exception) {
            false
        }
    }

    fun createInputDialog(
            context: Context,
            inputHint: String,
            inputDefaultValue: String = "",
            positiveText: String,
            onPositiveCallback: (String) -> Unit
    ) : AlertDialog.Builder {
        val input = EditText(context).also {
            it.inputType = InputType.TYPE_CLASS_TEXT
            it.setSingleLine(true)
            it.setText(inputDefaultValue)
            it.hint = inputHint
        }

        // addView without params gives the field FrameLayout.LayoutParams, which extend
        // MarginLayoutParams, so the cast below succeeds.
        val editTextContainer = FrameLayout(context).also {
            it.addView(input)
        }

        (input.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // On a density of 2.0 this gives 40px at the sides and 32px above and below; toInt
            // truncates any fraction.
            marginStart = DimensionUtils.dpToPx(20).toInt()
            marginEnd = DimensionUtils.dpToPx(20).toInt()
            topMargin = DimensionUtils.dpToPx(16).toInt()
            bottomMargin = DimensionUtils.dpToPx(16).toInt()

            // Setting the params again makes the field lay itself out with the new margins.
            input.layoutParams = this
        }

        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AlertDialogStyle)
        return AlertDialog.Builder(contextThemeWrapper)
            .setView(editTextContainer)
            .setPositiveButton(positiveText, InputDialogClickListener(onPositiveCallback, input))
    }

    /**
     * Locale.ENGLISH keeps month and day names in English on any device. A bad pattern throws
     * IllegalArgumentException.
     */
    fun formatDate(date: Date, format: String): String =
            SimpleDateFormat(format, Locale.ENGLISH)
                    .format(date)

    fun formatAmount(amount: Long): String {
        // Grouping follows the default locale: 1234567 becomes "1,234,567" in US English but
        // "1.234.567" in German, followed by a fixed suffix.
        val formatter = NumberFormat.getInstance()
        val amountString = formatter.format(amount)
        return String.format("%s %s", amountString, "READCOIN")
    }

    fun formatFiat(price: Double, fiat: String): String {
        // smaller prices get more decimal places
        val decimals = when {
            // 0.5 gives 2 decimals, 0.005 gives 3 and 0.0005 gives 4. Exactly 0.01 gets 3, and
            // zero or negative prices get 4. The default locale may print a comma as the decimal
            // separator.
            price > 0.01 -> 2
            price > 0.001 -> 3
            else -> 4
        }
        return String.format("%.${decimals}f %s", price, fiat)
    }

    fun toSpanned(htmlString: String): Spanned {
        // FROM_HTML_MODE_LEGACY on API 24 and later parses the same way as the older one-argument
        // call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlString)
        }
    }
}
