/*
 * Callback that receives the text read from an SMS, which may be null.
 */
package com.cynotia.candelalearnings.ui.util

interface SmsBroadcastListener {
    fun onSmsRead(value: String?)
}
