package com.cynotia.candelalearnings.api

/**
 * Result of one API call as handed to the UI. Error and Loading carry no payload, so they fit any
 * NetworkCall<T>. Not sealed: screens handle only the cases they care about in a `when`, which
 * Kotlin rejects for a sealed subject.
 */
abstract class NetworkCall<out T> {

    data class Success<out T>(val response: T) : NetworkCall<T>()

    /**
     * code is the HTTP code, or 0 / 1000 for failures found by ApiHelper itself.
     */
    data class Error(val code: Int, val exception: String) : NetworkCall<Nothing>()

    object Loading : NetworkCall<Nothing>()
}
