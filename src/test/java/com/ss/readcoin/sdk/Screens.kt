package com.ss.readcoin.sdk

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.shadows.ShadowDialog

/** The visible texts under this view, in layout order. */
fun View.texts(): List<String> = when {
    // An invisible or gone view adds nothing, and neither do its children.
    visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped, so empty labels never appear in the lists that tests compare.
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The visible view showing exactly [text]. */
fun View.withText(text: String): TextView? = when {
    visibility != View.VISIBLE -> null
    this is TextView -> takeIf { it.text.toString() == text }
    // Depth first, in child order; the first match wins.
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
    else -> null
}

/** Clicks the row (the nearest clickable view) that shows [text], once it is shown. */
fun View.clickText(text: String) {
    waitUntil("\"$text\" to show") { withText(text) != null }
    var view: View = withText(text)!!
    // Climbs to the nearest ancestor with a click listener; some ancestor must have one.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    // A condition that is already true runs the main looper once, so work posted by the click is
    // done.
    waitUntil("the click to settle") { true }
}

/** The dialog shown last, once one is showing. */
fun latestDialog(): Dialog {
    waitUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog()
}

/** Confirms the dialog shown last with its positive button. */
fun confirmDialog(): Dialog = latestDialog().also {
    // The dialog may be an AppCompat or a framework AlertDialog; both take the same
    // DialogInterface button constant.
    val button = (it as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)
        ?: (it as android.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
    button.performClick()
    // Once this dialog is closed, a later latestDialog waits for a new dialog instead of returning
    // this one.
    waitUntil("the dialog to close") { !it.isShowing }
}

/** The list row (a direct child of a RecyclerView) that shows [text]. */
fun View.rowOf(text: String): View {
    waitUntil("\"$text\" to show") { withText(text) != null }
    var view: View = withText(text)!!
    // The text must sit inside a RecyclerView; the climb stops at the RecyclerView's direct child.
    while (view.parent !is RecyclerView) view = view.parent as View
    return view
}

/** The first view of type [type] under this one. */
fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).first(type) } }

/** The message of a dialog. */
val Dialog.message: String get() = findViewById<TextView>(android.R.id.message).text.toString()

/** Pulls to refresh, as the user's gesture does: the layout's refresh listener runs. */
fun SwipeRefreshLayout.pull() {
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
