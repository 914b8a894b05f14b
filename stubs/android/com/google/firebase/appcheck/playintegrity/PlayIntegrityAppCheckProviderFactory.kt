// Stand-in for Firebase App Check's Play Integrity provider factory (com.google.firebase.appcheck.playintegrity).
package com.google.firebase.appcheck.playintegrity

class PlayIntegrityAppCheckProviderFactory private constructor() {
    companion object {
        private val shared by lazy { PlayIntegrityAppCheckProviderFactory() }

        @JvmStatic
        fun getInstance(): PlayIntegrityAppCheckProviderFactory = shared
    }
}
