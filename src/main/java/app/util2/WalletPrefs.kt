/*
 * Keeps the current wallet address in the private "default" preferences file. A missing entry
 * reads back as "", and the edit extension saves asynchronously with apply.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

object WalletPrefs {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("default", Context.MODE_PRIVATE)

    fun getCurrentWalletAddress(prefs: SharedPreferences): String =
        prefs.getString("currentWalletAddress", "")

    fun setCurrentWalletAddress(prefs: SharedPreferences, value: String) =
        prefs.edit { putString("currentWalletAddress", value) }
}
