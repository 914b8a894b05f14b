package com.cynotia.candelalearnings.api

import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams

import com.cynotia.candelalearnings.data.model.TopicsItemData

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Pages topics through loader (TopicListLoader), which works with Long page keys; the keys are
 * passed on as Int, the key type of the paged list. Only forward paging is supported.
 */
class PageKeyedDataSource(
    private val loader: (LoadInitialCallback<Long, TopicsItemData>?, LoadCallback<Long, TopicsItemData>?) -> Unit
) : androidx.paging.PageKeyedDataSource<Int, TopicsItemData>() {

    /**
     * Waits for the loader's first page (it answers on the main thread) and hands it on from
     * here, so the paged list is delivered with its first page already in it.
     */
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TopicsItemData>
    ) {
        val firstPage = LinkedBlockingQueue<() -> Unit>()
        loader(object : LoadInitialCallback<Long, TopicsItemData>() {
            override fun onResult(
                data: List<TopicsItemData>,
                position: Int,
                totalCount: Int,
                previousPageKey: Long?,
                nextPageKey: Long?
            ) {
                firstPage.put { callback.onResult(data, position, totalCount, previousPageKey?.toInt(), nextPageKey?.toInt()) }
            }

            override fun onResult(data: List<TopicsItemData>, previousPageKey: Long?, nextPageKey: Long?) {
                firstPage.put { callback.onResult(data, previousPageKey?.toInt(), nextPageKey?.toInt()) }
            }
        }, null)
        // A loader that fails never answers: the list then starts empty.
        firstPage.poll(FIRST_PAGE_WAIT_SECONDS, TimeUnit.SECONDS)?.invoke()
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TopicsItemData>) {
        loader(null, object : LoadCallback<Long, TopicsItemData>() {
            override fun onResult(data: List<TopicsItemData>, adjacentPageKey: Long?) {
                callback.onResult(data, adjacentPageKey?.toInt())
            }
        })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TopicsItemData>) {
    }

    private companion object {
        const val FIRST_PAGE_WAIT_SECONDS = 30L
    }
}
