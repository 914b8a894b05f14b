package com.cynotia.candelalearnings.api

import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams

import com.cynotia.candelalearnings.data.model.TopicsItemData

/**
 * Pages topics through loader (TopicListLoader), which works with Long page keys; the keys are
 * passed on as Int, the key type of the paged list. Only forward paging is supported.
 */
class PageKeyedDataSource(
    private val loader: (LoadInitialCallback<Long, TopicsItemData>?, LoadCallback<Long, TopicsItemData>?) -> Unit
) : androidx.paging.PageKeyedDataSource<Int, TopicsItemData>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TopicsItemData>
    ) {
        loader(object : LoadInitialCallback<Long, TopicsItemData>() {
            override fun onResult(
                data: List<TopicsItemData>,
                position: Int,
                totalCount: Int,
                previousPageKey: Long?,
                nextPageKey: Long?
            ) {
                callback.onResult(data, position, totalCount, previousPageKey?.toInt(), nextPageKey?.toInt())
            }

            override fun onResult(data: List<TopicsItemData>, previousPageKey: Long?, nextPageKey: Long?) {
                callback.onResult(data, previousPageKey?.toInt(), nextPageKey?.toInt())
            }
        }, null)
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
}
