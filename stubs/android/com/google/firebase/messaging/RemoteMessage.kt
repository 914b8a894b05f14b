// Stand-in for Firebase Messaging's RemoteMessage (com.google.firebase.messaging): a received push message.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val data: Map<String, String>,
    val notification: Notification?
) {
    class Notification(val title: String?, val body: String?)
}
