package com.cynotia.candelalearnings.ui.util.audioView

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

import java.io.IOException

/**
 * One shared player for recorded audio. While it plays, the listener gets the position on the main
 * thread every 100 ms, and onAudioComplete when playback ends.
 */
object MediaPlayerUtils {

    interface Listener {
        fun onAudioComplete()
        fun onAudioUpdate(currentPosition: Int)
    }

    private var mediaPlayer: MediaPlayer? = null
    private var listener: Listener? = null
    private val handler = Handler(Looper.getMainLooper())

    private val updater = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (player.isPlaying) {
                listener?.onAudioUpdate(player.currentPosition)
                handler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Any earlier player is released first, so playback always starts from the beginning.
     */
    @Throws(IOException::class)
    fun startAndPlayMediaPlayer(path: String, listener: Listener) {
        releaseMediaPlayer()
        this.listener = listener
        val player = MediaPlayer()
        mediaPlayer = player
        player.setDataSource(path)
        player.prepare()
        player.setOnCompletionListener {
            handler.removeCallbacks(updater)
            this.listener?.onAudioComplete()
        }
        player.start()
        handler.post(updater)
    }

    fun getTotalDuration(): Int = mediaPlayer?.duration ?: 0

    fun getCurrentPosition(): Int = mediaPlayer?.currentPosition ?: 0

    fun pauseMediaPlayer() {
        handler.removeCallbacks(updater)
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
    }

    fun releaseMediaPlayer() {
        handler.removeCallbacks(updater)
        mediaPlayer?.release()
        mediaPlayer = null
        listener = null
    }
}
