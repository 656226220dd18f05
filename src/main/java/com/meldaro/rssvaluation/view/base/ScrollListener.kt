/*
 * RecyclerView scroll callback for paged lists; subclasses load the page number given to
 * onLoadMore and append it.
 */
package com.meldaro.rssvaluation.view.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled to its last rows. A further page is asked for
 * only after the previous one has grown the list, so an empty last page ends the loading.
 */
abstract class ScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * Starts true, so the first rows to appear count as the first page having arrived.
     */
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With a threshold of 1, 20 rows and row 19 the last one visible, 19 + 1 >= 20 asks for
        // page 1.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage, totalItemCount, recyclerView)
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 1
    }
}
