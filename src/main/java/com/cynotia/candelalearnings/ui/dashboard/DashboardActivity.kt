/*
 * Runs the home screen: it puts the dashboard layout inside a sliding side menu, then fills the
 * course list, banner pager and feature button from the view model's dashboard request. onCreate
 * works in a set order: the update check, routing for a notification that opened the screen, the
 * first dashboard load, the menu entries and banner pager, and then click handlers for the views
 * inside the injected menu layout. The dashboard observer writes packageEnable and mainBanner. The
 * feature button's click handler and the banner pager read them later. While the screen is
 * started, EventBus strings switch the bell icon or trigger a reload, and onResume refreshes the
 * header and the open menu from stored preferences.
 */
package com.cynotia.candelalearnings.ui.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.lorritec.ui.custom.viewPager.ContinuousViewPager
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.BannerItem
import com.cynotia.candelalearnings.data.model.DashboardModel
import com.cynotia.candelalearnings.data.model.SubjectsItem
import com.cynotia.candelalearnings.databinding.ActivityDashboardBinding
import com.cynotia.candelalearnings.ui.about_us.AboutUsActivity
import com.cynotia.candelalearnings.ui.activities.ActivityStepsActivity
import com.cynotia.candelalearnings.ui.contactus.ContactUsActivity
import com.cynotia.candelalearnings.ui.course_grade.CourseGradeActivity
import com.cynotia.candelalearnings.ui.dashboard.adapter.DashBoardCourseAdapter
import com.cynotia.candelalearnings.ui.dashboard.adapter.ProfileMenuAdapter
import com.cynotia.candelalearnings.ui.editprofile.EditProfileActivity
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.my_performance.MyPerformanceActivity
import com.cynotia.candelalearnings.ui.my_subjects.MySubjectsActivity
import com.cynotia.candelalearnings.ui.my_subscription.MySubscriptionListActivity
import com.cynotia.candelalearnings.ui.mydoubt_ticket.DoubtHistorySubjectWiseActivity
import com.cynotia.candelalearnings.ui.mydoubt_ticket.MyDoubtTicketsActivity
import com.cynotia.candelalearnings.ui.notification.NotificationActivity
import com.cynotia.candelalearnings.ui.util.App
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.Util
import com.cynotia.candelalearnings.ui.util.firebase.ForceUpdateChecker
import com.cynotia.candelalearnings.ui.util.firebase.MyFirebaseMessagingService
import com.bumptech.glide.Glide
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the update listener so ForceUpdateChecker can call onUpdateNeeded with the store link
 * to open.
 */
