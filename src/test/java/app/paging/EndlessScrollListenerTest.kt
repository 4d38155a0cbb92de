/*
 * Drives EndlessScrollListener through stubbed layout managers whose item count and last visible
 * position come from two mutable fields, recording every page the listener asks for. scrollTo sets
 * those fields and calls onScrolled directly, so no real layout or scrolling is needed.
 */
package app.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EndlessScrollListenerTest {
    private val context = RuntimeEnvironment.getApplication()
    private var count = 0
    private var last = 0
    private val pages = mutableListOf<Int>()

    private fun listener(layout: RecyclerView.LayoutManager, offset: Int) = object : EndlessScrollListener(layout, offset) {
        override fun onLoadMore(page: Int) {
            pages.add(page)
        }
    }

    /**
     * A fresh RecyclerView and zero deltas are passed each time; only the stubbed count and
     * position change between calls.
     */
    private fun EndlessScrollListener.scrollTo(items: Int, lastVisible: Int) {
        count = items
        last = lastVisible
        onScrolled(RecyclerView(context), 0, 0)
    }

    private val linear = object : LinearLayoutManager(context) {
        override fun getItemCount() = count
        override fun findLastVisibleItemPosition() = last
    }

    @Test
    fun asksForOnePageAtATimeWithinTheThresholdLeavingTheOffsetOut() {
        val listener = listener(linear, offset = 2)
        // With 22 items and offset 2, position 17 asks for nothing and 18 asks for page 1; going
        // on to 21 with the same count asks for no second page.
        listener.scrollTo(items = 22, lastVisible = 17)
        assertEquals(emptyList<Int>(), pages)
        listener.scrollTo(items = 22, lastVisible = 18)
        listener.scrollTo(items = 22, lastVisible = 21)
        assertEquals(listOf(1), pages)

        // Only once the count grows to 32 does page 2 come.
        listener.scrollTo(items = 32, lastVisible = 28)
        assertEquals(listOf(1, 2), pages)

        // reset restarts the numbering, so the next request is page 1 again.
        listener.reset()
        listener.scrollTo(items = 12, lastVisible = 9)
        assertEquals(listOf(1, 2, 1), pages)
    }

    @Test
    fun gridsScaleTheThresholdBySpans() {
        val grid = object : GridLayoutManager(context, 3) {
            override fun getItemCount() = count
            override fun findLastVisibleItemPosition() = last
        }
        val listener = listener(grid, offset = 0)
        // On three spans, 30 items with position 15 ask for nothing, while 16 asks for page 1.
        listener.scrollTo(items = 30, lastVisible = 15)
        assertEquals(emptyList<Int>(), pages)
        listener.scrollTo(items = 30, lastVisible = 16)
        assertEquals(listOf(1), pages)
    }
}
