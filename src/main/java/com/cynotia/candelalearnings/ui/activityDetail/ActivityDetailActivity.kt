/*
 * Shows one activity: it loads the activity's videos through MainViewModel, streams the selected
 * one as HLS in a single ExoPlayer, and lets the student answer with text, a recorded audio clip,
 * an image or a video. Loading runs getActivityDetail, then setUpVideoPlayer for the chosen item,
 * which rebuilds the floating menu in setUpFab from that item's flags. Many methods share
 * itemPosition, topicId and dataItem, so itemPosition must point at the current video before
 * setupData or uploadFile run. When playback ends or the user leaves, addVideoData logs the
 * position; after an end, activitySubmit unlocks the next video or finishes with RESULT_OK.
 */
package com.cynotia.candelalearnings.ui.activityDetail

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.ApiUiHelper
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.api.common.LogVideo
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.ActivitiesDetailItem
import com.cynotia.candelalearnings.data.model.TutorResponseItem
import com.cynotia.candelalearnings.data.model.VideosItem
import com.cynotia.candelalearnings.databinding.ActivityDetailBinding
import com.cynotia.candelalearnings.ui.activityDetail.adapters.ActivityVideosAdapter
import com.cynotia.candelalearnings.ui.activityDetail.adapters.ChatAdapter
import com.cynotia.candelalearnings.ui.util.App
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.Util
import com.cynotia.candelalearnings.ui.util.audioView.MediaPlayerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.devs.readmoreoption.ReadMoreOption
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.iamkdblue.videocompressor.VideoCompress
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implements MediaPlayerUtils.Listener so playback of the recorded clip reports completion and
 * progress back through onAudioComplete and onAudioUpdate.
 */
