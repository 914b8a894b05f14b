/*
 * Shows one chapter of a course: an HLS video player for the selected topic, its summary, a topic
 * list (or a recently viewed list), and note, share, doubt and live-assistance actions. On an
 * in-app launch the intent supplies subjectId and either chapterId or topicData. Without
 * subjectId, the chapter and topic ids come from a Firebase dynamic link. getChapterData loads the
 * chapter and sets the clickPermission gate, then builds the paged topic list. Choosing a topic
 * goes through setChapterData or setTopicData into setUpVideoPlayer, which fetches the URL and
 * saved watch time and hands them to initializePlayer. Fields such as topicId, chapterId,
 * subjectId, pos, fullyWatched and playbackPosition are shared by all of these steps, and
 * addVideoData reports progress when a video ends, when the user switches topic, or when they go
 * back.
 */
package com.cynotia.candelalearnings.ui.chapeter_detail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.paging.PagedList
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.api.common.LogVideo
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.ChapterDetailsModel
import com.cynotia.candelalearnings.data.model.TopicsItem
import com.cynotia.candelalearnings.data.model.TopicsItemData
import com.cynotia.candelalearnings.databinding.ActivityChapterDetailBinding
import com.cynotia.candelalearnings.ui.chapeter_detail.adapter.RecentChapterWiseAdapter
import com.cynotia.candelalearnings.ui.chapeter_detail.adapter.TopicVideoChapterWiseAdapter
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.note_page.NotePageActivity
import com.cynotia.candelalearnings.ui.util.App
import com.cynotia.candelalearnings.ui.util.Util
import com.devs.readmoreoption.ReadMoreOption
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import java.util.concurrent.TimeUnit

/**
 * Layout switching between portrait and landscape is done by hand in onConfigurationChanged, and
 * the rotate button and back handling both read the view state it leaves behind.
 */
class ChapterDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityChapterDetailBinding
    private val viewModel: MainViewModel by viewModels()
    private var recentTopicAdapter: RecentChapterWiseAdapter? = null
    /**
     * Milliseconds that initializePlayer seeks to. It is reset to 0 for each new video, filled
     * from the server's watched time, and saved again in onPause, onStop and releasePlayer.
     */
    private var playbackPosition = 0L
    /**
     * Player window index saved in onPause and passed to seekTo in initializePlayer.
     */
    private var currentWindow = 0
    var player: ExoPlayer? = null
    private var chapterData: ChapterDetailsModel? = null
    var topicListAdapter: TopicVideoChapterWiseAdapter? = null
    private var readMoreOption: ReadMoreOption? = null

    private var imageRotation: ImageView? = null
    var exo_replay: ImageView? = null
    private var exo_backward: ImageView? = null
    private var exo_forward: ImageView? = null
    private var thumbnail: String? = null

    /**
     * Copy of the chapter's subscribedStatus. Only the value 1 unlocks sharing, notes and raising
     * a doubt; any other value shows the subscribe toast.
     */
    private var clickPermission = 0
    private var chapterName = ""
    private var chapterNameLink = ""
    /**
     * Lock flag handed to the list adapters and checked by the topic-list click handler. In the
     * chapter path it is forced to 1 when isFirstChap is true.
     */
    private var subscriptionStatus = 0
    /**
     * When true, initializePlayer starts from 0 and addVideoData sends no log. Only a value of
     * false sends a log; null does not.
     */
    private var fullyWatched: Boolean? = false
    private var isFirstChap: Boolean? = false
    private var selectedTopic: TopicsItemData? = null
    private var chapterId: Int? = null
    var topicData: TopicsItem? = null
    /**
     * Set to null when the video request fails.
     */
    private var videoLink: String? = ""
    private var topicId: Int? = null
    private var subjectId: Int? = null
    /**
     * Set by addVideoData. Once set, a back press with a nonzero position leaves at once instead
     * of logging again.
     */
    var back_tag: Boolean = false
    private var isLiveassistance = false
    /**
     * Set when the intent has no subjectId. Back then opens DashboardActivity instead of returning
     * to the previous screen.
     */
    private var isFromDeeplink = false
    /**
     * Chapter number. In the deep-link path, the value 1 lets the video play without a
     * subscription check.
     */
    private var chapterPosition: Int = 0
    /**
     * Index of the selected topic in the current list. The value 0 means the first topic, which
     * the chapter path shows straight from the chapter response.
     */
    var pos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChapterDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run first, because every later step uses player or the control ImageViews it looks
        // up.
        setUpExoPlayer()
        readMoreOption = ReadMoreOption.Builder(this)// pass context
            .textLength(5, 1) // set length
            .moreLabel("Read More") // set it display when collapsed
            .lessLabel("Read Less") // set it display when expanded
            .moreLabelColor(Color.RED) // set color
            .lessLabelColor(Color.RED) // set color
            .labelUnderLine(true)
            .expandAnimation(true) // set animation
            .build()
        // Whether subjectId is present tells an in-app launch from a deep link. The link is
        // resolved asynchronously, and getChapterData is called from its listener.
        if (intent.hasExtra("subjectId")) {
            subjectId = intent.getIntExtra("subjectId", 0)
            Log.e("subjectId::",subjectId.toString())
        }else{
            isFromDeeplink = true
            getFirebaseLinkIntent()
        }
        // Runs in both launch modes. Each extra is read only if present, so a missing extra leaves
        // the field's initial value.
        receiveIntent()
        setUpChapterClicks()

    }

    /**
     * chapterId starts the chapter path through getChapterData("chapter"). topicData starts the
     * recently viewed path through setTopicData and getRecentlyViewed.
     */
    private fun receiveIntent() {
        if (intent.hasExtra("chapterId")) {
            chapterId = intent.getIntExtra("chapterId", 0)
            getChapterData("chapter")
        }
        if (intent.hasExtra("pos")) {
            pos = intent.getIntExtra("pos", 0)
        }
        if (intent.hasExtra("chapterPosition")) {
            chapterPosition = intent.getIntExtra("chapterPosition", 0)
        }

        if (intent.hasExtra("isFirstChap")) {
            isFirstChap = intent.getBooleanExtra("isFirstChap", false)
        }
        if (intent.hasExtra("subscriptionStatus")) {
            subscriptionStatus = intent.getIntExtra("subscriptionStatus", 0)
            Log.e("subscriptionStatus::",subscriptionStatus.toString())
        }
        if (intent.hasExtra("topicData")) {
            pos = intent.getIntExtra("pos", 0)
            // The as cast throws if the extra is not a TopicsItem.
            topicData = intent.getSerializableExtra("topicData") as TopicsItem
            // getRecentlyViewed then replaces the recycler's adapter with the recent list.
            setTopicData()
            getRecentlyViewed()

        }

    }

    /**
     * The success listener is tied to this activity, so it is removed if the activity stops before
     * the link resolves.
     */
    private fun getFirebaseLinkIntent() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                val deepLink: Uri? = pendingDynamicLinkData?.link
                Log.e("dynamiclink:::id::", deepLink?.query.toString())
                // getBooleanQueryParameter is false for a missing value, "false" or "0", so a
                // value of 0 leaves the field as it was. For example, topic_id=12 gives topicId
                // 12, while chapter_no=0 leaves chapterPosition at 0. A non-numeric value makes
                // toInt throw.
                if (deepLink != null && deepLink.getBooleanQueryParameter("chapter_id", false)) {
                    chapterId = deepLink.getQueryParameter("chapter_id").toString().toInt()
                    Log.e(":chapter_id::", chapterId.toString())
                }
                if (deepLink != null && deepLink.getBooleanQueryParameter("topic_id", false)) {
                    topicId = deepLink.getQueryParameter("topic_id").toString().toInt()
                    Log.e("topic_id::", topicId.toString())
                }
                if (deepLink != null && deepLink.getBooleanQueryParameter("chapter_no", false)) {
                    chapterPosition = deepLink.getQueryParameter("chapter_no").toString().toInt()
                    Log.e("topic_id::", chapterPosition.toString())
                }
                // Called even when no chapter_id was read, in which case chapterId is still null.
                getChapterData("firebase")

            }
    }

    private fun setUpExoPlayer() {
        // Rewind and forward buttons move by 10000 ms, which is 10 s.
        player = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .build()
        // These controls are looked up inside the player view's controller layout. Any of them is
        // null if its id is missing there.
        imageRotation = binding.exoplayerView.findViewById<ImageView>(R.id.imageRotation)
        exo_backward = binding.exoplayerView.findViewById<ImageView>(R.id.exo_rew)
        exo_forward = binding.exoplayerView.findViewById<ImageView>(R.id.exo_next)
        exo_replay = binding.exoplayerView.findViewById<ImageView>(R.id.exo_controls_repeat_one)

        imageRotation?.setOnClickListener {
            // In landscape onConfigurationChanged hides textDoubt with GONE; in portrait it is
            // VISIBLE, or INVISIBLE for a topic without doubts or live help. So GONE reads as landscape.
            requestedOrientation = if (binding.textDoubt.visibility != View.GONE) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun setUpChapterClicks() {
        binding.apply {
            back.setOnClickListener { onBackPressed() }
            // Shares the current chapter, topic, chapter number, thumbnail and titles through
            // Util.createDynamicLink, but only when clickPermission is 1.
            shareImage.setOnClickListener {
                if (clickPermission == 1) {
                    Util.createDynamicLink(
                        this@ChapterDetailActivity,
                        chapterId,
                        topicId,
                        chapterPosition,
                        thumbnail,
                        chapterNameLink,
                        subtitle.text.toString()
                    )
                } else {
                    showToast()
                }
            }
            // Opens notes for selectedTopic, which is still null until a topic has been chosen.
            bannerLay.setOnClickListener {
                if (clickPermission == 1) {
                    startActivity(
                        Intent(
                            this@ChapterDetailActivity,
                            NotePageActivity::class.java
                        ).putExtra("chapterData", selectedTopic).putExtra("subjectId",subjectId)
                    )
                } else {
                    Log.e("subscriptionStatus",subscriptionStatus.toString())
                    showToast()
                }
            }
            textDoubt.setOnClickListener {
                // The label set by setChapterData or setTopicData picks the action. Any label
                // other than "Raise a Doubt" goes to the live-assistance confirmation without
                // checking clickPermission.
                if (binding.textDoubt.text.equals("Raise a Doubt")) {
                    if (clickPermission == 1) {
                        // Playback is paused before the dialog opens, and the dialog's close icon
                        // resumes it.
                        player?.apply {
                            if (isPlaying) {
                                playWhenReady = false
                            }
                        }
                        raiseADoubtPopup()
                    } else {
                        showToast()
                    }
                } else {
                    confirmPopUp()
                }
            }
        }
    }

    internal fun showToast(){
        Toast.makeText(
            this@ChapterDetailActivity,
            "Subscribe to unlock the feature",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * from is "chapter", "firebase" or "topic", and only "firebase" passes true to
     * getChapterDetail. Each call adds a new observer to the LiveData that is returned.
     */
    private fun getChapterData(from: String) {
        Log.e("chapterId::",chapterId.toString())
        viewModel.getChapterDetail(this, chapterId, from == "firebase")
            .observe(this) {
                when (it) {
                    is NetworkCall.Success -> {
                        chapterData = it.response.data

                        // Only the topic path takes subscriptionStatus straight from the server.
                        // The chapter path sets it further down, and the firebase path leaves it
                        // unchanged.
                        if (from == "topic") {
                            subscriptionStatus = chapterData?.subscribedStatus ?: 0
                        }
                        binding.apply {
                            title.text = chapterData?.name.toString()
                            chapterName = chapterData?.name.toString()
                            chapterNameLink = chapterData?.name.toString()
                            appbar.setExpanded(true, true)
                        }
                        // Set from the server on every path; 0 when the value is missing.
                        clickPermission = chapterData?.subscribedStatus ?: 0

                        // The server's id replaces the one from the intent or link.
                        chapterId = chapterData?.id
                        if (from == "firebase") {
                            firebaseChapterData(chapterData)

                        } else if (from == "chapter") {
                            // With pos 0, the response's topics object is treated as the first
                            // topic. It is shown and its video loads before the paged list
                            // arrives. For any other pos, setUpCurrentItem picks the item once the
                            // list loads.
                            if (pos == 0){
                                thumbnail = chapterData?.topics?.thumbNail
                                binding.subtitle.text = chapterData?.topics?.name ?: ""
                                topicId = chapterData?.topics?.id
                                readMoreOption?.addReadMoreTo(
                                    binding.seeMoreTv,
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Html.fromHtml(
                                            chapterData?.topics?.summary ?: "",
                                            Html.FROM_HTML_MODE_LEGACY
                                        )
                                    } else {
                                        Html.fromHtml(chapterData?.topics?.summary ?: "")
                                    }
                                )
                                if (from == "chapter" && (thumbnail != "" || thumbnail != null)) {
                                    setUpVideoPlayer()
                                }
                            }
                            // The first chapter is unlocked: isFirstChap true gives 1. Otherwise
                            // the server value is used, so a null subscribedStatus gives 0.
                            subscriptionStatus = if (isFirstChap == true) 1 else chapterData?.subscribedStatus ?: 0
                            binding.appbar.setExpanded(true, true)
                            chapterId = chapterData?.id
                            getTopicList(subscriptionStatus, pos, from)
                        }
                    }
                }
            }
    }

    /**
     * Decides whether the linked video may start. Chapter number 1 always plays. Other chapters
     * play only when subscribedStatus is 1, and otherwise show the subscribe toast. In both cases
     * the topic list is then loaded in firebase mode.
     */
    private fun firebaseChapterData(chapterData: ChapterDetailsModel?) {
        if (chapterPosition == 1) {
            if (thumbnail != "" || thumbnail != null) {
                setUpVideoPlayer()
            }
        } else {
            if (chapterData?.subscribedStatus == 1) {
                if (thumbnail != "" || thumbnail != null) {
                    setUpVideoPlayer()
                }
            } else {
                Log.e("subscriptionStatus", subscriptionStatus.toString())
                showToast()
            }
        }
        // With "firebase", setUpCurrentItem selects the list item whose id matches the topic_id
        // from the link.
        getTopicList(subscriptionStatus, pos, "firebase")
    }

    /**
     * The click handler runs only for subscribed users. If the current video has advanced, it
     * first logs it as ended, then shows the chosen topic and moves the adapter's highlight to it.
     */
    private fun getTopicList(subscribedStatus: Int, position: Int, from: String) {
        topicListAdapter = TopicVideoChapterWiseAdapter(subscribedStatus, position) { item, i ->
            if (subscribedStatus == 1) {
                if (player?.let { it.currentPosition > 0 } == true) {
                    addVideoData("end")
                }
                setChapterData(item)
                pos = i
                topicListAdapter?.setPosition(pos)
            } else {
                showToast()
            }
        }
        binding.recyclerView.adapter = topicListAdapter
        // Setting this value starts the paged fetch for the chapter. A null chapterId sets null.
        viewModel.fetchTopicsLiveData.value = chapterId?.let { Chapter(this, it) }
        // Runs for every new PagedList, so the current item is chosen again each time more pages
        // arrive.
        viewModel.topicsResult.observe(this) {
            setUpCurrentItem(it, from)
            topicListAdapter?.submitList(it)
        }

    }

    /**
     * Stamps subjectId on every loaded item and then chooses the selected topic. Firebase mode
     * matches the link's topicId. A nonzero pos takes that index, so pos 3 in a list of 10 shows
     * the item at index 3. With pos 0 it only records the first item as selected, without calling
     * setChapterData, because the chapter path already displayed that topic.
     */
    private fun setUpCurrentItem(itemList: PagedList<TopicsItemData>?, from: String) {
        Log.e("topicsResult==>", itemList?.size.toString())
        itemList?.forEachIndexed { index, item ->
            item.subjectId = subjectId
            if (from == "firebase") {
                if (item.id == topicId) {
                    pos = index
                    setChapterData(item)
                    topicListAdapter?.setPosition(pos)
                }
            } else {
                if (pos != 0) {
                    if (index == pos) {
                        setChapterData(item)
                        topicListAdapter?.setPosition(pos)
                    }
                } else {
                    // PagedList items may be null placeholders, hence the safe call on the id.
                    selectedTopic = itemList[0]
                    topicId = itemList[0]?.id
                    chapterId = chapterData?.id

                    topicListAdapter?.setPosition(pos)
                }
            }
        }
    }

    internal fun setChapterData(item: TopicsItemData?) {
        selectedTopic = item
        binding.apply {
            // Scrolling to the top and expanding the app bar bring the player back into view for
            // the new topic.
            nested.scrollTo(0, 0)
            appbar.setExpanded(true, true)
            subtitle.text = item?.name ?: ""
            fullyWatched = item?.fullyWatched
            topicId = item?.id
            chapterId = chapterData?.id
            // The card is hidden only when isNote and isMcq are both 0. A null value compares
            // unequal to 0, so the card stays visible.
            card.visibility =
                if (item?.isNote == 0 && item?.isMcq == 0) View.GONE else View.VISIBLE
            isLiveassistance = item?.isLiveassistance == 1
            Log.e("doubt==>", "${item?.isDoubt}:::${item?.isLiveassistance}")
            // A topic with doubts enabled wins over live assistance. With neither, INVISIBLE keeps
            // the button's space in the layout. The text set here is what the textDoubt click
            // handler compares against.
            if (item?.isDoubt == 1) {
                textDoubt.visibility = View.VISIBLE
                textDoubt.text = "Raise a Doubt"
            } else {
                if (item?.isLiveassistance == 1) {
                    textDoubt.visibility = View.VISIBLE
                    textDoubt.text = "Request a live Assistance?"
                } else {
                    textDoubt.visibility = View.INVISIBLE
                }
            }
            readMoreOption?.addReadMoreTo(
                seeMoreTv,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(item?.summary ?: "", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(item?.summary ?: "")
                }
            )
        }
        // Loads the video for the topicId set above.
        if (thumbnail != "" || thumbnail != null) {
            setUpVideoPlayer()
        }
    }

    private fun setUpVideoPlayer() {
        // Reset first, so a previous topic's position is not carried into this video. Each call
        // adds another observer to the new request.
        playbackPosition = 0
        viewModel.getvideo(this, topicId).observe(this) {
            when (it) {
                is NetworkCall.Error -> {
                    videoLink = null
                    // On failure the no-video layout is shown, and the player keeps whatever media
                    // it already had.
                    binding.layoutNoVideo.visibility = View.VISIBLE
                }

                is NetworkCall.Success -> {
                    binding.layoutNoVideo.visibility = View.GONE
                    videoLink = it.response.data?.url
                    val response = it.response.data

                    // The watch time string is converted by Util.getTimeInMillis. "0", or a
                    // converted result of 0, leaves playback starting at 0. For example, a result
                    // of 90000 starts playback at 90 s.
                    if (response?.watchedTime != "0") {
                        val time = Util.getTimeInMillis(response?.watchedTime ?: "0")
                        Log.e("Timmmeee==>", time.toString())
                        if (time != 0L) {
                            playbackPosition = time
                        }
                    }

                    // Builds an HLS source over a default HTTP data source. A missing URL becomes
                    // an empty URI.
                    val dataSourceFactory = DefaultHttpDataSource.Factory()
                    val mMediaSource: MediaSource =
                        HlsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(
                                MediaItem.fromUri(
                                    videoLink ?: ""
                                )
                            )

                    binding.exoplayerView.player = player
                    player?.setMediaSource(mMediaSource)
                    binding.simpleChronometer.start()
                    // One listener object, so a later topic adds no second one and its end is
                    // logged once.
                    player?.addListener(playerListener)

                    // Applies the seek chosen above and starts playback.
                    initializePlayer()

                }
            }
        }
    }

    /**
     * On STATE_ENDED it shows the replay control and logs the video with fromEnd = 1. Buffering
     * and ready both hide the replay control.
     */
    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            Log.i("TAG", "position = " + mediaItem?.mediaId)
        }

        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            Log.e("player", playbackState.toString())
            when (playbackState) {
                ExoPlayer.STATE_BUFFERING -> {
                    Log.e("player", "Buffer")
                    exo_replay?.visibility = View.GONE
                }

                ExoPlayer.STATE_READY -> {
                    Log.e("player", "ready")
                    exo_replay?.visibility = View.GONE
                }

                ExoPlayer.STATE_ENDED -> {
                    Log.e("player", "end")
                    exo_replay?.visibility = View.VISIBLE
                    addVideoData("end")

                }

                else -> {}
            }
        }
    }

    /**
     * From a deep link, back always opens the dashboard. Otherwise nested being visible means
     * portrait. In landscape, back only rotates to portrait. In portrait, a video with progress is
     * logged first through addVideoData("exit"), which finishes the activity from its callback. If
     * fullyWatched is true nothing is logged, so that press only sets back_tag and the next press
     * leaves.
     */
    override fun onBackPressed() {
        if (isFromDeeplink) {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        } else {
            if (binding.nested.isVisible) {
                if (player?.currentPosition?.let { it > 0 } == true) {
                    if (back_tag) {
                        super.onBackPressed()
                    } else {
                        addVideoData("exit")
                    }
                } else {
                    super.onBackPressed()
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            }
        }
    }

    /**
     * fromEnd is 1 only for "end". The position is formatted as HH:MM:SS, so 3725000 ms gives 1 h,
     * 62 - 60 = 2 min and 3725 - 3720 = 5 s, which is "01:02:05". back_tag is set whether or not a
     * log is sent.
     */
    internal fun addVideoData(from: String) {
        val fromEnd = if (from == "end") 1 else 0
        Log.e("TAG", "addVideoData: ${player?.currentPosition}")
        val current = player?.currentPosition ?: 0L
        @SuppressLint("DefaultLocale") val formatted =
            String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(current),
                TimeUnit.MILLISECONDS.toMinutes(current) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(current)
                ),
                TimeUnit.MILLISECONDS.toSeconds(current) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(current)
                )
            )
        back_tag = true
        Log.e("time ==>$formatted", binding.simpleChronometer.text.toString())

        if (fullyWatched == false) {
            // The callback runs after the log request, and it finishes the activity only for
            // "exit".
            val logVideo = LogVideo(App.applicationContext()) {
                if (from == "exit")
                    finish()
            }

            logVideo.studentVideoLog(topicId, formatted, fromEnd)
        }

    }

    /**
     * Resumes after onPause by seeking back to the saved window and position and playing again.
     */
    override fun onResume() {
        super.onResume()
        Log.e("playbackPosition", playbackPosition.toString())
        binding.imageView.visibility = View.VISIBLE
        initializePlayer()
        player?.playWhenReady = true
    }

    private fun initializePlayer() {
        Log.e("playbackPosition 3", playbackPosition.toString())
        // A fully watched topic restarts from 0 instead of the saved position.
        if (fullyWatched == true) {
            player?.seekTo(currentWindow, 0)
        } else {
            player?.seekTo(currentWindow, playbackPosition)
        }
        player?.prepare()
        player?.play()
    }

    override fun onPause() {
        super.onPause()

        // Saved here so that onResume seeks back to the same point.
        currentWindow = player?.currentWindowIndex ?: 0
        playbackPosition = player?.currentPosition ?: 0L
        player?.playWhenReady = false

    }

    /**
     * Called only from onDestroy, and the player is not rebuilt afterwards.
     */
    private fun releasePlayer() {
        playbackPosition = player?.currentPosition ?: 0L
        currentWindow = player?.currentWindowIndex ?: 0
        player?.release()
    }

    override fun onStop() {
        super.onStop()
        // Stops playback and saves the position once more when the activity is no longer visible.
        player?.playWhenReady = false
        playbackPosition = player?.currentPosition ?: 0L
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    /**
     * A dialog that cannot be cancelled, so it closes only through the close icon, which resumes
     * playback, through submit, or through the live-assistance link. Submit needs text that is not
     * blank after trimming, but sends the untrimmed text. Only a success result closes it and
     * shows the confirmation.
     */
    private fun raiseADoubtPopup() {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.raiseadoubt_popup_layout, null)
        val alert = AlertDialog.Builder(this).setView(inflate)
        val show = alert.show()
        show.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show.setCancelable(false)
        val submitTv = inflate.findViewById<TextView>(R.id.submitTv)
        val requestTv = inflate.findViewById<TextView>(R.id.requestTv)
        val editTextText = inflate.findViewById<EditText>(R.id.editTextText)
        val imageView17 = inflate.findViewById<ImageView>(R.id.imageView17)
        // The live-assistance link is offered only when the selected topic allows it, and it opens
        // confirmPopUp.
        requestTv.visibility = if (isLiveassistance) View.VISIBLE else View.GONE
        // Sets the emoji filter as the field's only input filter.
        editTextText.filters = Util.EmojiFilter.getFilter()
        submitTv.setOnClickListener {
            if (editTextText.text.toString().trim().isNotEmpty()) {
                viewModel.submitDoubt(
                    this,
                    editTextText.text.toString(),
                    subjectId,
                    chapterId,
                    topicId,
                    null,
                    0
                ).observe(this) {
                    when (it) {
                        is NetworkCall.Success -> {
                            show.dismiss()
                            doubtPostedSuccessfully()

                        }
                    }
                }
            } else {
                editTextText.error = "this is field is mandatory"
            }
        }
        imageView17.setOnClickListener {
            if (player?.isPlaying == false) {
                player?.playWhenReady = true
            }
            show.dismiss()
        }
        requestTv.setOnClickListener {
            show.dismiss()
            confirmPopUp()
        }
    }

    /**
     * Confirmation shown after a live-assistance request succeeds. It reuses the success layout
     * with its own texts.
     */
    private fun successPopUp() {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.layout_success_popup, null)
        val alert = AlertDialog.Builder(this).setView(inflate)
        val imageView17 = inflate.findViewById<ImageView>(R.id.imageView17)
        val show = alert.show()
        show.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tv1 = inflate.findViewById<TextView>(R.id.tv1)
        val requestTv = inflate.findViewById<TextView>(R.id.requestTv)
        tv1.text = "Successfully Submitted!"
        requestTv.text =
            "Your request for Live Assistance has been successfully submitted. Your tutor will connect with you soon."
        show.setCancelable(false)
        imageView17.setOnClickListener {
            show.dismiss()
        }

    }

    /**
     * Yes sends the live-assistance request: an error resumes playback, and success shows
     * successPopUp. No resumes playback and closes. The close icon closes without resuming.
     */
    private fun confirmPopUp() {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.layout_confirm_popup, null)
        val alert = AlertDialog.Builder(this).setView(inflate)
        val show = alert.show()
        show.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show.setCancelable(false)
        val imageView17 = inflate.findViewById<ImageView>(R.id.imageView17)
        val btnYes = inflate.findViewById<TextView>(R.id.btnYes)
        val btnNo = inflate.findViewById<TextView>(R.id.btnNo)
        imageView17.setOnClickListener { show.dismiss() }
        btnYes.setOnClickListener {
            show.dismiss()
            viewModel.liveAssistance(this, subjectId, topicId).observe(this) {
                when (it) {
                    is NetworkCall.Error -> {
                        if (player?.isPlaying == false) {
                            player?.playWhenReady = true
                        }
                    }

                    is NetworkCall.Success -> {
                        successPopUp()
                    }
                }
            }
        }
        btnNo.setOnClickListener {
            if (player?.isPlaying == false) {
                player?.playWhenReady = true
            }
            show.dismiss()
        }
    }

    /**
     * Same success layout as successPopUp, with the doubt texts and image set before the dialog is
     * shown.
     */
    private fun doubtPostedSuccessfully() {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.layout_success_popup, null)
        val alert = AlertDialog.Builder(this).setView(inflate)
        val imageView17 = inflate.findViewById<ImageView>(R.id.imageView17)
        val iv1 = inflate.findViewById<ImageView>(R.id.iv1)
        val tv1 = inflate.findViewById<TextView>(R.id.tv1)
        val requestTv = inflate.findViewById<TextView>(R.id.requestTv)
        tv1.text = "Success!"
        requestTv.text =
            "You have successfully submitted your doubt ticket. Your tutor will get in touch with soon."
        iv1.setImageDrawable(resources.getDrawable(R.drawable.ic_doubtposted_success_img))
        val show = alert.show()
        show.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show.setCancelable(false)
        imageView17.setOnClickListener {
            show.dismiss()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the content and doubt button, stretches the app bar to full height and
        // stops it from being dragged. Portrait restores the _176sdp height and makes the doubt
        // button VISIBLE.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The layout params are changed in place.
            val lParams = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
            Log.e("orientation", "ORIENTATION_LANDSCAPE")
            supportActionBar?.hide()
            binding.nested.visibility = View.GONE
            binding.textDoubt.visibility = View.GONE
            lParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
            imageRotation?.setImageResource(R.drawable.exit_full_screen)
            enableScroll(false)

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e("orientation", "ORIENTATION_PORTRAIT")
            supportActionBar?.show()
            binding.nested.visibility = View.VISIBLE
            binding.textDoubt.visibility = View.VISIBLE
            binding.toolbar.visibility = View.VISIBLE
            val lParams = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
            lParams.height =
                resources.getDimensionPixelSize(R.dimen._176sdp)
            imageRotation?.setImageResource(R.drawable.fullscreen)
            enableScroll(true)

        }
    }

    /**
     * The behavior cast throws if the app bar's behavior is not an AppBarLayout.Behavior. The
     * callback returns the fixed flag, so the full-screen bar cannot be collapsed by dragging
     * while in landscape.
     */
    private fun enableScroll(enabled: Boolean) {
        val lParams = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
        (lParams.behavior as AppBarLayout.Behavior).setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return enabled
            }
        })
    }

    private fun getRecentlyViewed() {
        // On success with a non-empty list, the recycler switches to the recent list. An empty or
        // null list keeps the current adapter. A click logs the current video if it has advanced,
        // then shows the chosen item through setTopicData.
        viewModel.getRecentviewed(this).observe(this) {
            when (it) {
                is NetworkCall.Error -> {

                    // The error's exception is shown to the user as the toast text.
                    Toast.makeText(this, it.exception, Toast.LENGTH_SHORT).show()
                }

                is NetworkCall.Success -> {
                    val response = it.response.data
                    if (!response.isNullOrEmpty()) {
                        recentTopicAdapter =
                            RecentChapterWiseAdapter(response, subscriptionStatus, pos) { item, i ->
                                if (player?.let { it.currentPosition > 0 } == true) {
                                    addVideoData("end")
                                }
                                pos = i
                                topicData = item
                                setTopicData()

                            }
                        binding.recyclerView.adapter = recentTopicAdapter

                    }

                }
            }
        }

    }

    /**
     * chapterId is set before getChapterData("topic"), so the request is for the topic's own
     * chapter; that call only refreshes the title and permission fields. topicId and fullyWatched
     * are set before setUpVideoPlayer, which uses them to load the video and choose its start.
     */
    internal fun setTopicData() {
        binding.apply {
            recentTopicAdapter?.setPosition(pos)
            nested.scrollTo(0, 0)
            appbar.setExpanded(true, true)

            title.text = topicData?.chapters ?: ""
            chapterName = topicData?.chapters ?: ""
            chapterNameLink = topicData?.chapters ?: ""
            subtitle.text = topicData?.name ?: ""
            readMoreOption?.addReadMoreTo(
                seeMoreTv,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(topicData?.summary ?: "", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(topicData?.summary ?: "")
                }
            )

            chapterId = topicData?.chapterId
            thumbnail = topicData?.thumbNail
            getChapterData("topic")
            topicId = topicData?.topicId
            fullyWatched = topicData?.fullyWatched
            subjectId = topicData?.subjectId
            if (thumbnail != "" || thumbnail != null) {
                setUpVideoPlayer()
            }
            Log.e("doubt==>", "${topicData?.isDoubt}:::${topicData?.isLiveassistance}")
            // Same rules as in setChapterData: the card is hidden only when both flags are 0, and
            // a doubt label takes priority over live assistance.
            card.visibility =
                if (topicData?.isNote == 0 && topicData?.isMcq == 0) View.GONE else View.VISIBLE
            isLiveassistance = topicData?.isLiveassistance == 1
            if (topicData?.isDoubt == 1) {
                textDoubt.visibility = View.VISIBLE
                textDoubt.text = "Raise a Doubt"
            } else {
                if (topicData?.isLiveassistance == 1) {
                    textDoubt.visibility = View.VISIBLE
                    textDoubt.text = "Request a live Assistance?"
                } else {
                    textDoubt.visibility = View.INVISIBLE
                }
            }

        }
    }


}
