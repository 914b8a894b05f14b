// Stand-in for Firebase's ktx entry point (com.google.firebase.ktx.Firebase): the receiver of the Firebase.dynamicLinks extension.
package com.google.firebase.ktx

object Firebase