class ActivityDetailActivity : AppCompatActivity(), MediaPlayerUtils.Listener {
    /**
     * Detail payload of the loaded activity; null until getActivityDetail gets errorcode "0".
     * uploadFile and activitySubmit change its video items in place, so a later selection of the
     * same video shows the new state.
     */
    private var dataItem: ActivitiesDetailItem? = null
    private var videoAdapter: ActivityVideosAdapter? = null
    /**
     * Page index sent to tutorsChatApi together with commentPerPage.
     */
    var commentPageNo = 0
    /**
     * Holds the totalpages value of the last successful chat response.
     */
    var last_offsetComment = 0
    /**
     * Set false when a video's stream loads and true once activitySubmit gets a successful watched
     * response.
     */
    var activitySubmit = false
    /**
     * True when the stream response's canSubmit field is "0"; while true, setUpFab hides the
     * floating button. It keeps its previous value when the field is absent.
     */
    var canSubmit = false
    private var adapterChat: ChatAdapter? = null
    private var chatRecyclerview: RecyclerView? = null
    private var titleCount: TextView? = null
    /**
     * Tracks whether the recorded clip is playing through MediaPlayerUtils; the imgPlay handler
     * chooses between play and pause from it, and onAudioComplete clears it.
     */
    private var isPlaying = false
    private var mPlayer: MediaPlayer? = null
    private var mRecorder: MediaRecorder? = null
    /**
     * Path of the latest recording, set in startRecording; null until the first recording, and
     * several handlers release MediaPlayerUtils only when it is set.
     */
    private var audioPath: String? = null
    var mPlayerAdapter: MediaPlayer? = null
    var mPlayerCommentAdapter: MediaPlayer? = null
    /**
     * True when the current video has no uploaded response yet, as computed in setUpFab;
     * orientation changes and uploadFile toggle the floating button only while it is set.
     */
    private var enableUploadButton = false
    var countChanged = false
    /**
     * Index into dataItem.videos of the video on screen. The list adapter's click callback updates
     * it, and setUpFab, uploadFile and activitySubmit all index the list with it.
     */
    private var itemPosition: Int = 0
    var isVideoEnded = false
    private var lastProgress = 0
    /**
     * elapsedRealtime of the last accepted tap. The send-audio, upload-menu, picker and submit
     * buttons ignore any tap less than 1000 ms after it, and they all share this one value.
     */
    private var mLastClickTime: Long = 0
    lateinit var binding: ActivityDetailBinding
    /**
     * Set by addVideoData; once true, onBackPressed stops logging and lets the normal back
     * handling close the screen.
     */
    var back_tag = false
    private var thumbnail: String? = null
    private var commentString: String = ""
    private var imagePath: String? = ""
    /**
     * Request codes for the video and image pickers; onActivityResult branches on them.
     */
    private val REQUEST_VIDEO = 100
    private val REQUEST_IMAGE = 101
    private var videoPath = ""
    val REQUEST_AUDIO_PERMISSIONS = 1
    val AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO, // Permission for recording audio
    )
    private var player: ExoPlayer? = null
    private var exo_backward: ImageView? = null
    private var exo_forward: ImageView? = null
    private var exo_replay: ImageView? = null
    private var imageRotation: ImageView? = null
    private var rightLowerButton: FloatingActionButton? = null
    /**
     * Id sent with every stream, chat, upload and watched request; it is taken from the selected
     * video item's activityId.
     */
    private var topicId: Int? = 0
    /**
     * Activity to load; stays 1 unless the launching intent carries "activityId".
     */
    private var activityId: Int? = 1
    /**
     * Returned to the caller in the "position" extra when the last video is completed.
     */
    private var activityPosition: Int? = 0
    private var fabBottomMenu: FloatingActionMenu? = null
    /**
     * Messages shown in the chat sheet; apiGetComment appends each fetched page and sendMessage
     * appends local sends, while chatPopUp clears it before fetching.
     */
    private var newcommentList = ArrayList<TutorResponseItem>()
    var loadingComment = true
    var commentPerPage = 20
    private val viewModel: MainViewModel by viewModels()
    private var videoLink: String? = ""
    private var readMoreOption: ReadMoreOption? = null
    /**
     * Resume point in milliseconds for the current video; setUpVideoPlayer seeds it from the
     * server's watchedTime and the lifecycle callbacks refresh it from the player.
     */
    private var playbackPosition = 0L
    /**
     * Watched flag of the selected video. When true the player starts at 0, and addVideoData logs
     * nothing unless it is exactly false.
     */
    private var fullyWatched: Boolean? = false
    /**
     * Window index saved alongside playbackPosition so initializePlayer seeks back into the same
     * item.
     */
    private var currentWindow = 0
    /**
     * Video picked in onActivityResult; uploadFile reuses it to draw the thumbnail after a video
     * upload succeeds.
     */
    private var selectedVideoUri: Uri? = null
    private val mHandler = Handler()
    private val RECORD_AUDIO_REQUEST_CODE = 102

    /**
     * Builds the view binding and the one ExoPlayer, reads the launch extras, starts the detail
     * request, and wires the header, chat and audio-send buttons. The rotation and seek controls
     * are looked up by id inside exoplayerView's control layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        player = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(10000) // 10 seconds in milliseconds
            .setSeekForwardIncrementMs(10000) // 10 seconds in milliseconds
            .build()
        // Each extra is read only when present, so without it the field keeps its initial value:
        // activityId 1 and activityPosition 0.
        intent!!.apply {
            if (hasExtra("activityId")) activityId = getIntExtra("activityId", 1)
            if (hasExtra("position")) activityPosition = getIntExtra("position", 1)
        }
        // Set up the ReadMoreOption
        readMoreOption = ReadMoreOption.Builder(this)
            .textLength(2, 1)
            .moreLabel("Read More")
            .lessLabel("Read Less")
            .moreLabelColor(ContextCompat.getColor(this, R.color.more_text))
            .lessLabelColor(ContextCompat.getColor(this, R.color.more_text))
            .labelUnderLine(true)
            .expandAnimation(true)
            .build()
        // The response arrives later through the observer in getActivityDetail, which fills the
        // views and starts the first video.
        getActivityDetail(activityId)
        imageRotation = binding.exoplayerView.findViewById(R.id.imageRotation)
        exo_backward = binding.exoplayerView.findViewById(R.id.exo_rew)
        exo_forward = binding.exoplayerView.findViewById(R.id.exo_next)
        exo_replay = binding.exoplayerView.findViewById(R.id.exo_controls_repeat_one)
        imageRotation?.setOnClickListener {
            // The tag is written in onConfigurationChanged, "full" in landscape and "short" in
            // portrait, so each tap requests the opposite orientation; before any rotation the tag
            // is unset and the first tap asks for landscape.
            requestedOrientation = if (imageRotation?.tag == "full") ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Returning true consumes every touch, so progressPLayer only displays progress and cannot
        // be dragged.
        binding.progressPLayer.setOnTouchListener { _, _ ->
            true
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.layoutResponse.setOnClickListener {
            chatPopUp()
        }
        binding.btnChat.setOnClickListener {
            chatPopUp()
        }
        binding.imageClose.setOnClickListener {
            disableChatLayout()
            MediaPlayerUtils.releaseMediaPlayer()
        }
        binding.imageSend.setOnClickListener {
            // The text is copied to commentString because uploadFile reads that field, not the
            // view. The input row closes immediately, before the upload answers.
            if (binding.editText.text?.isNotEmpty() == true) {
                commentString = binding.editText.text.toString()
                uploadFile(2)
                disableChatLayout()
            }
        }
        binding.layoutAudioPlay.setOnClickListener {
            showToast("Your response is under review")
        }
        binding.thumbnail.setOnClickListener {
            showToast("Your response is under review")
        }
        binding.sendAudio.setOnClickListener {
            // Ignores a second tap within 1000 ms so one recording is not uploaded twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // The recording views are hidden and the page re-enabled before the upload starts;
            // uploadFile(1) then sends audioPath as the audio response.
            deleteAudioView()
            if (audioPath != null)
                MediaPlayerUtils.releaseMediaPlayer()
            uploadFile(1)
        }
    }

    /**
     * Collects the camera and storage permissions not yet granted and requests them together under
     * code 666, which onRequestPermissionsResult matches. When nothing is missing it opens the
     * upload picker itself and returns true. On Android 13 with camera and images granted but
     * READ_MEDIA_VIDEO denied, hasPermissions is false yet this list stays empty, so the picker
     * opens from here.
     */
    private fun checkAndRequestRequiredPermissions(): Boolean {
        Log.e("TAG", "checkAndRequestRequiredPermissions: ENTER")
        val PERMISSION_REQ: Int = 666
        val permissionArray: MutableList<String> = ArrayList()
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val storage: Int

        // From Android 13 image access is READ_MEDIA_IMAGES; earlier releases use
        // READ_EXTERNAL_STORAGE, and the same split picks the name requested below.
        storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Check if Camera permission is granted
        if (camera != PackageManager.PERMISSION_GRANTED) {
            permissionArray.add(Manifest.permission.CAMERA)
        }

        // Check if Storage permission is granted
        if (storage != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionArray.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissionArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // Request permissions if necessary
        if (permissionArray.isNotEmpty()) {
            // The picker is not opened on this path; it opens only after the grant comes back
            // through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissionArray.toTypedArray(), PERMISSION_REQ)
            Log.e("TAG", "checkAndRequestRequiredPermissions: Return FALSE $permissionArray")
            return false
        }

        Log.e("TAG", "checkAndRequestRequiredPermissions: Return true")
        uploadPopUp()
        return true
    }

    /**
     * Checks every permission the upload flow needs: images, camera and video from Android 13,
     * otherwise write storage and camera. Any single denial returns false.
     */
    private fun hasPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Entry point for the upload menu item, the permission result and other OK activity results:
     * opens the upload picker when hasPermissions passes, otherwise asks for what is missing.
     */
    private fun setupPermissions() {
        // Check for Permissions
        Log.e("setupPermissions", "Enter")
        if (hasPermissions()) {
            Log.e("setupPermissions", "hasPermissions:Granted")
            ActivityOptions.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
            uploadPopUp()
        } else {
            Log.e("setupPermissions", "False")
            checkAndRequestRequiredPermissions()
        }
    }

    /**
     * Handles only code 666. A grant of the first permission re-runs setupPermissions, which
     * re-checks everything. On denial it first offers the settings screen when the system will no
     * longer prompt, and otherwise asks to retry or exit if write storage is still denied. Results
     * for other codes, including the audio request, go only to super, so granting audio does not
     * start a recording by itself.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 666) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupPermissions()
            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // After a denial with "don't ask again" the rationale check is false and the
                    // request dialog can no longer appear, so the only way forward is the app's
                    // settings page.
                    if (!shouldShowRequestPermissionRationale(
                            permissions[0]
                        )
                    ) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val builder =
                                AlertDialog.Builder(this)
                            builder.setTitle("Change Permissions in Settings")
                            builder
                                .setMessage("Enable Storage/Photos and Videos access Permission to Upload media.")
                                .setCancelable(false)
                                .setPositiveButton(
                                    "SETTINGS"
                                ) { dialog, which ->
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri =
                                        Uri.fromParts("package", packageName, null)
                                    intent.data = uri
                                    // Code 1000 returns through onActivityResult, where a
                                    // RESULT_OK with this code falls to the branch that calls
                                    // setupPermissions again.
                                    startActivityForResult(intent, 1000)
                                }
                            val alert = builder.create()
                            alert.show()
                            // Returns so the retry dialog below is not stacked on top of the
                            // settings dialog.
                            return
                        }
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // This dialog depends on WRITE_EXTERNAL_STORAGE, whichever permission was
                    // refused. RETRY restarts the request flow; EXIT closes the screen.
                    if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        val builder =
                            AlertDialog.Builder(this)
                        builder.setTitle("Permission Mandatory!")
                        builder
                            .setMessage("Enable Storage/Photos and Videos access Permission to Upload media.")
                            .setCancelable(false)
                            .setPositiveButton(
                                "RETRY"
                            ) { dialog, which ->
                                setupPermissions()
                            }
                            .setNegativeButton(
                                "EXIT"
                            ) { dialog, which ->
                                finish()
                                dialog.cancel()
                            }
                        val alert = builder.create()
                        alert.show()
                    }
                }
                // Permission Denied
            }

        }
    }

    /**
     * Three cases. With nested hidden, as onConfigurationChanged does in landscape, the press only
     * rotates back to portrait. With playback started and nothing logged yet, it stops clip
     * playback and calls addVideoData("exit"), whose callback presses back again once back_tag is
     * true. Otherwise the screen closes. When fullyWatched is not false, addVideoData logs
     * nothing, so that press only sets back_tag and a second press leaves.
     */
    override fun onBackPressed() {
        if (binding.nested.visibility != View.VISIBLE) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else if (player != null && player!!.currentPosition > 0 && !back_tag) {
            MediaPlayerUtils.releaseMediaPlayer()
            addVideoData("exit")
        } else super.onBackPressed()
    }

    //This method make enable and disable view
    fun enableDisableView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val group: ViewGroup = view
            val children = group.childCount
            for (i in 0 until children) {
                enableDisableView(group.getChildAt(i), enabled)
            }
        }
    }

    fun getPermissionToRecordAudio() {
        // check permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                RECORD_AUDIO_REQUEST_CODE
            )
            return
        }
    }

    /**
     * Opens the audio response row and starts recording at once, hiding the text input and the
     * floating button. The tick stops the recorder and swaps to the playback row with the page
     * disabled; play toggles clip playback through MediaPlayerUtils; the trash deletes the file
     * and restores the page. The listeners are reassigned on each call.
     */
    private fun activateAudioRecord() {
        binding.layoutChat.visibility = View.VISIBLE
        binding.includeAudiorply.visibility = View.VISIBLE
        binding.layoutAudio.visibility = View.VISIBLE
        binding.editText.visibility = View.GONE
        binding.imageSend.visibility = View.GONE
        rightLowerButton?.visibility = View.GONE
        fabBottomMenu?.close(true)
        // prepareRecording shows the recording row and hides the playback row before the recorder
        // and chronometer start.
        prepareRecording()
        startRecording()
        binding.tickAudio.setOnClickListener {
            // The page stays disabled after stopping so nothing else runs until the clip is sent
            // or deleted; sendAudio and trash re-enable it through deleteAudioView or
            // enableDisableView.
            enableDisableView(binding.nested, false)
            prepareStop()
            stopRecording()
        }
        binding.imgPlay.setOnClickListener {
            if (!isPlaying && audioPath != null) {
                // onAudioComplete resets the icon and seek bar first, then isPlaying and the pause
                // icon are set for the new playback.
                onAudioComplete()
                isPlaying = true
                binding.imgPlay.setImageResource(R.drawable.pause_audio)
                try {
                    MediaPlayerUtils.startAndPlayMediaPlayer(audioPath!!, this)
                    // Max comes from getTotalDuration and position from getCurrentPosition;
                    // onAudioUpdate later writes positions straight into progress.
                    binding.progress.max = MediaPlayerUtils.getTotalDuration()
                    binding.progress.progress = MediaPlayerUtils.getCurrentPosition()
                    binding.progress.isEnabled = true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                // Any tap while playing, or with no recording yet, pauses and resets the bar to 0.
                binding.progress.progress = 0
                binding.progress.isEnabled = false
                isPlaying = false
                binding.imgPlay.setImageResource(R.drawable.play_audio)
                // Pausing the player
                MediaPlayerUtils.pauseMediaPlayer()
            }
        }
        // A SeekBar holds one change listener, so this no-op one replaces any earlier listener;
        // dragging the bar does not seek, and its position comes only from onAudioUpdate.
        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.trash.setOnClickListener {
            // Hides the audio rows first, then releases playback before Util.deleteAudioFile
            // removes the file at audioPath; audioPath itself keeps its value.
            deleteAudioView()
            MediaPlayerUtils.releaseMediaPlayer()
            enableDisableView(binding.nested, true)
            binding.imgPlay.setImageResource(R.drawable.play_audio)
            Util.deleteAudioFile(audioPath)
        }
    }

    private fun stopPlayer() {
        try {
            mPlayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mPlayer = null
        binding.imgPlayer.setImageResource(R.drawable.play_audio)
    }

    private fun stopPlaying() {

        // this method will stop audio
        // playing.
        try {
            mPlayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mPlayer = null
        binding.imgPlay.setImageResource(R.drawable.play_audio)
        // stopping the chronometer
        binding.chronometer.stop()
    }

    private fun prepareStop() {
        isPlaying = false
        TransitionManager.beginDelayedTransition(binding.layoutAudioRec)
        binding.layoutAudio.visibility = View.GONE
        binding.layoutAudioRec.visibility = View.VISIBLE
        binding.progress.progress = 0
        enableDisableView(binding.nested, false)
    }

    fun startPlayer(audioPath: String) {
        mPlayer = MediaPlayer()
        try {
            mPlayer!!.setDataSource(audioPath)
            mPlayer!!.prepare()
            mPlayer!!.start()
        } catch (e: IOException) {
            Log.e("LOG_TAG", "prepare() failed")
        }

        // Change from play to pause icon
        binding.imgPlayer.setImageResource(R.drawable.pause_audio)
        mPlayer!!.seekTo(lastProgress)
        // update seek bar while it's playing
        seekBarUpdatePLayer()
        mPlayer!!.setOnCompletionListener {

            // revert play icon when playing is complete
            binding.imgPlayer.setImageResource(R.drawable.play_audio)
            isPlaying = false
            mPlayer!!.seekTo(0)
        }
    }

    fun startPlaying() {
        mPlayer = MediaPlayer()
        try {
            mPlayer!!.setDataSource(audioPath)
            mPlayer!!.prepare()
            mPlayer!!.start()
        } catch (e: IOException) {
            Log.e("LOG_TAG", "prepare() failed")
        }

        // Change from play to pause icon
        binding.imgPlay.setImageResource(R.drawable.pause_audio)
        mPlayer!!.seekTo(lastProgress)
        // update seek bar while it's playing
        seekBarUpdate()
        mPlayer!!.setOnCompletionListener {

            // revert play icon when playing is complete
            binding.imgPlay.setImageResource(R.drawable.play_audio)
            isPlaying = false

            // stop the chronometer
            binding.chronometer.stop()
            mPlayer!!.seekTo(0)
        }

        // sets seek bar as we scroll it along
        binding.progress.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    b: Boolean
                ) {
                    if (mPlayer != null && b) {

                        // set mediaPlayer position to current
                        // position
                        mPlayer!!.seekTo(progress)
                        binding.progress.progress = progress * 1000
                        lastProgress = progress
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // check condition
                    if (mPlayer != null && mPlayer?.isPlaying == true) {
                        //when music is playing
                        //set seekbar position
                        Log.e("player progress 1 ==>", mPlayer?.currentPosition.toString())

                        Log.e("player progress ==>", seekBar.progress.toString())
                        lastProgress = seekBar.progress
                        mPlayer?.seekTo(seekBar.progress)

                    }
                }
            }
        )
    }

    private fun seekBarUpdate() {
        if (mPlayer != null) {
            binding.progress.max = mPlayer?.duration!! / 1000
            val currentPosition = mPlayer?.currentPosition
            val currentPositionSecond = currentPosition!! / 1000
            binding.progress.progress = currentPositionSecond
            lastProgress = currentPosition
        }
        mHandler.postDelayed(runnable, 1000)
    }

    private val runnable = Runnable { seekBarUpdate() }


    private fun seekBarUpdatePLayer() {
        if (mPlayer != null) {
            binding.progressPLayer.max = mPlayer?.duration!! / 1000
            val currentPosition = mPlayer?.currentPosition
            val currentPositionSecond = currentPosition!! / 1000
            binding.progressPLayer.progress = currentPositionSecond
            lastProgress = currentPosition
        }
        mHandler.postDelayed(runnable2, 1000)

        binding.progressPLayer.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    b: Boolean
                ) {
                    if (mPlayer != null && b) {

                        // set mediaPlayer position to current
                        // position
                        mPlayer!!.seekTo(progress)
                        binding.progressPLayer.progress = progress * 1000
                        lastProgress = progress
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            }
        )
    }

    private val runnable2 = Runnable { seekBarUpdatePLayer() }

    /**
     * Stops and releases the recorder. MediaRecorder.stop throws when nothing valid was recorded,
     * so the catch lets mRecorder be cleared anyway. Resetting the chronometer base makes it read
     * zero for the next recording.
     */
    private fun stopRecording() {
        try {
            mRecorder!!.stop()
            mRecorder!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mRecorder = null
        val recordTime: String = binding.chronometer.text.toString()
        // below method is used to stop
        // the chronometer.
        binding.chronometer.stop()

        // below method is used to reset the base
        // time of our chronometer.
        binding.chronometer.base = SystemClock.elapsedRealtime()
    }

    /**
     * Creates a new MediaRecorder in the order its state machine requires: source, output format,
     * output file and encoder, then prepare and start. The file goes to candela/Audios under the
     * public Downloads directory, named after System.currentTimeMillis with an .mp3 suffix. A
     * failed prepare or start is only printed; the chronometer and the video pause still run.
     */
    private fun startRecording() {
        // we are here initializing our filename variable
        // with the path of the recorded audio file.
        mRecorder = MediaRecorder()
        mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)

        val musicDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        //Create the audio folder if it does not exist.
        val sharingDirectory = File("${musicDirectory.absolutePath}/candela/Audios")

        // mkdirs also creates missing parent folders; its result is not checked.
        if (!sharingDirectory.exists()) {
            sharingDirectory.mkdirs()
        }

        audioPath =
            musicDirectory.absolutePath + "/candela/Audios/" + System.currentTimeMillis() + ".mp3"
        Log.e("filename", audioPath.toString())
        mRecorder!!.setOutputFile(audioPath)
        mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        // below method will prepare
        // our audio recorder class
        try {
            mRecorder!!.prepare()
            mRecorder!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // lastProgress restarts at 0 for the new clip; pauseVideoPlayer saves the video's position
        // and stops it while recording.
        lastProgress = 0
        // start method will start
        // the audio recording.
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
        pauseVideoPlayer()
    }

    /**
     * Shows the recording row and hides the playback row inside the audio panel.
     */
    private fun prepareRecording() {
        binding.includeAudiorply.visibility = View.VISIBLE
        binding.layoutAudioRec.visibility = View.GONE
        binding.layoutAudio.visibility = View.VISIBLE

    }

    /**
     * Resets the page after an audio response is sent or discarded: re-enables nested, hides every
     * chat and audio row, and brings back the floating button with its menu closed. Unlike
     * disableChatLayout it leaves editText and imageSend as they were.
     */
    private fun deleteAudioView() {
        enableDisableView(binding.nested, true)
        binding.layoutChat.visibility = View.GONE
        binding.includeAudiorply.visibility = View.GONE
        binding.layoutAudioRec.visibility = View.GONE
        binding.layoutAudio.visibility = View.GONE
        rightLowerButton?.visibility = View.VISIBLE
        fabBottomMenu?.close(true)
    }

    /**
     * Closes the response panel and restores the text-input state, so the next enableMessage shows
     * the text row. A recording that exists but is not playing has its MediaPlayerUtils player
     * released first.
     */
    private fun disableChatLayout() {
        if (!isPlaying && audioPath != null) MediaPlayerUtils.releaseMediaPlayer()
        enableDisableView(binding.nested, true)
        binding.layoutChat.visibility = View.GONE
        binding.includeAudiorply.visibility = View.GONE
        binding.layoutAudioRec.visibility = View.GONE
        binding.layoutAudio.visibility = View.GONE
        binding.editText.visibility = View.VISIBLE
        binding.imageSend.visibility = View.VISIBLE
        rightLowerButton?.visibility = View.VISIBLE
        fabBottomMenu?.close(true)

    }


    /**
     * Loads the activity by id and, on errorcode "0", fills the header and response panels for the
     * video at itemPosition, starts that video's stream, and installs the list adapter. Other
     * NetworkCall results are ignored, so on failure the screen keeps its layout defaults.
     */
    private fun getActivityDetail(id: Int?) {
        viewModel.activityDetail(this, id)
            .observe(this@ActivityDetailActivity) { call ->
                when (call) {
                    is NetworkCall.Success -> {
                        val responseObject = call.response
                        val errorCode = responseObject.errorcode
                        if (errorCode == "0") {
                            dataItem = responseObject.data
                            // A payload without id shows the no-video layout and hides the
                            // scrolling content.
                            binding.layoutNoVideo.visibility =
                                if (dataItem?.id == null) View.VISIBLE else View.GONE
                            binding.nested.visibility =
                                if (dataItem?.id != null) View.VISIBLE else View.GONE
                            if (dataItem?.id != null) {
                                binding.title.text = dataItem?.activityName ?: ""
                                val videoList = dataItem?.videos
                                if (!videoList.isNullOrEmpty()) {
                                    // itemPosition is 0 on first load, so the first video in the
                                    // list is the one shown and played.
                                    val videoItem = videoList[itemPosition]
                                    videoItem?.let {
                                        binding.subtitle.text = it.videoTitle ?: ""
                                        topicId = it.activityId
                                        fullyWatched = it.fullyWatched

                                        // Set the description with ReadMoreOption
                                        readMoreOption?.addReadMoreTo(
                                            binding.seeMoreTv,
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                Html.fromHtml(
                                                    it.description ?: "",
                                                    Html.FROM_HTML_MODE_LEGACY
                                                )
                                            } else {
                                                @Suppress("DEPRECATION")
                                                Html.fromHtml(it.description ?: "")
                                            }
                                        )
                                        if (it.thumbImage == "") {
                                            if (it.thumbImage != null) setUpVideoPlayer()
                                        } else {
                                            setUpVideoPlayer()
                                        }
                                        val uploadData = it.uploadData
                                        // The response panel is shown when any of the four upload
                                        // fields is present.
                                        binding.uploadData.visibility =
                                            if (uploadData?.audio != null || uploadData?.video != null || uploadData?.thumbNail != null || uploadData?.comment != null)
                                                View.VISIBLE
                                            else
                                                View.GONE

                                        // The four blocks run in order and each overwrites the
                                        // same visibilities, so the last match wins: with both a
                                        // comment and an audio upload, the audio row shows and the
                                        // comment text stays hidden.
                                        if (uploadData?.thumbNail != null) {
                                            binding.thumbnail.visibility = View.VISIBLE
                                            binding.layoutAudioPlay.visibility = View.GONE
                                            binding.textMessage.visibility = View.GONE
                                            binding.uploadData.visibility = View.VISIBLE
                                            Glide.with(this)
                                                .load(uploadData.thumbNail)
                                                .placeholder(R.drawable.img_placeholder)
                                                .into(binding.thumbnail)
                                        }
                                        if (uploadData?.video != null) {
                                            binding.thumbnail.visibility = View.VISIBLE
                                            binding.playBtn.visibility = View.VISIBLE
                                            binding.layoutAudioPlay.visibility = View.GONE
                                            binding.textMessage.visibility = View.GONE
                                            binding.uploadData.visibility = View.VISIBLE
                                            if (uploadData.videoThumbnail != null)
                                                Glide.with(this)
                                                    .load(uploadData.videoThumbnail)
                                                    .placeholder(R.drawable.img_placeholder)
                                                    .into(binding.thumbnail)
                                        }
                                        if (uploadData?.comment != null) {
                                            binding.thumbnail.visibility = View.GONE
                                            binding.layoutAudioPlay.visibility = View.GONE
                                            binding.textMessage.visibility = View.VISIBLE
                                            binding.uploadData.visibility = View.VISIBLE
                                            binding.textMessage.text = uploadData.comment
                                        }
                                        if (uploadData?.audio != null) {
                                            binding.thumbnail.visibility = View.GONE
                                            binding.layoutAudioPlay.visibility = View.VISIBLE
                                            binding.uploadData.visibility = View.VISIBLE
                                            binding.textMessage.visibility = View.GONE
                                            setaudio(uploadData.audio)
                                        }
                                        val tutorResponseList = it.tutorResponse
                                        // The header counts all responses. Only the first item
                                        // decides between the response and initiate layouts: an
                                        // empty first message shows the initiate prompt.
                                        if (!tutorResponseList.isNullOrEmpty()) {
                                            binding.title1.text =
                                                "Tutors Response ${tutorResponseList.size}"
                                            if (tutorResponseList[0]?.message != "") {
                                                binding.layoutResponse.visibility = View.VISIBLE
                                                binding.layoutInitiate.visibility = View.GONE
                                            } else {
                                                binding.layoutResponse.visibility = View.GONE
                                                binding.layoutInitiate.visibility = View.VISIBLE
                                            }
                                            // show the tutor's message if a tutor has replied
                                            if (it.tutorResponse?.map { it ->
                                                    it?.userType
                                                }?.contains(2) == true) {
                                                for (response in tutorResponseList) {
                                                    if (response?.userType == 2) {
                                                        binding.textDes.text = response.message
                                                    }

                                                }
                                            } else
                                                binding.textDes.text = "Waiting for response"

                                        }
                                    }
                                }
                                // A tap stores the new index before setupData runs, so every later
                                // lookup by itemPosition targets the tapped video.
                                videoAdapter = dataItem?.videos?.let {
                                    ActivityVideosAdapter(
                                        it,
                                        itemPosition
                                    ) { videosItem, position ->
                                        itemPosition = position
                                        setupData(videosItem)
                                    }
                                }
                                binding.recyclerView.adapter = videoAdapter
                            } else {
                                // Without an activity the floating button, if it was already
                                // built, is hidden.
                                if (rightLowerButton != null) {
                                    rightLowerButton?.visibility = View.GONE
                                    fabBottomMenu?.close(true)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
    }

    /**
     * Switches the screen to another video from the list: scrolls to the top, expands the app bar,
     * hides the floating button until setUpVideoPlayer builds a new one, and redraws the
     * description, upload panel and tutor replies. Because uploadData is read from the item in
     * dataItem, a response uploaded earlier in this session shows up again.
     */
    private fun setupData(videoItem: VideosItem) {
        binding.nested.scrollTo(0, 0)
        binding.appbar.setExpanded(true, true)

        // hide fab on item click
        if (rightLowerButton != null) {
            rightLowerButton?.visibility = View.GONE
            fabBottomMenu?.close(true)
        }
        binding.subtitle.text = videoItem.videoTitle ?: ""
        topicId = videoItem.activityId
        fullyWatched = videoItem.fullyWatched

        // Set the description with ReadMoreOption
        readMoreOption?.addReadMoreTo(
            binding.seeMoreTv,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    videoItem.description ?: "",
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(
                    videoItem.description ?: ""
                )
            }
        )
        if (videoItem.thumbImage != "" || videoItem.thumbImage != null) {
            setUpVideoPlayer()
        }

        val uploadData = videoItem.uploadData
        // Same last-match-wins order as getActivityDetail; here playBtn is hidden for image,
        // comment and audio, so it shows only for a video upload.
        if (uploadData?.thumbNail != null) {
            binding.thumbnail.visibility = View.VISIBLE
            binding.uploadData.visibility = View.VISIBLE
            binding.playBtn.visibility = View.GONE
            binding.layoutAudioPlay.visibility = View.GONE
            binding.textMessage.visibility = View.GONE
            Glide.with(this@ActivityDetailActivity)
                .load(uploadData.thumbNail)
                .placeholder(R.drawable.img_placeholder)
                .into(binding.thumbnail)
        }
        if (uploadData?.video != null) {
            binding.thumbnail.visibility = View.VISIBLE
            binding.playBtn.visibility = View.VISIBLE
            binding.layoutAudioPlay.visibility = View.GONE
            binding.textMessage.visibility = View.GONE
            binding.uploadData.visibility = View.VISIBLE
            if (uploadData.videoThumbnail != null)
                Glide.with(this@ActivityDetailActivity)
                    .load(uploadData.videoThumbnail)
                    .placeholder(R.drawable.img_placeholder)
                    .into(binding.thumbnail)
        }
        if (uploadData?.comment != null) {
            binding.thumbnail.visibility = View.GONE
            binding.layoutAudioPlay.visibility = View.GONE
            binding.playBtn.visibility = View.GONE
            binding.textMessage.visibility = View.VISIBLE
            binding.uploadData.visibility = View.VISIBLE
            binding.textMessage.text = uploadData.comment
        }
        if (uploadData?.audio != null) {
            binding.thumbnail.visibility = View.GONE
            binding.playBtn.visibility = View.GONE
            binding.layoutAudioPlay.visibility = View.VISIBLE
            binding.uploadData.visibility = View.VISIBLE
            binding.textMessage.visibility = View.GONE
            setaudio(uploadData.audio)
        }
        val tutorResponseList = videoItem.tutorResponse
        if (!tutorResponseList.isNullOrEmpty()) {
            binding.title1.text =
                "Tutors Response ${tutorResponseList.size}"

            if (tutorResponseList[0]?.message != "") {
                binding.layoutResponse.visibility =
                    View.VISIBLE
                binding.layoutInitiate.visibility =
                    View.GONE
            } else {
                binding.layoutResponse.visibility =
                    View.GONE
                binding.layoutInitiate.visibility =
                    View.VISIBLE
            }
            // show the tutor's message if a tutor has replied
            if (tutorResponseList.map {
                    it?.userType
                }.contains(2)) {
                for (response in tutorResponseList) {
                    if (response?.userType == 2) {
                        binding.textDes.text =
                            response.message
                    }

                }
            } else
                binding.textDes.text = "Waiting for response"
        } else {
            // With no replies the initiate layout is shown and the response layout hidden.
            binding.layoutResponse.visibility = View.GONE
            binding.layoutInitiate.visibility = View.VISIBLE
        }
    }

    /**
     * Resets lastProgress and installs an empty click listener on imgPlayer, so tapping that
     * button does nothing.
     */
    private fun setaudio(audioPath: String?) {
        lastProgress = 0
        binding.imgPlayer.setOnClickListener { }
    }

    /**
     * Requests the stream details for topicId and, on success, loads the HLS URL into the shared
     * player, applies the saved position and submit state, rebuilds the floating menu, and starts
     * playback. An error shows the no-video layout and clears videoLink.
     */
    private fun setUpVideoPlayer() {
        // Cleared before the request so a video without a saved time starts at the beginning
        // instead of the previous video's position.
        playbackPosition = 0L
        viewModel.getactivityvideo(
            this,
            topicId
        ).observe(this
        ) { call ->
            when (call) {
                is NetworkCall.Error -> {
                    videoLink = null
                    binding.layoutNoVideo.visibility = View.VISIBLE

                }

                is NetworkCall.Success -> {
                    binding.layoutNoVideo.visibility = View.GONE
                    val responseObject = call.response
                    videoLink = responseObject.data?.url
                    activitySubmit = false
                    val watchedTime = responseObject.data?.watchedTime ?: "0"
                    // A watchedTime of "0" or missing keeps the start at 0; otherwise
                    // Util.getTimeInMillis converts it and a nonzero result becomes the seek
                    // position.
                    if (watchedTime != "0") {
                        val tempTime = Util.getTimeInMillis(watchedTime)
                        Log.e("Timmmeee==>", tempTime.toString())
                        if (tempTime != 0L) playbackPosition = tempTime
                    }
                    if (responseObject.data?.canSubmit != null) {
                        canSubmit = responseObject.data?.canSubmit == "0"
                    }
                    // setUpFab runs after canSubmit is set because it decides from it whether the
                    // floating button is shown.
                    setUpFab()
                    Log.e("iturl==>", responseObject.data?.url.toString())
                    // The HLS source fetches through DefaultHttpDataSource; when data or url is
                    // missing the URI is built from an empty string.
                    val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
                    val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                                    .createMediaSource(
                            MediaItem.fromUri(
                                responseObject.data?.url ?: ""
                            )
                        )
                    binding.exoplayerView.player =
                        player
                    // setMediaSource replaces whatever the player held, so switching videos reuses
                    // the one player.
                    player?.setMediaSource(mediaSource)
                    binding.simpleChronometer.start()
                    // One listener object, so a later video adds no second one and its end is
                    // logged once.
                    player?.addListener(playerListener)
                    // initializePlayer seeks to playbackPosition, or 0 when fullyWatched, then
                    // prepares and plays.
                    initializePlayer()
                }

                else -> {}
            }
        }
    }

    /**
     * Shared listener that treats both a playback error and STATE_ENDED as the end of the video
     * and calls addVideoData("end"), whose LogVideo callback then calls activitySubmit.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // This method is called when an error occurs during playback
            Log.e("onPlayerError==>", error.cause.toString())
            addVideoData("end")

        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.e("onPlaybackStateChanged", playbackState.toString())
            if (playbackState == Player.STATE_ENDED) {
                addVideoData("end")
            }

        }
    }

    /**
     * Runs after onCreate and on every return; initializePlayer seeks back to the position
     * pauseVideoPlayer saved in onPause, so playback continues where it stopped.
     */
    override fun onResume() {
        super.onResume()
        Log.e("playbackPosition", playbackPosition.toString())
        binding.imageView.visibility = View.VISIBLE
        initializePlayer()
        player?.playWhenReady = true
    }

    /**
     * Example: with fullyWatched false and playbackPosition 90000, the player seeks to 1 min 30 s
     * in window currentWindow; with fullyWatched true it starts at 0 whatever was saved.
     */
    private fun initializePlayer() {
        Log.e("$fullyWatched playbackPosition 3", playbackPosition.toString())
        if (fullyWatched == true) player?.seekTo(currentWindow, 0L)
        else player?.seekTo(currentWindow, playbackPosition)
        player?.prepare()
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        pauseVideoPlayer()
    }

    /**
     * Saves window and position before pausing so initializePlayer can return there; called from
     * onPause and when a recording starts.
     */
    private fun pauseVideoPlayer() {
        currentWindow = player?.currentWindowIndex ?: 0
        playbackPosition = player?.currentPosition ?: 0L
        player?.playWhenReady = false
    }

    /**
     * Saves the position, then releases the player's resources; called from onDestroy.
     */
    private fun releasePlayer() {
        playbackPosition = player?.currentPosition ?: 0L
        currentWindow = player?.currentWindowIndex ?: 0
        player?.release()
    }

    /**
     * Pauses again and refreshes playbackPosition from the player.
     */
    override fun onStop() {
        super.onStop()
        player?.playWhenReady = false
        playbackPosition = player?.currentPosition ?: 0L
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        // A recording still running when the screen goes frees the microphone.
        mRecorder?.release()
    }

    /**
     * Rebuilds the layout for the new orientation in place. Landscape hides nested, stretches the
     * app bar to full height, locks its drag and hides all response rows; portrait reverses this
     * with the app bar at the _176sdp height. A hidden nested is also what onBackPressed reads as
     * landscape. The floating button is toggled only when enableUploadButton is set, so once a
     * response exists it stays hidden in both orientations.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("orientation", "ORIENTATION_LANDSCAPE")
            supportActionBar?.hide()
            binding.nested.visibility = View.GONE
            val params = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
            params.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
            // imageRotation's click handler reads this tag to pick the next orientation.
            imageRotation?.tag = "full"
            imageRotation?.setImageResource(R.drawable.exit_full_screen)
            enableScroll(false)
            binding.layoutChat.visibility = View.GONE
            binding.includeAudiorply.visibility = View.GONE
            binding.layoutAudioRec.visibility = View.GONE
            binding.layoutAudio.visibility = View.GONE
            if (enableUploadButton) {
                rightLowerButton?.visibility = View.GONE
                fabBottomMenu?.close(true)
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e("orientation", "ORIENTATION_PORTRAIT")
            supportActionBar?.show()
            binding.nested.visibility = View.VISIBLE
            binding.toolbar.visibility = View.VISIBLE
            val params = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
            params.height = resources.getDimensionPixelSize(R.dimen._176sdp)

            imageRotation?.setImageResource(R.drawable.fullscreen)
            imageRotation?.tag = "short"
            enableScroll(true)
            if (enableUploadButton) {
                rightLowerButton?.visibility = View.VISIBLE
                fabBottomMenu?.close(true)
            }
        }
    }

    /**
     * Fetches one chat page for topicId and appends it to newcommentList, so callers clear the
     * list first for a fresh view, as chatPopUp does. Each success creates a new ChatAdapter over
     * the same list and attaches it only when the list is not empty. A nonzero errorcode shows the
     * server message.
     */
    private fun apiGetComment() {
        viewModel.tutorsChatApi(
            this,
            topicId,
            commentPageNo,
            commentPerPage
        ).observe(this) { call ->
            when (call) {
                is NetworkCall.Success -> {
                    val responseObject = call.response
                    if (responseObject.errorcode == "0") {
                        loadingComment = true
                        adapterChat = ChatAdapter(newcommentList)
                        last_offsetComment = responseObject.data?.totalpages!!
                        responseObject.data?.tutorResponse?.let { newcommentList.addAll(it.filterNotNull()) }
                        // Both the sheet's count and the page header show the response's
                        // totalpages.
                        titleCount?.text = responseObject.data?.totalpages?.toString()
                            ?: newcommentList.size.toString()
                        binding.title1.text =
                            "Tutors Response ${responseObject.data?.totalpages ?: newcommentList.size}"
                        Log.e("ff", responseObject.data?.currentPage.toString())
                        if (newcommentList.size != 0) {
                            chatRecyclerview?.adapter = adapterChat
                            adapterChat?.notifyDataSetChanged()
                        }
                        if (countChanged)
                            countChanged = false
                    } else
                        Toast.makeText(this, responseObject.message, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }

        }
    }

    /**
     * Installs a drag callback whose canDrag returns the given flag, so with false the user cannot
     * drag the app bar to collapse it; onConfigurationChanged passes false in landscape.
     */
    private fun enableScroll(enabled: Boolean) {
        val params =
            binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
        val behaviour = params.behavior as AppBarLayout.Behavior?
        behaviour!!
            .setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                @SuppressLint("RestrictedApi")
                override fun canDrag(@NonNull appBarLayout: AppBarLayout): Boolean {
                    return enabled
                }
            })
    }

    /**
     * Clears the message list, starts the fetch, and shows a full-screen bottom sheet.
     * chatRecyclerview and titleCount point at this sheet's views, so the response from
     * apiGetComment fills whichever sheet opened last. A BadTokenException from show, raised when
     * the activity window is gone, is only logged.
     */
    private fun chatPopUp() {
        newcommentList.clear()
        apiGetComment()

        val dialog = BottomSheetDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.bottomsheet_chat)

        chatRecyclerview = dialog.findViewById(R.id.recChat)
        val editText = dialog.findViewById<EditText>(R.id.editText)
        val imageSend = dialog.findViewById<ImageView>(R.id.imageView26)
        imageSend?.setOnClickListener {
            // Blank text is not sent.
            if (editText?.text?.isNotBlank() == true) sendMessage(editText)
        }
        titleCount = dialog.findViewById<TextView>(R.id.titleCount)
        // Display the custom alert dialog on interface
        try {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            dialog.window?.attributes = layoutParams
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            Log.i("window", "leaked")
        }
    }

    /**
     * Posts the typed text for topicId. On errorcode "0" with messages already loaded it appends a
     * local entry built from the stored userIMG and STUDENT_ID preferences instead of refetching;
     * with an empty list it fetches the conversation and switches the page to the response layout.
     * The box is cleared only after success, and the text is read again at that point.
     */
    private fun sendMessage(editText: EditText?) {
        viewModel.sendactivitychat(
            this,
            topicId,
            editText?.text.toString()
        ).observe(this) { call ->
            when (call) {
                is NetworkCall.Success -> {
                    val responseObject = call.response
                    if (responseObject.errorcode == "0") {
                        if (newcommentList.isNotEmpty()) {
                            newcommentList.add(
                                TutorResponseItem(
                                    PreferenceHelper.with(this)
                                        .getString("userIMG"),
                                    1,
                                    1,
                                    editText?.text.toString(),
                                    PreferenceHelper.with(this).getInt(
                                        "STUDENT_ID",
                                        0
                                    )
                                )
                            )
                            adapterChat?.notifyItemRangeChanged(0, newcommentList.size)
                            adapterChat?.notifyItemChanged(0)
                        } else {
                            apiGetComment()
                            binding.layoutResponse.visibility = View.VISIBLE
                            binding.layoutInitiate.visibility = View.GONE
                        }
                        editText?.text?.clear()
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * Builds a new floating button and circular menu for the video at itemPosition; it runs on
     * every successful stream load. Upload, chat and audio items are added only when the video's
     * uploadvideoResponse, messageResponse and audioResponse flags are true. The button is hidden
     * while canSubmit is true; otherwise it shows only when the video has no uploaded response of
     * any kind.
     */
    private fun setUpFab() {

        //creating FAB icon
        val img_icon = ImageView(this)
        img_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_add))

        rightLowerButton = FloatingActionButton.Builder(this)
            .setContentView(img_icon)
            .setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            .setPosition(FloatingActionButton.POSITION_BOTTOM_RIGHT).build()
        val itemBuilder = SubActionButton.Builder(this)
            .setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))


        // chat, upload and audio items
        val chatIcon = ImageView(this)
        val uploadIcon = ImageView(this)
        val audioIcon = ImageView(this)
        chatIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_chat))
        uploadIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_upload))
        audioIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_audio))

        // itemBuilder is reused; each build takes the content view set just before it.
        val chatItem = itemBuilder.setContentView(chatIcon).build()
        val uploadItem = itemBuilder.setContentView(uploadIcon).build()
        val audioItem = itemBuilder.setContentView(audioIcon).build()

        val actionMenuChild = (FloatingActionMenu.Builder(this))
        if (dataItem?.videos?.get(itemPosition)?.uploadvideoResponse == true) {
            actionMenuChild.addSubActionView(uploadItem)
        }
        if (dataItem?.videos?.get(itemPosition)?.messageResponse == true)
            actionMenuChild.addSubActionView(chatItem)
        if (dataItem?.videos?.get(itemPosition)?.audioResponse == true)
            actionMenuChild.addSubActionView(audioItem)
        fabBottomMenu = actionMenuChild.attachTo(rightLowerButton)
            .build()


        fabBottomMenu?.setStateChangeListener(object : FloatingActionMenu.MenuStateChangeListener {
            // The plus icon turns to 135 degrees over 200 ms when the menu opens and back to 0
            // when it closes.
            override fun onMenuOpened(menu: FloatingActionMenu) {
                img_icon.rotation = 0F
                img_icon.animate().rotation(135F)
                    .setDuration(200)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }

            override fun onMenuClosed(menu: FloatingActionMenu) {
                img_icon.rotation = 135F
                img_icon.animate().rotation(0F)
                    .setDuration(200)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
        })
        if (canSubmit) rightLowerButton?.visibility = View.GONE
        else {
            // Example: uploadData holding only a comment gives enableUploadButton false and hides
            // the button; an item whose uploadData is null gives true and shows it.
            val uploadData = dataItem?.videos!![itemPosition]?.uploadData
            enableUploadButton =
                uploadData?.audio == null && uploadData?.video == null && uploadData?.thumbNail == null && uploadData?.comment == null
            rightLowerButton?.visibility = if (!enableUploadButton) View.GONE else View.VISIBLE
        }
        chatItem?.setOnClickListener {
            enableMessage()

        }
        uploadItem?.setOnClickListener {
            // Same 1000 ms tap guard as the other upload buttons, sharing mLastClickTime.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            setupPermissions()
        }
        audioItem?.setOnClickListener {
            // Below Android M permissions are granted at install, so this check already passes
            // there and the request is made only from M on.
            if (!hasPermissionsGranted(AUDIO_PERMISSIONS)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestAudioPermissions()
                }
            } else activateAudioRecord()
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private fun hasPermissionsGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun requestAudioPermissions() {
        // A user who has already refused once is sent to the app's settings. Otherwise the system
        // prompt is shown under REQUEST_AUDIO_PERMISSIONS.
        if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Change Permissions in Settings")
            builder.setMessage("Please grant permissions to record audio.")
                .setCancelable(false)
                .setPositiveButton(
                    "SETTINGS"
                ) { dialog, which ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, 1000)
                }
            val alert = builder.create()
            alert.show()
        } else {
            requestPermissions(AUDIO_PERMISSIONS, REQUEST_AUDIO_PERMISSIONS)
        }
    }
    private fun uploadPopUp() {
        val dialog = Dialog(this, R.style.BottomSheetDialogueStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_upload_popup)
        val textViewImage = dialog.findViewById<TextView>(R.id.textView)
        val textViewVideo = dialog.findViewById<TextView>(R.id.textViewVideo)
        val imageView17 = dialog.findViewById<ImageView>(R.id.imageView17)
        imageView17.setOnClickListener { dialog.dismiss() }
        textViewImage.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // pick an image from the gallery
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGE)
            dialog.dismiss()
        }
        textViewVideo.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO)

            dialog.dismiss()

        }

        try {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            dialog.window?.attributes = layoutParams
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            //use a log message
            Log.i("window", "leaked")
        }
    }

    /**
     * Only RESULT_OK is handled. A picked video is compressed or used from its MediaStore path and
     * previewed as type 4; a picked image is decoded, saved through Util.saveImage and previewed
     * as type 3; any other code, such as 1000 from the settings screen, re-runs setupPermissions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_VIDEO) {
                val selectedVideoUri = data?.data
                if (selectedVideoUri != null) {
                    this.selectedVideoUri = selectedVideoUri

                    // The compressor writes into a .hidden/candela folder in the app cache, one
                    // file per pick named by the current time in milliseconds plus .mp4.
                    val destinationDirectory = File("${cacheDir?.absolutePath}/.hidden/candela")
                    Log.d("fee", destinationDirectory.toString())
                    if (!destinationDirectory.exists()) {
                        destinationDirectory.mkdirs()
                    }

                    val outputPath = File(destinationDirectory, "${Calendar.getInstance().timeInMillis}.mp4")
                    outputPath.createNewFile()

                    // Files above 4000 KB go through compressVideoLow; smaller ones are sent from
                    // their MediaStore path as they are. The preview gets the original content URI
                    // in both branches; only videoPath, which uploadFile sends, differs.
                    if (needCompression(selectedVideoUri)) {
                        val path = getRealPathFromURI(selectedVideoUri)
                        VideoCompress.compressVideoLow(
                            path,
                            outputPath.absolutePath,
                            object : VideoCompress.CompressListener {
                                override fun onStart() {
                                    Toast.makeText(
                                        this@ActivityDetailActivity,
                                        "Please wait while we compressing the video...",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // A loading dialog is shown at the start and dismissed on
                                    // failure or once progress passes 99.5; onSuccess sets
                                    // videoPath to the compressed file and opens the preview, and
                                    // uploadFile's success stops loading again.
                                    ApiUiHelper.defaultLoadingDialog(this@ActivityDetailActivity)
                                }

                                override fun onSuccess(compressVideoPath: String?) {
                                    videoPath = compressVideoPath.toString()
                                    submitPopUp(selectedVideoUri.toString(), 4)
                                }

                                override fun onFail() {
                                    Toast.makeText(
                                        this@ActivityDetailActivity,
                                        "Compressing failed",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    ApiUiHelper.stopLoading()
                                }

                                override fun onProgress(percent: Float) {
                                    Log.e("destinationDirectory==>", percent.toString())
                                    if (percent > 99.5) ApiUiHelper.stopLoading()
                                }
                            }
                        )
                    } else {
                        videoPath = getRealPathFromURI(selectedVideoUri).toString()
                        submitPopUp(selectedVideoUri.toString(), 4)
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Can not retrieve selected video",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (requestCode == REQUEST_IMAGE) {
                // getBitmap decodes the whole image into memory before Util.saveImage writes it
                // out; the returned path becomes imagePath, which uploadFile sends for type 3.
                data?.run {
                    try {
                        val uri = data.data
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(contentResolver, uri)
                        imagePath = Util.saveImage(bitmap, this@ActivityDetailActivity)

                        imagePath?.let {
                            submitPopUp(it, 3)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(this@ActivityDetailActivity, "Failed!", Toast.LENGTH_SHORT).show()
                    }
                }
            } else setupPermissions()
        }
    }

    /**
     * Sizes the file at the MediaStore path in whole kilobytes. Example: 5,000,000 bytes / 1024 =
     * 4882 KB, above 4000, so it is compressed; 3,000,000 bytes gives 2929 KB and is sent as is. A
     * path with no file reads as length 0 and is never compressed.
     */
    private fun needCompression(contentUri: Uri): Boolean {
        val path = getRealPathFromURI(contentUri)
        val kb: Long = File(path).length() / 1024
        Log.e("imageSize==>", "$kb KB")

        return kb > 4000
    }

    /**
     * Reads the file path stored in the MediaStore DATA column for the URI. It returns null when
     * the query yields no cursor, an empty string when the query or column lookup throws, and
     * closes the cursor in every case.
     */
    private fun getRealPathFromURI(contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = contentResolver.query(contentUri, proj, null, null, null)
            val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            if (column_index != null) {
                cursor?.getString(column_index)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("TAG", "getRealPathFromURI Exception : $e")
            ""
        } finally {
            cursor?.close()
        }
    }

    private fun compressVideo(path: String, callback: (String) -> Unit) {
        callback.invoke(path)
    }

    fun getPath(uri: Uri?): String? {
        var cursor: Cursor? = null
        return try {
            val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            cursor = contentResolver.query(uri!!, projection, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Formats the player's position as HH:MM:SS and, while the video is not marked fully watched,
     * sends it through LogVideo with a close flag of 1 for "end" and 0 otherwise. Example:
     * 3,725,000 ms gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, so "01:02:05".
     * back_tag is set first so the back press from the callback closes the screen instead of
     * logging again.
     */
    private fun addVideoData(from: String) {
        val close = from == "end"

        Log.e("TAG", "addVideoData: ${player?.currentPosition}")
        val time = player?.currentPosition ?: 0L
        val sendTime = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(time),
            TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(time)
            ),
            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(time)
            )
        )
        back_tag = true
        Log.e("time ==>$sendTime", binding.simpleChronometer.text.toString())
        if (fullyWatched == false) {
          LogVideo(App.applicationContext()) {
              // once the duration is logged, mark the video watched or leave the screen
              if (from == "end") activitySubmit() else onBackPressed()
          }.updateActivityvideoduration(topicId, sendTime, if (close) 1 else 0)
        }
    }

    /**
     * Marks the video watched on the server. On errorcode "0" it unlocks the next video in
     * dataItem and refreshes the list, or, for the last one, returns RESULT_OK with the "position"
     * extra and finishes. Example: with 4 videos and itemPosition 3, 4 == 3 + 1 so the screen
     * closes; at itemPosition 1 the item at 2 is unlocked and a toast names video 1 as completed.
     */
    private fun activitySubmit() {
        viewModel.activitywatched(
            this,
            topicId
        ).observe(this) { call ->
            when (call) {
                is NetworkCall.Success -> {
                    val responseObject = call.response
                    if (responseObject.errorcode == "0") {
                        val isLastVideo =
                            if (dataItem != null && dataItem?.videos != null && dataItem?.videos!!.size == itemPosition + 1) true else false
                        if (!isLastVideo) {
                            dataItem?.videos!![itemPosition + 1]?.locked = false
                            videoAdapter?.notifyDataSetChanged()
                        }
                        activitySubmit = true

                        if (isLastVideo) {
                            showToast(
                                (dataItem?.activityName ?: "") + " completed"
                            )
                            // The launching intent is reused as the result data, so the caller
                            // gets its own extras back plus "position".
                            val returnIntent = intent
                            returnIntent.putExtra("position", activityPosition)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        } else showToast(
                            (dataItem?.videos?.get(itemPosition)?.videoTitle ?: "") + " completed"
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Shows the text response row and hides the floating button; disableChatLayout, run by the
     * close and send buttons, hides it again.
     */
    private fun enableMessage() {
        binding.layoutChat.visibility = View.VISIBLE
        binding.editText.visibility = View.VISIBLE
        binding.imageSend.visibility = View.VISIBLE
        fabBottomMenu?.close(true)
        rightLowerButton?.visibility = View.GONE
    }

    /**
     * Shows a full-screen confirmation with a preview of the picked media and a submit button that
     * calls uploadFile with the same type. Type 4 previews the frame Glide decodes at 50,000
     * microseconds, 0.05 s, into the video; other types load the local image file.
     */
    private fun submitPopUp(filePath: String, type: Int) {

        val dialog = Dialog(this, R.style.BottomSheetDialogueStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_upload_submit)
        val imageView17 = dialog.findViewById<ImageView>(R.id.imageView17)
        imageView17.setOnClickListener { dialog.dismiss() }

        val imageView = dialog.findViewById<ImageView>(R.id.iv1)
        val textViewSubmit = dialog.findViewById<TextView>(R.id.submit)

        if (type == 4) {
            val frameOptions: RequestOptions = RequestOptions().frame(50000)
            this.runOnUiThread {
                Glide.with(this).asBitmap().load(Uri.parse(filePath))
                    .placeholder(R.drawable.img_placeholder)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: com.bumptech.glide.load.DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                    }).apply(frameOptions)
                    .into(imageView)
            }
        } else Glide.with(this).load(Uri.fromFile(File(filePath)))
            .placeholder(R.drawable.img_placeholder)
            .into(imageView)
        textViewSubmit.setOnClickListener {
            // Debounced like the other upload buttons; the dialog closes right after the upload
            // starts, without waiting for its result.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            Log.i("window", "== $type  $videoPath")
            uploadFile(type)
            dialog.dismiss()
        }
        try {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            dialog.window?.attributes = layoutParams
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            //use a log message
            Log.i("window", "leaked")
        }

    }

    /**
     * Sends a response for topicId with type 1 audio, 2 comment, 3 image and any other value
     * video; every stored path and the comment are passed each time. On errorcode "0" it writes
     * the new path or text into the current item's uploadData, so setupData shows it on reselect,
     * updates the response panel, and finishes the screen if this was the last video. Loading
     * stops and the floating button is hidden on every success, even with a nonzero errorcode.
     */
    private fun uploadFile(type: Int) {

        Log.i("window", "== $type  $audioPath")
        viewModel.activityupload(
            this,
            topicId,
            type,
            commentString,
            imagePath,
            videoPath,
            audioPath,
            thumbnail,
        ).observe(this) { call ->
            when (call) {
                is NetworkCall.Success -> {
                    ApiUiHelper.stopLoading()
                    if (enableUploadButton) {
                        rightLowerButton?.visibility = View.GONE
                        fabBottomMenu?.close(true)
                    }
                    val responseObject = call.response
                    if (responseObject.errorcode == "0") {
                        binding.uploadData.visibility = View.VISIBLE
                        when (type) {
                            1 -> {
                                // When the item's uploadData is null the safe call skips this
                                // assignment and only the views change.
                                dataItem?.videos!![itemPosition]?.uploadData?.audio = audioPath
                                binding.thumbnail.visibility = View.GONE
                                binding.playBtn.visibility = View.GONE
                                binding.layoutAudioPlay.visibility = View.VISIBLE
                                binding.textMessage.visibility = View.GONE
                                setaudio(audioPath)
                            }

                            2 -> {
                                dataItem?.videos!![itemPosition]?.uploadData?.comment = commentString
                                binding.thumbnail.visibility = View.GONE
                                binding.playBtn.visibility = View.GONE
                                binding.layoutAudioPlay.visibility = View.GONE
                                binding.textMessage.visibility = View.VISIBLE
                                binding.textMessage.text = commentString
                                binding.editText.text.clear()
                            }

                            3 -> {
                                dataItem?.videos!![itemPosition]?.uploadData?.thumbNail = imagePath
                                binding.thumbnail.visibility = View.VISIBLE
                                binding.playBtn.visibility = View.GONE
                                binding.layoutAudioPlay.visibility = View.GONE
                                binding.textMessage.visibility = View.GONE
                                Glide.with(this)
                                    .load(imagePath)
                                    .placeholder(R.drawable.img_placeholder)
                                    .into(binding.thumbnail)
                            }

                            else -> {
                                dataItem?.videos!![itemPosition]?.uploadData?.video = videoPath
                                binding.thumbnail.visibility = View.VISIBLE
                                binding.playBtn.visibility = View.VISIBLE
                                binding.layoutAudioPlay.visibility = View.GONE
                                binding.textMessage.visibility = View.GONE

                                // Draws the frame at 50,000 microseconds from selectedVideoUri,
                                // the picked original rather than the compressed file.
                                val frameOptions: RequestOptions = RequestOptions().frame(50000)
                                this.runOnUiThread {
                                    Glide.with(this).asBitmap()
                                        .load(selectedVideoUri)
                                        .placeholder(R.drawable.img_placeholder)
                                        .apply(frameOptions)
                                        .into(binding.thumbnail)
                                }

                            }
                        }

                        videoAdapter?.notifyDataSetChanged()
                        // Example: with 3 videos, itemPosition 2 equals 3 - 1, so any successful
                        // upload on that video returns RESULT_OK and closes the screen.
                        val isLastVideo =
                            if (dataItem != null && dataItem?.videos != null) itemPosition == dataItem?.videos!!.size - 1
                            else false
                        if (isLastVideo) {
                            showToast(
                                (dataItem?.activityName ?: "") + " completed"
                            )
                            val returnIntent = intent
                            returnIntent.putExtra("position", activityPosition)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        } else showToast(
                            (dataItem?.videos?.get(itemPosition)?.videoTitle ?: "") + " completed"
                        )
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * MediaPlayerUtils callback when the clip ends; resets the play icon, empties and disables the
     * seek bar, and clears isPlaying so the next tap plays again.
     */
    override fun onAudioComplete() {

        binding.imgPlay.setImageResource(R.drawable.play_audio)
        binding.progress.progress = 0
        binding.progress.isEnabled = false
        isPlaying = false
    }

    /**
     * Progress callback; the value goes straight into progress, whose max came from
     * MediaPlayerUtils.getTotalDuration when playback started.
     */
    override fun onAudioUpdate(currentPosition: Int) {

        binding.progress.progress = currentPosition
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
