// Stand-in for Firebase App Check (com.google.firebase.appcheck): keeps the installed provider; with no Firebase backend reachable there are no requests to attest.
package com.google.firebase.appcheck

import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

class FirebaseAppCheck private constructor() {
    private var providerFactory: PlayIntegrityAppCheckProviderFactory? = null

    fun installAppCheckProviderFactory(factory: PlayIntegrityAppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val shared by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = shared
    }
}
