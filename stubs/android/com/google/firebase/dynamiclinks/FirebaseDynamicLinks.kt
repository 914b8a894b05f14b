// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (com.google.firebase.dynamiclinks): no link server, so links are built and read on the device.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    /** The link the intent opened the app with (its data), or null when it has none. */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent.data?.let { PendingDynamicLinkData(it) })

    /**
     * The shared link is the deep link itself, carrying the other parameters as query
     * parameters (apn, amv, ibi, st, sd, si), so opening it leads straight to the deep link.
     */
    internal fun buildShortLink(builder: DynamicLink.Builder): Task<ShortDynamicLink> {
        val link = builder.link
            ?: return Tasks.forException(IllegalArgumentException("The link is not set"))
        if (builder.domainUriPrefix.isNullOrEmpty()) {
            return Tasks.forException(IllegalArgumentException("The domain URI prefix is not set"))
        }
        val uri: Uri.Builder = link.buildUpon()
        builder.androidParameters?.let {
            uri.appendQueryParameter("apn", it.packageName)
            uri.appendQueryParameter("amv", it.minimumVersion.toString())
        }
        builder.iosParameters?.let { uri.appendQueryParameter("ibi", it.bundleId) }
        builder.socialMetaTagParameters?.let { social ->
            social.title?.let { uri.appendQueryParameter("st", it) }
            social.description?.let { uri.appendQueryParameter("sd", it) }
            social.imageUrl?.let { uri.appendQueryParameter("si", it.toString()) }
        }
        return Tasks.forResult(ShortDynamicLink(uri.build()))
    }

    internal companion object {
        val instance by lazy { FirebaseDynamicLinks() }
    }
}
