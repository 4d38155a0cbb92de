/*
 * Requests more data as a RecyclerView scrolls. Each onScrolled reads the furthest visible
 * position and the item count minus offset. It calls onLoadMore with the next page number once the
 * end is within the threshold. The loading flag clears only after the item count grows past the
 * last recorded total, so one page is requested per growth. reset restores the start values for a
 * fresh list.
 */
package app.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * EndlessScrollListener are responsible to track the last item position reached and check whether
 * to load more data or not.
 */
abstract class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private var offset: Int = 0
) : RecyclerView.OnScrollListener() {

    /**
     * This is the distance from the end that triggers loading; the init block multiplies it by the
     * span count for grids, so 5 with 3 spans becomes 15.
     */
    private var visibleThreshold = 5

    private var currentPage = 0

    private var previousTotal = 0

    private var loading = true

    private var startingPage = 0

    init {
        if (layoutManager is StaggeredGridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is GridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        }
    }

    private fun getLastVisibleItemPosition(): Int {
        return when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                findMaxPosition(lastVisibleItemPositions)
            }
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }
    }

    /**
     * Returns the largest per-span position, seeded from the first entry; an empty array gives 0.
     */
    private fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var max = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                max = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i]
            }
        }
        return max
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisiblePosition = getLastVisibleItemPosition()

        // Leave the offset items out of the total, unless that would make it negative
        val totalItemCount = if (layoutManager.itemCount - offset < 0) {
            layoutManager.itemCount
        } else {
            layoutManager.itemCount - offset
        }

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // With offset 0, threshold 5 and 20 items, reaching position 16 gives 21 > 20 and requests
        // the next page.
        if (!loading && lastVisiblePosition + visibleThreshold > totalItemCount + offset) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    fun reset() {
        currentPage = startingPage
        previousTotal = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int)
}