class DashboardActivity : AppCompatActivity(), ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Assigned first thing in onCreate. Every later view access goes through it, so reading it
     * earlier throws for an uninitialised lateinit.
     */
    lateinit var binding: ActivityDashboardBinding
    /**
     * Built in onCreate before any resume. onResume reads isMenuOpened on it, so it must exist by
     * then.
     */
    lateinit var slidingRootNav: SlidingRootNav
    private val viewModel: MainViewModel by viewModels()
    private var userImageProfile: ImageView? = null
    private var gradeButton: TextView? = null
    private var uName: TextView? = null
    private var userEmail: TextView? = null
    /**
     * The ids here are the values the ProfileMenuAdapter callback switches on in onCreate.
     */
    val dataItems: MutableList<MenuItemList> = mutableListOf()
    val courseItems: ArrayList<SubjectsItem> = ArrayList()
    /**
     * Passed to ContinuousViewPager once, in setUpBanner. The observer refills this same list in
     * place and never assigns a new one, so the pager keeps seeing the current banners. Entries
     * are typed Any? and cast back to BannerItem when bound.
     */
    var mainBanner: MutableList<Any?> = mutableListOf()
    /**
     * Only true unlocks the feature button. False, which it starts as before any response, and
     * null both show the toast instead.
     */
    var packageEnable: Boolean? = false

    /**
     * Stays null until setUpBanner runs, which is why the observer reaches it through ?. calls.
     */
    var mainPager: ContinuousViewPager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // withSavedState keeps the menu's open or closed state across recreation. Non-clickable
        // content stops taps on the dashboard while the menu is open. The menu views are looked up
        // with findViewById further down, so inject must come before those lookups.
        slidingRootNav =
            SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.layout_profile_menu)
                .inject()

        // When an update is required, the checker calls back into onUpdateNeeded on this activity.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check()

        // Opened from a push notification: go to the screen matching its type
        if (intent.hasExtra("notifyData")) {
            // Stored in the notifyData field declared further down.
            notifyData = intent.getParcelableExtra("notifyData")
            Log.e("data===>", notifyData.toString())
            val subjectId = notifyData?.subjectId
            Log.e("data===>", notifyData?.type.toString())
            // A null or unrecognised type falls into else, which opens Notifications just as
            // Message and bulk_notification do.
            when (notifyData?.type) {
                "Package" -> {
                    startActivity(
                        Intent(this, MySubscriptionListActivity::class.java)
                    )
                }
                "Doubt" -> {
                    // The notification carries the subject id as text. toIntOrNull turns "12" into
                    // 12, and turns a non-numeric or missing id into null.
                    startActivity(
                        Intent(
                            this, DoubtHistorySubjectWiseActivity::class.java
                        ).putExtra("subjectId", subjectId?.toIntOrNull())
                    )
                }
                "liveassistance" -> {
                    // Opens the same screen as Doubt and adds an extra type of 2.
                    startActivity(
                        Intent(
                            this, DoubtHistorySubjectWiseActivity::class.java
                        ).putExtra("subjectId", subjectId?.toIntOrNull())
                            .putExtra("type", 2)
                    )
                }
                "Message" -> {
                    startActivity(
                        Intent(
                            this,
                            NotificationActivity::class.java
                        )
                    )
                }

                "bulk_notification" -> {
                    startActivity(
                        Intent(
                            this,
                            NotificationActivity::class.java
                        )
                    )
                }
                else -> {
                    startActivity(
                        Intent(
                            this,
                            NotificationActivity::class.java
                        )
                    )
                }
            }


        }

        // Runs before setUpBanner, so mainPager may still be null here. The observer's ?. on
        // mainPager allows for that.
        getDashboardList(true)
        // Ids 1 to 8 must stay in step with the when cases in the menu callback below. An id with
        // no case does nothing when tapped.
        dataItems.add(MenuItemList(1, "My Subscriptions"))
        dataItems.add(MenuItemList(2, "My Performance"))
        dataItems.add(MenuItemList(3, "My Subjects"))
        dataItems.add(MenuItemList(4, "Notifications"))
        dataItems.add(MenuItemList(5, "My Tickets"))
        dataItems.add(MenuItemList(6, "About Us"))
        dataItems.add(MenuItemList(7, "Contact us"))
        dataItems.add(MenuItemList(8, "Share App"))

        setUpBanner()

        // imageView4 is the icon that onMessageEvent swaps between the dot and plain drawables.
        binding.imageView4.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        binding.imgIgnito.setOnClickListener {
            // packageEnable is read at click time, so the check uses whatever the latest dashboard
            // response set.
            if (packageEnable == true) {
                startActivity(Intent(this, ActivityStepsActivity::class.java))
            } else {
                Toast.makeText(this, "Subscribe to unlock the feature", Toast.LENGTH_SHORT).show()
            }
        }

        binding.userProfile.setOnClickListener {
            slidingRootNav.openMenu(true)

        }


        // These ids come from layout_profile_menu, the layout injected by SlidingRootNavBuilder.
        // closeImg, logoutTv, conProfile and recyclerOptions are held as non-null types, so a
        // missing id would fail when it is first used.
        val closeImg = findViewById<ImageView>(R.id.closeImg)
        userImageProfile = findViewById(R.id.userImageProfile)
        gradeButton = findViewById(R.id.gradeButton)
        val logoutTv = findViewById<TextView>(R.id.logoutTv)
        uName = findViewById(R.id.userName)
        userEmail = findViewById(R.id.userEmail)
        val conProfile = findViewById<ConstraintLayout>(R.id.conProfile)
        uName?.setText(PreferenceHelper.with(this).getString("FIRSTNAME"))
        // Joins the country code and phone number with a space. For example, "+1" and "5550100"
        // give "+1 5550100".
        userEmail?.setText(
            "${PreferenceHelper.with(this).getString("countryCode")} ${
                PreferenceHelper.with(
                    this
                ).getString("phonenumber")
            }"
        )
        gradeButton?.setText(PreferenceHelper.with(this).getString("gradename"))
        userImageProfile?.let {
            Glide.with(this)
                .load(
                    PreferenceHelper.with(this).getString("userIMG")
                )
                .placeholder(R.drawable.placeholder_user)
                .into(it)
        }
        logoutTv.setOnClickListener {
            confirmLogout()
        }
        gradeButton?.setOnClickListener {
            startActivity(Intent(this, CourseGradeActivity::class.java))
        }
        conProfile.setOnClickListener {
            startActivity(Intent(this, EditProfileActivity::class.java))
        }
        val recyclerOptions = findViewById<RecyclerView>(R.id.recyclerOptions)

        // The lambda gets the id of the tapped MenuItemList and starts the matching screen.
        val menuAdapter = ProfileMenuAdapter(this, dataItems) {
            when (it) {
                1 -> {
                    startActivity(
                        Intent(
                            this,
                            MySubscriptionListActivity::class.java
                        )
                    )
                }
                2 -> {
                    startActivity(Intent(this, MyPerformanceActivity::class.java))
                }
                3 -> {
                    startActivity(Intent(this, MySubjectsActivity::class.java))
                }
                4 -> {
                    startActivity(Intent(this, NotificationActivity::class.java))
                }


                5 -> {
                    startActivity(Intent(this, MyDoubtTicketsActivity::class.java))
                }
                6 -> {
                    startActivity(Intent(this, AboutUsActivity::class.java))
                }
                7 -> {
                    startActivity(Intent(this, ContactUsActivity::class.java))
                }
                8 -> {
                    shareApp()
                }
            }
        }

        recyclerOptions.adapter = menuAdapter
        closeImg.setOnClickListener {
            slidingRootNav.closeMenu(true)
        }


    }

    /**
     * Each page loads its image from App.image_url followed by the banner's path. Tapping the
     * image opens the banner's url in a custom tab, and does nothing when url is null.
     */
    private fun setUpBanner() {
        mainPager = ContinuousViewPager.withMutableList(this, mainBanner)
            .onViewPager(binding.viewpagerMain)
            .layout(R.layout.view_pager_common_layout)
            .bindViewHolder { item, view ->
                val banner = item as BannerItem
                Glide.with(this)
                    .load(App.image_url + banner.banner)
                    .placeholder(R.drawable.img_placeholder)
                    .into(view.findViewById(R.id.viewPagerCommonImage))
                view.findViewById<View>(R.id.viewPagerCommonImage).setOnClickListener {
                    val url = banner.url
                    if (url != null) {
                        Log.e("onclick", "url")
                        Util.launchCustomTab(view.context, url)
                    }
                }
            }
    }


    /**
     * Sends the title and link as one plain-text string through a chooser with no title.
     */
    private fun shareApp() {
        val shareItTitle = "Checkout Brightpath Academy, new way of learning, "
        val shareItUrl =
            "https://brightpath.example/appShare"
        val shareBody: String = shareItTitle + shareItUrl
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, null))

    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must pick
     * Yes or No. Preferences are cleared and the login screen opened only when logout reports
     * Success. On any other result the user stays on this screen with the session kept.
     */
    private fun confirmLogout() {
        val context = this
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
        builder.setTitle("Log Out")
        builder.setMessage("Are you sure want to logout?")
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { dialog, which ->
            viewModel.logout(context).observe(
                this
            ) { networkCall: NetworkCall<*> ->
                if (networkCall is NetworkCall.Success<*>) {
                    PreferenceHelper.with(context).clearPreferences()
                    startActivity(Intent(context, LoginActivity::class.java))
                    // finishAffinity removes this activity and those below it in the task, so back
                    // from login cannot return here.
                    finishAffinity()
                }
            }
            // The dialog closes right away and does not wait for the logout response.
            dialog.dismiss()
        }
        builder.setNegativeButton(
            "No"
        ) { dialog, which -> dialog.dismiss() }
        // getButton only returns the buttons once the dialog has been shown, so the colours are
        // set after show().
        val dialog = builder.show()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.black))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * Set only when the launching intent has the notifyData extra.
     */
    private var notifyData: MyFirebaseMessagingService.NotificationData? = null
    /**
     * The loading flag is passed through to the view model. Only the Success result is handled, so
     * other results change nothing on screen.
     */
    private fun getDashboardList(loading: Boolean) {
        courseItems.clear()
        viewModel.getDashbord(this, loading)
            .observe(this, { networkCall: NetworkCall<*>? ->
                when (networkCall) {
                    is NetworkCall.Success<*> -> {
                        // Repeats the unchecked cast on each call. A response that is not a
                        // BaseResponse, or data that is not a DashboardModel, throws a
                        // ClassCastException.
                        fun dashboard(): DashboardModel? {
                            return (networkCall.response as BaseResponse<*>).data as DashboardModel?
                        }
                        // A new adapter is set only for a non-empty list, so an empty list leaves
                        // the previous adapter attached but hidden. When subjects is null, both
                        // layEmpty and rvCourse are hidden, because neither isEmpty nor isNotEmpty
                        // compares true.
                        if (dashboard()?.subjects?.isNotEmpty() == true) {
                            dashboard()?.subjects?.let {
                                binding.rvCourse.adapter = DashBoardCourseAdapter(it)
                            }
                        }
                        packageEnable = dashboard()?.packageEnable
                        // A null ignitoStatus hides the button, just like false.
                        binding.imgIgnito.visibility =
                            if (dashboard()?.ignitoStatus == true) View.VISIBLE else View.GONE
                        binding.layEmpty.visibility =
                            if (dashboard()?.subjects?.isEmpty() == true) View.VISIBLE else View.GONE
                        binding.rvCourse.visibility =
                            if (dashboard()?.subjects?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        binding.textView12.text = "Courses"
                        // With a null or empty banner list the pager is hidden, and mainBanner
                        // keeps whatever the last non-empty response put there.
                        if (dashboard()?.banner?.isNotEmpty() == true) {
                            binding.viewpagerMain.visibility = View.VISIBLE
                            dashboard()?.banner?.let {
                                mainBanner.clear()
                                mainBanner.addAll(it)
                                // Reinitialises the pager over the refilled list. This is skipped
                                // when setUpBanner has not yet set mainPager.
                                mainPager?.initialize()?.dataChanged()
                            }
                        } else {
                            binding.viewpagerMain.visibility = View.GONE
                        }

                    }
                }
            })
    }

    /**
     * Picks up profile changes made on other screens, such as EditProfileActivity, whenever the
     * user returns here. The menu fields are refreshed only while the menu is open. The header
     * name and image are refreshed every time.
     */
    override fun onResume() {
        super.onResume()
        if (slidingRootNav.isMenuOpened) {
            uName?.setText(PreferenceHelper.with(this).getString("FIRSTNAME"))
            userEmail?.setText(PreferenceHelper.with(this).getString("email"))
            gradeButton?.setText(PreferenceHelper.with(this).getString("gradename"))
            userImageProfile?.let {
                Glide.with(this)
                    .load(
                        PreferenceHelper.with(this).getString("userIMG")
                    )
                    .placeholder(R.drawable.placeholder_user)
                    .into(it)
            }
        }
        binding.userName.text = PreferenceHelper.with(this).getString("FIRSTNAME")
        Glide.with(this).load(
            PreferenceHelper.with(this).getString("userIMG")
        )
            .placeholder(R.drawable.placeholder_user).into(binding.userImage)

    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, but "No, thanks" just
     * dismisses it, so the user can keep using the app.
     */
    override fun onUpdateNeeded(updateUrl: String) {
        val dialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("New version available")
            .setMessage("Please, update app to new version to continue.")
            .setPositiveButton("Update") { dialog, which ->
                redirectStore(updateUrl)
                dialog.dismiss()
            }.setNegativeButton("No, thanks") { dialog, which -> dialog.dismiss() }.create()
        dialog.show()

    }

    private fun redirectStore(updateUrl: String) {
        // The store link from the checker is opened with ACTION_VIEW in a new task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    override fun onStart() {
        super.onStart()
        // Registration is paired with onStart and onStop, so only events posted while the screen
        // is started arrive live. Because the subscriber is sticky, registering also delivers the
        // last sticky String posted.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        Log.e("event:::", event.toString())
        // "changed" reloads the dashboard with loading shown. Other strings are logged and
        // ignored.
        when (event) {
            "push" -> {
                binding.imageView4.setImageResource(R.drawable.ic_group_dot)
            }
            "not" -> {
                binding.imageView4.setImageResource(R.drawable.ic_group_not)
            }
            "changed" -> {
                getDashboardList(true)
            }
        }
    }
    private var doubleBackToExitPressedOnce:Boolean =false
    /**
     * Handled only when the fragment back stack is empty. The first press sets the flag and shows
     * the toast. A second press while the flag is still set falls through to the default back
     * behaviour.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0
        ) {
            Log.e("TAG", "onBackPressed: IN HOME " )
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }

            // A second BACK within two seconds exits
            this.doubleBackToExitPressedOnce = true
            Toast.makeText(
                this, "Please click BACK again to exit", Toast.LENGTH_SHORT
            ).show()

            // Posted on the main looper, so the flag is cleared on the UI thread where
            // onBackPressed reads it.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                doubleBackToExitPressedOnce=false
            }, 2000)
        }
    }

}
