/*
 * Dismisses the dialog, then passes the field's current text to the callback; this runs on each
 * click.
 */
package app.util2

import android.content.DialogInterface
import android.widget.EditText

class InputDialogClickListener constructor(
        private val callback: (text: String) -> Unit,
        private val input: EditText) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback(input.text.toString())
    }
}
