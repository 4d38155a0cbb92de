package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

object ConfigFactory {
    private const val KEY_META = "in.readcoin.sdk.Key"
    private const val AUTO_INIT_META = "in.readcoin.sdk.AutoInit"

    private fun getMetaData(context: Context): Bundle {
        // Without GET_META_DATA, metaData is not filled in.
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest declares no meta-data entries; an empty bundle then
        // gives the defaults.
        return info.metaData ?: Bundle()
    }

    fun getApiKey(context: Context): String {
        // Returns an empty string when the key is absent.
        return getMetaData(context).getString(KEY_META, "")
    }

    fun isAutoInitEnabled(context: Context) : Boolean {
        // Auto-init is on unless the manifest sets it to false.
        return getMetaData(context).getBoolean(AUTO_INIT_META, true)
    }
}
