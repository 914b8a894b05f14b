package com.agriapp.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

/**
 * Decodes the image behind a content uri. A null uri or an unreadable image gives null.
 */
object BitmapResolver {

    fun getBitmap(contentResolver: ContentResolver, uri: Uri?): Bitmap? {
        if (uri == null) return null
        return try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.e("BitmapResolver", "getBitmap: ", e)
            null
        }
    }
}
