/*
 * Pairs an Android context with a mutable chapter id value.
 */
package com.cynotia.candelalearnings.ui.chapeter_detail

import android.content.Context

data class Chapter(val context: Context, var chapterId: Int)
