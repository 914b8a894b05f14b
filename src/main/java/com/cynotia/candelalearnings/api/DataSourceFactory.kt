package com.cynotia.candelalearnings.api

import androidx.paging.DataSource

import com.cynotia.candelalearnings.data.model.TopicsItemData

/**
 * Always hands out the same data source.
 */
class DataSourceFactory(private val dataSource: PageKeyedDataSource) :
    DataSource.Factory<Int, TopicsItemData>() {

    override fun create(): DataSource<Int, TopicsItemData> = dataSource
}
