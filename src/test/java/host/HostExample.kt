/*
 * A runnable example of embedding the SDK, written as a test with no assertions, so it passes
 * unless a step throws. SdkHelper.init runs before WalletActivity.start. The started intent is
 * taken from the host's shadow and built into a real WalletActivity. A fixed wait loop then gives
 * work on other threads time to reach the main looper before the screen is read and drawn.
 */
package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.readcoin.sdk.helpers.SdkHelper
import com.ss.readcoin.sdk.views.activities.wallet.WalletActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletserver.WalletServer
import java.io.File

/**
 * The start: Robolectric is the host app. It starts the wallet server stand-in on this machine,
 * points the SDK at it, opens WalletActivity as WalletActivity.start does, lets the main looper
 * run, prints the texts on the screen and writes target/wallet-start.png.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun start() {
        // use closes the server when the block ends, also when a step throws.
        WalletServer(1000, mapOf("USD" to 0.5)).use { server ->
            System.setProperty("readcoin.api.url", server.url())
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            SdkHelper.init(host, autoGenerateWallet = true, isDebug = false)
            WalletActivity.start(host, createWalletIfEmpty = true)

            val intent = shadowOf(host).nextStartedActivity
            val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
            // At least twenty rounds of idling and a 50 ms sleep, about a second, with no
            // condition checked.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

            val root = wallet.window.decorView
            println("Screen: " + texts(root).joinToString(" | "))
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory; if the target folder is missing,
            // outputStream throws.
            File("target/wallet-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * Hidden views and everything under them are skipped, blank texts are dropped, and order
     * follows the layout.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
