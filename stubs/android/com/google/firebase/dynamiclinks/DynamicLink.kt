// Stand-in for Firebase Dynamic Links' DynamicLink builders (com.google.firebase.dynamiclinks): the parameters set in shortLinkAsync { }.
package com.google.firebase.dynamiclinks

import android.net.Uri

class DynamicLink private constructor() {
    /**
     * Unlike Firebase's DynamicLink.Builder, this one has no buildDynamicLink or
     * buildShortDynamicLink; FirebaseDynamicLinks.buildShortLink reads its fields instead.
     */
    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        internal var androidParameters: AndroidParameters.Builder? = null
        internal var iosParameters: IosParameters.Builder? = null
        internal var socialMetaTagParameters: SocialMetaTagParameters.Builder? = null
    }

    class AndroidParameters private constructor() {
        class Builder internal constructor(internal val packageName: String) {
            var minimumVersion: Int = 0
        }
    }

    class IosParameters private constructor() {
        class Builder internal constructor(internal val bundleId: String)
    }

    class SocialMetaTagParameters private constructor() {
        class Builder internal constructor() {
            var title: String? = null
            var imageUrl: Uri? = null
            var description: String? = null
        }
    }
}
