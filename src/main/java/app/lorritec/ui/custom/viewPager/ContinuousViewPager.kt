/*
 * Builds an endless, auto-advancing pager on a ViewPager2, with optional TabLayout dots. A caller
 * creates it through a companion factory, gives it the pager (and tabs), a layout and a bind
 * lambda, then calls initialize. initialize builds the adapter and registers the page callback, so
 * bindViewHolder must run first or reading the lateinit lambda throws. Page positions run past the
 * data and are folded back onto tab indices, while the adapter's page count grows by ten near its
 * end. A Timer posts a one-page advance every six seconds unless the shared canDrag flag is down.
 */
package app.lorritec.ui.custom.viewPager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class ContinuousViewPager(
    private val context: Context,
    private val mListData: MutableList<Any>
) {
    companion object {
        // Cleared while the user touches a page, so auto scroll pauses
        @JvmStatic
        var canDrag: Boolean = true

        /**
         * These factories copy the given list with toMutableList, so the pager keeps its own list
         * and later edits to the caller's list do not reach it.
         */
        @JvmStatic
        fun with(context: Context, mListData: MutableList<ViewPagerModel>): ContinuousViewPager {
            return ContinuousViewPager(context, mListData.toMutableList<Any>())
        }

        @JvmStatic
        fun with(context: Activity, mListData: MutableList<ViewPagerModel>): ContinuousViewPager {
            return ContinuousViewPager(context, mListData.toMutableList<Any>())
        }

        @JvmStatic
        fun with(
            context: FragmentActivity,
            mListData: MutableList<ViewPagerModel>
        ): ContinuousViewPager {
            return ContinuousViewPager(context, mListData.toMutableList<Any>())
        }

        @JvmStatic
        fun withList(
            context: FragmentActivity,
            mListData: MutableList<out Any>
        ): ContinuousViewPager {
            return ContinuousViewPager(context, mListData.toMutableList<Any>())
        }

        @JvmStatic
        fun withList(
            context: Context,
            mListData: MutableList<out Any>
        ): ContinuousViewPager {
            return ContinuousViewPager(context, mListData.toMutableList<Any>())
        }

        @JvmStatic
        fun withMutableList(
            context: FragmentActivity,
            mListData: MutableList<Any?>
        ): ContinuousViewPager {
            // Casts instead of copying, so the pager shares the caller's list and dataChanged sees
            // edits made to it.
            return ContinuousViewPager(context, mListData as MutableList<Any>)
        }

        fun with(context: AppCompatActivity, mListData: MutableList<String>): ContinuousViewPager {
            return ContinuousViewPager(context, mListData.toMutableList<Any>())
        }
    }

    /**
     * Its background thread runs the auto scroll task, and it is cancelled only by the lifecycle
     * observer added in initialize.
     */
    private val swipeTimer = Timer()
    private var viewPager: ViewPager2? = null
    private var viewPagerAdapter: ContinuousViewPagerAdapter? = null
    private var layoutId: Int? = null
    /**
     * Real item count, kept apart from the adapter's longer page count and used to gate swiping
     * and auto scroll.
     */
    private var originalSize: Int = 0
    private lateinit var bindAdapter: (Any, View) -> Unit
    private var pixel = 0
    private var autoScrollImplemented = false
    private var tabLayout: TabLayout? = null
    private var pageState = 0
    private var disableAutoScroll = false

    @SuppressLint("NotifyDataSetChanged", "Recycle")
    fun dataChanged() {
        originalSize = mListData.size
        viewPagerAdapter?.notifyDataSetChanged()
        tabLayout?.removeAllTabs()
        tabLayout?.alpha = 0f
        for (i in mListData.indices) {
            tabLayout?.newTab()?.let {
                tabLayout?.addTab(it)
            }
        }
        tabLayout?.animate()?.alpha(1f)?.setInterpolator(AccelerateInterpolator())?.setDuration(
            3000
        )?.start()

        // With one item or none, the page cannot be swiped.
        viewPager?.isUserInputEnabled = originalSize > 1
        if (disableAutoScroll) {
            // Without auto scroll the pager is not endless, so the page count drops to the real
            // item count; until this runs, the adapter keeps its default of 25 pages.
            viewPagerAdapter?.itemSize = originalSize
            autoScrollImplemented = true
        }
    }

    fun scrollTo(pos: Int) {
        viewPager?.currentItem = pos
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initialize(disableAutoScroll: Boolean = false): ContinuousViewPager {
        this.disableAutoScroll = disableAutoScroll
        originalSize = mListData.size
        viewPagerAdapter =
            ContinuousViewPagerAdapter(mListData, layoutId, bindAdapter)
        viewPager?.adapter = viewPagerAdapter
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                // Any exception here, such as the division by zero that an empty list causes
                // below, is swallowed, so a page change does not crash on it.
                try {
                    if (mListData.size > pos) {
                        tabLayout?.selectTab(tabLayout?.getTabAt(pos))
                        return
                    }
                    // Positions past the data wrap around to the matching tab
                    val i = pos + 1
                    // Works out pos mod size: with 3 items, pos 4 gives i = 5, and 5 - 3 = 2, so
                    // tab 1 is selected; pos 5 gives 0, so the last tab is selected.
                    val infinityCount = i - (i / mListData.size * mListData.size)
                    when (infinityCount) {
                        0 -> {
                            tabLayout?.selectTab(tabLayout?.getTabAt(mListData.size - 1))
                        }

                        else -> {
                            tabLayout?.selectTab(tabLayout?.getTabAt(abs(infinityCount) - 1))
                        }
                    }
                    // Near the end of the pages, add more so scrolling can go on
                    if ((viewPagerAdapter?.itemSize?.minus(2) ?: -1) == pos) {
                        // With the default 25 pages, selecting page 23 raises the count to 35 and
                        // notifies from index 24 onward.
                        val oldSize = viewPagerAdapter?.itemSize?.minus(1) ?: 0
                        viewPagerAdapter?.itemSize =
                            (viewPagerAdapter?.itemSize ?: 0) + 10
                        viewPagerAdapter?.notifyItemRangeChanged(
                            oldSize,
                            viewPagerAdapter?.itemSize ?: 0
                        )
                    }
                } catch (_: Exception) {
                }
            }

        })
        // Guarded so that a repeated initialize, or an earlier dataChanged with auto scroll off,
        // does not add a second timer task.
        if (!autoScrollImplemented && !disableAutoScroll) {
            autoScrollImplemented = true

            // The no-argument Handler uses the calling thread's looper and throws if that thread
            // has none, so initialize is expected on the main thread.
            val handler = Handler()
            // Reads originalSize at each tick, so a later dataChanged can turn the scroll on or
            // off.
            val update = Runnable { if (originalSize >= 2) scrollLogic() }

            swipeTimer.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread every 6000 ms after a 1000 ms delay; ticks that
                    // fall while a page is touched are dropped, not queued.
                    if (canDrag) handler.post(update)
                }
            }, 1000, 6000)
            // The timer's thread holds this pager and its screen, so it ends when the screen does.
            (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) swipeTimer.cancel()
            })
        }

        // Because canDrag lives in the companion, a touch on any pager pauses the auto scroll of
        // every pager until the finger is lifted or the gesture is cancelled.
        viewPagerAdapter?.onItemTouch = { motionEvent ->
            val action = motionEvent.action
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                Log.e("", "ACTION_DOWN")
                canDrag = false
            } else if (action == MotionEvent.ACTION_UP) {
                Log.e("", "ACTION_UP")
                canDrag = true
            }
            if (action == MotionEvent.ACTION_CANCEL) {
                Log.e("", "ACTION_CANCEL")
                canDrag = true
            }

        }
        return this
    }


    @SuppressLint("NotifyDataSetChanged")
    fun scrollLogic() {
        autoScrollImplemented = true
        viewPager?.let { viewPager ->
            Handler(Looper.getMainLooper()).post {
                viewPager.setCurrentItem(
                    viewPager.currentItem + 1,
                    true
                )
            }
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result: 10 dp at density
     * 2.75 gives 27.5, so 27.
     */
    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }

    fun onViewPager(viewPager2: ViewPager2?): ContinuousViewPager {
        viewPager = viewPager2
        return this
    }

    fun layout(layoutId: Int): ContinuousViewPager {
        this.layoutId = layoutId
        return this
    }

    fun bindViewHolder(bindAdapter: (Any, View) -> Unit): ContinuousViewPager {
        this.bindAdapter = bindAdapter
        return this
    }

    fun onViewPagerAndTabLayout(
        viewPager2: ViewPager2?,
        tabLayout: TabLayout?
    ): ContinuousViewPager {
        // Only dataChanged fills the tabs; initialize just selects among the tabs that already
        // exist.
        viewPager = viewPager2
        this.tabLayout = tabLayout
        return this
    }
}
