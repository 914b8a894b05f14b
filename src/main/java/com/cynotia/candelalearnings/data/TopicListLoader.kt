/*
 * Loads a chapter's topics for a page-keyed paging source, 15 per page. Each invocation starts at
 * most one request, and the page count from the previous response bounds how far it goes. Page 0
 * feeds the initial-load callback and also publishes the model and an empty-list flag; later pages
 * feed the after-load callback.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.model.TopicBeanModel
import com.cynotia.candelalearnings.data.model.TopicsItemData
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Mutable Ref holders carry the request flag, page counter and last page across invocations, so
 * every call on one instance sees the same progress.
 */
internal class TopicListLoader(
    private val isRequestInProgress: Ref.BooleanRef,
    private val pageNo: Ref.IntRef,
    private val lastPage: Ref.IntRef,
    private val scope: CoroutineScope,
    private val loading: Ref.BooleanRef,
    private val context: Context,
    private val topicsLiveData: MutableLiveData<TopicBeanModel?>,
    private val emptyListData: MutableLiveData<Boolean>,
    private val chapterId: Int?
) : Function2<PageKeyedDataSource.LoadInitialCallback<Long, TopicsItemData>?, PageKeyedDataSource.LoadCallback<Long, TopicsItemData>?, Unit> {
    override fun invoke(p1: PageKeyedDataSource.LoadInitialCallback<Long, TopicsItemData>?, p2: PageKeyedDataSource.LoadCallback<Long, TopicsItemData>?) {
        // A call made while a request is in flight is dropped, not queued.
        if (!isRequestInProgress.element) {
            // lastPage comes from the previous response's totalPages, so loading stops after the
            // last page; a call past it leaves the flag clear for later calls.
            if (pageNo.element < lastPage.element) {
                // Set before launching so that a second call arriving before the coroutine runs is
                // also dropped.
                isRequestInProgress.element = true
                scope.launch {
                    // A loading state is marked only for the first page.
                    loading.element = pageNo.element == 0
                    Log.e("TAG", "orders:Loading: ${loading.element}")
                    // STUDENT_ID falls back to 0 when unset, and the page number sent is the
                    // counter's value at the time of the request.
                    val response = ApiHelper.safeApiCall(
                        context = context,
                        apiCall = {
                            ApiHelper.apiService.getTopicList(
                                chapterId,
                                PreferenceHelper.with(context = context).getInt(
                                    key = "STUDENT_ID",
                                    _default = 0
                                ),
                                pageNo.element, 15
                            )
                        }
                    )
                    // Cleared before the result is handled, whether the call succeeded or failed.
                    isRequestInProgress.element = false
                    when (response) {
                        is NetworkCall.Success -> {
                            // For example, totalPages 3 lets pages 0, 1 and 2 load; once pageNo
                            // reaches 3, the check 3 < 3 fails. Missing data sets this to 0, which
                            // stops further loads.
                            lastPage.element = response.response.data?.totalPages ?: 0
                            if (pageNo.element == 0) {
                                topicsLiveData.value = response.response.data
                            }
                            if (pageNo.element == 0) {
                                // A null or empty first page raises the empty-list flag, and
                                // nothing here sets it back to false.
                                if (response.response.data?.topics.isNullOrEmpty()) {
                                    emptyListData.value = true
                                }
                            }
                            response.response.data?.topics?.let {
                                if (pageNo.element == 0) {
                                    // Position 0, a total count equal to this page's size, no
                                    // previous key, and next key 1.
                                    p1?.onResult(
                                        it,
                                        0,
                                        it.size,
                                        null,
                                        1L
                                    )
                                } else
                                    p2?.onResult(it, pageNo.element.toLong())
                            }
                            // Advances even when topics is null, so a page with no topic list is
                            // skipped.
                            pageNo.element++
                        }
                        else -> {
                            // On failure the topics data is cleared to null, and the page number
                            // stays, so the next call asks for the failed page again.
                            topicsLiveData.value = null
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the loader from the repository's plain starting values; each is copied into its own Ref
 * holder, so the loader's later changes are not seen by the caller.
 */
internal fun topicDataSourceFactoryBlock(
    isRequestInProgress: Boolean,
    pageNo: Int,
    lastPage: Int,
    scope: CoroutineScope,
    loading: Boolean,
    context: Context,
    topicsLiveData: MutableLiveData<TopicBeanModel?>,
    emptyListData: MutableLiveData<Boolean>,
    chapterId: Int?
) = TopicListLoader(
    Ref.BooleanRef().apply { element = isRequestInProgress },
    Ref.IntRef().apply { element = pageNo },
    Ref.IntRef().apply { element = lastPage },
    scope,
    Ref.BooleanRef().apply { element = loading },
    context, topicsLiveData, emptyListData, chapterId
)
