/*
 * Receives Firebase Cloud Messaging pushes, turns each one into a local notification, and stores
 * each new registration token in preferences under "device_token". A message flows from
 * onMessageReceived to buildNotification, which copies its fields into a NotificationData, and
 * then to sendNotification. sendNotification wraps that data in a pending intent that opens
 * NotificationGateway, makes sure the channel exists on Android O and later, and downloads the
 * image if one is named. It then posts the notification under id 0. NotificationData is the
 * Parcelable that NotificationGateway, NotificationReceiver and NotificationRouting read back
 * under the "notifyData" key.
 */
package com.cynotia.candelalearnings.ui.util.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.ui.util.App
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.Util
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.net.HttpURLConnection
import java.net.URL

import org.greenrobot.eventbus.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {
    var TAG: String = "MyFirebaseMessagingService"
    /**
     * The same id names the channel created in makeNotificationChannel and the channel passed to
     * each builder, so the two must stay equal.
     */
    var channelID: String = "com.cynotia.candelalearnings"
    var channelNAME: String = "candelalearnings"
    lateinit var helper: PreferenceHelper
    /**
     * Set just before the image branch reads it. It is null when the download fails, and
     * BigPictureStyle then gets null.
     */
    var notifImage: Bitmap? = null

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Saved under "device_token" each time Firebase issues or rotates the token.
        PreferenceHelper().putString("device_token", token)
    }

    /**
     * buildNotification runs once for a non-empty data payload and again if a notification block
     * is present. Both runs read the same message and use notification id 0, so the second post
     * replaces the first. "push" is posted for every message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Reassigned on every incoming message.
        helper = PreferenceHelper(this@MyFirebaseMessagingService)
        // Posted before any parsing, so subscribers hear of every message, even one that produces
        // no notification.
        EventBus.getDefault().post("push")
        Log.d("TAG", "From: " + remoteMessage.from)
        if (remoteMessage.data.isNotEmpty()) {

            Log.d("TAG", "Message data payload: " + remoteMessage.data)
            buildNotification(remoteMessage)
        }

        remoteMessage.notification?.let {
            Log.d("TAG", "Message Notification Body: ${it.body}")
            buildNotification(remoteMessage)
        }
    }


    /**
     * Title, body, type, image and subject_id come from the data map, title and body otherwise
     * from the notification block, and a missing key becomes "". Any exception here is printed
     * and swallowed, so no notification is shown and "changed" is not posted.
     */
    private fun buildNotification(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Log.e("Data", "" + data)
        try {
            val notificationData = NotificationData(
                title = remoteMessage.data["title"] ?: remoteMessage.notification?.title ?: "",
                message = remoteMessage.data["body"] ?: remoteMessage.notification?.body ?: ""
            )

            var type = remoteMessage.data["type"] ?: ""
            var image = remoteMessage.data["image"] ?: ""
            var subjectid = remoteMessage.data["subject_id"] ?: ""

            notificationData.image = image
            notificationData.type = type
            notificationData.subjectId = subjectid
            Log.e("subjectId ==>", subjectid)
            // The "key" preference is cleared before the notification is shown.
            PreferenceHelper(applicationContext).putString("key", "")
            sendNotification(notificationData)
            // Only an exact, case-sensitive "Package" type triggers the refresh event, and only
            // after sendNotification returned without throwing.
            if (type == "Package") {
                EventBus.getDefault().post("changed")

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendNotification(notification: NotificationData) {
        val ntb = TaskStackBuilder.create(applicationContext)
        // In the foreground the gateway is the only activity in the stack. In the background it
        // gets its parent stack and "delay" = true, which NotificationGateway reads as
        // isFromBackground.
        if (!Util.isAppIsInBackground(applicationContext)) {
            val intent = Intent(applicationContext, NotificationGateway::class.java)
            intent.putExtra("notifyData", notification)
            ntb.addNextIntent(intent)
        } else {
            val intent = Intent(applicationContext, NotificationGateway::class.java)
            intent.putExtra("notifyData", notification)
            intent.putExtra("delay", true)
            ntb.addNextIntentWithParentStack(intent)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its
        // extras, so a tap always delivers the latest message's data. FLAG_IMMUTABLE is required
        // on Android 12 and later.
        val pendingIntent = ntb.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels only exist from API 26. Creating one with an id that already exists does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            makeNotificationChannel(channelID, channelNAME, NotificationManager.IMPORTANCE_HIGH)

        }
        if (notification.image != "") {
            // The data's image value is appended to App.image_url. The download is blocking and
            // runs on the thread that delivers the message, before anything is posted.
            notifImage = getBitmapfromUrl(App.image_url + notification.image)

        }
        // Construct a bigPicture style object
        if (notification.image != "") {
            // The image branch shows the downloaded bitmap expanded and the status icon as the
            // large icon.
            val notificationBuilder = NotificationCompat.Builder(this, channelID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(notification.title)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(notifImage))
                .setContentText(notification.message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_stat_name
                    )
                )
                notificationBuilder.setSmallIcon(R.drawable.ic_stat_name)

            } else notificationBuilder.setSmallIcon(R.drawable.ic_stat_name)
            // A fixed id means each new notification replaces the one already shown, rather than
            // stacking.
            val notificationId = 0

            notificationManager.notify(notificationId, notificationBuilder.build())
        } else {

            // Without an image, the launcher icon is used as the large icon and no expanded style
            // is set.
            val notificationBuilder = NotificationCompat.Builder(this, channelID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher
                    )
                )
                notificationBuilder.setSmallIcon(R.drawable.ic_stat_name)

            } else notificationBuilder.setSmallIcon(R.drawable.ic_stat_name)
            val notificationId = 0

            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun makeNotificationChannel(id: String, name: String, importance: Int) {

        val channel = NotificationChannel(id, name, importance)
        // Whatever importance the caller passes, it is forced to IMPORTANCE_HIGH so the
        // notification can appear as a heads-up.
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns null on any exception, such as a malformed URL, a connection failure or an HTTP
     * error status that makes inputStream throw. decodeStream also yields null for bytes that are
     * not an image, and use closes the stream either way.
     */
    fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            return input.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * The fields are nullable because Parcel.readString can return null. A default type of "0"
     * matches no case in NotificationRouting and falls to NotificationActivity.
     */
    data class NotificationData(
        var type: String? = "0",
        var title: String? = "",
        var message: String? = "",
        var image: String? = "",
        var subjectId: String? = ""
    ) : Parcelable {
        /**
         * Fields are read in the exact order writeToParcel writes them: type, title, message,
         * image, subjectId. Reordering either side shifts every value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(image)
            parcel.writeString(subjectId)
        }

        override fun describeContents(): Int {
            // 0 because no file descriptors are written into the parcel.
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when it unparcels the extra.
         */
        companion object CREATOR : Parcelable.Creator<NotificationData> {
            override fun createFromParcel(parcel: Parcel): NotificationData {
                return NotificationData(parcel)
            }

            override fun newArray(size: Int): Array<NotificationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
