/*
 * Shows a question's explanation full screen, as an HLS video when the view model returns a URL,
 * otherwise as the description image or plain description text. onCreate reads the question from
 * the launching intent, observes the view model's result and hands it to videoPopUp with a type
 * code that picks one of the three modes. Video mode builds an ExoPlayer, hooks a rotate button
 * and a repeat icon inside the player's controls, and starts playback through initializePlayer.
 * The back button's visibility, set in onConfigurationChanged, doubles as the record of the
 * current orientation that both click handlers read. The player is paused in onStop and released
 * in onDestroy.
 */
package com.cynotia.candelalearnings.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.ChaptersItem
import com.cynotia.candelalearnings.data.model.TestQuestionBean
import com.cynotia.candelalearnings.databinding.ActivityFullScreenBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class FullScreenActivity : AppCompatActivity() {
    lateinit var binding: ActivityFullScreenBinding
    private var chapterPosition: Int = 0
    private var chapterData: ChaptersItem? = null
    private var videoLink: String? = ""
    private var questionData: TestQuestionBean? = null
    private val viewModel: MainViewModel by viewModels()
    private var player: ExoPlayer? = null
    /**
     * playbackPosition and currentWindow are the seek target for initializePlayer; both start at
     * 0, so the first playback begins at the start of the stream.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    /**
     * Both views live inside the player's control layout and are only looked up in video mode, so
     * they stay null for image or text and every use goes through a safe call.
     */
    private var imageRotation: ImageView? = null
    private var imageRepeat: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenBinding.inflate(layoutInflater)
        // Keeps the display awake while this window is visible, so a long video is not interrupted
        // by the screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        // Without this extra questionData stays null, no request is made and the screen shows only
        // its layout defaults.
        if (intent.hasExtra("questionData")) {
            questionData = intent.getSerializableExtra("questionData") as TestQuestionBean?
        }

        if (questionData != null) {
            viewModel.getdescriptionvideo(
                this,
                questionData?.id
            ).observe(this@FullScreenActivity) {
                // On a failed request the screen falls back to the description image (type 2) if
                // there is one, otherwise to the description text (type 3).
                if (it is NetworkCall.Error) {
                    if (questionData?.descriptionImage != null) {
                        videoPopUp(questionData?.descriptionImage, 2)
                    } else {
                        videoPopUp(questionData?.description, 3)
                    }
                } else if (it is NetworkCall.Success) {
                    var data = it.response.data
                    // A successful response with no URL leaves the screen unchanged.
                    if (data?.url != null) {
                        videoPopUp(data?.url, 1)
                    }
                }
            }
        }
        binding.back.setOnClickListener { finish() }
        binding.imageClose.setOnClickListener {
            // A visible back button means portrait, so close finishes the screen in portrait but
            // only returns to portrait when in landscape.
            if (binding.back.visibility == View.VISIBLE) {
                finish()
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun videoPopUp(url: String?, type: Int) {
        videoLink = url
        // Type 1 is a video URL, 2 an image URL, and any other value shows the string as text.
        when (type) {
            1 -> {
                Log.e("url==>", url.toString())
                binding.title.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                player = ExoPlayer.Builder(this).build()
                val dataSourceFactory =
                    DefaultHttpDataSource.Factory()

                val hlsMediaSource =
                    HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url.toString()))
                binding.exoplayerView.player = player
                player?.setMediaSource(hlsMediaSource)
                imageRotation = binding.exoplayerView.findViewById(R.id.imageRotation)
                imageRepeat = binding.exoplayerView.findViewById(R.id.exo_controls_repeat_one)

                // Toggles orientation from the back button's state, for example visible (portrait)
                // requests landscape, and gone requests portrait.
                imageRotation?.setOnClickListener {
                    requestedOrientation =
                        if (binding.back.visibility == View.VISIBLE)
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                player?.addListener(object : Player.Listener {
                    override fun onMediaItemTransition(
                        mediaItem: MediaItem?,
                        reason: Int
                    ){
                        super.onMediaItemTransition(mediaItem, reason)
                        Log.i("TAG", "position = " + mediaItem?.mediaId)
                    }
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        Log.e("player",playbackState.toString())
                        // The repeat icon appears only once playback ends and is hidden again
                        // while buffering or ready; STATE_IDLE leaves it as it was.
                        when(playbackState) {
                            Player.STATE_IDLE -> {  // this state happens on 2 occasions: (1) when the media has just been loaded; (2) when there is an error during playback
                            }
                            Player.STATE_BUFFERING -> {
                                Log.e("player", "Buffer")
                                imageRepeat?.visibility = View.INVISIBLE
                            }
                            Player.STATE_READY -> {
                                Log.e("player", "ready")
                                imageRepeat?.visibility = View.INVISIBLE
                            }
                            Player.STATE_ENDED -> {
                                Log.e("player", "end")
                                imageRepeat?.visibility = View.VISIBLE
                            }
                            else -> {} // the else case shouldn't happen
                        }
                    }
                })
                initializePlayer()
            }
            2 -> {
                binding.imageView.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
                Glide.with(this).load(url).placeholder(R.drawable.image_placeholder)
                    .into(binding.imageView)
            }
            else -> {
                // Text mode switches the background to white, presumably so the title stays
                // readable against it.
                binding.layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                binding.imageView.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
                // A null description is shown as an empty title.
                binding.title.text = url ?: ""
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is paused rather than released, and onResume does not restart it, so after
        // returning the video stays paused until the user presses play.
        player?.playWhenReady = false
        playbackPosition = player?.currentPosition ?: 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("orientation", "ORIENTATION_LANDSCAPE")
            // Swaps the rotate icon to match the new orientation and hides the back button in
            // landscape, which is the flag the click handlers test.
            imageRotation?.setImageResource(R.drawable.exit_full_screen)
            binding.back.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e("orientation", "ORIENTATION_PORTRAIT")
            imageRotation?.setImageResource(R.drawable.fullscreen)
            binding.back.visibility = View.VISIBLE
        }
    }


    override fun onResume() {
        super.onResume()
    }

    private fun initializePlayer() {
        // Seeks to the saved window and position before preparing; in this code it is called once,
        // right after the player is built, so both values are still 0.
        player?.seekTo(currentWindow, playbackPosition)
        player?.prepare()
        player?.play()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun releasePlayer() {
        // Position and window are read before release, because the player cannot report them
        // afterwards.
        playbackPosition = player?.currentPosition ?: 0
        currentWindow = player?.currentWindowIndex ?: 0
        player?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here frees the player's decoders and network resources when the activity goes
        // away.
        releasePlayer()
    }
}
