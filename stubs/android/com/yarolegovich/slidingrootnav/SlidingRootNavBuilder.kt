// Stand-in for SlidingRootNav's SlidingRootNavBuilder (com.yarolegovich.slidingrootnav): puts the menu layout under the activity's content.
package com.yarolegovich.slidingrootnav

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * The library's builder also offers withToolbarMenuToggle, withDragDistance and withRootViewScale.
 * This stub has only the four options below.
 */
class SlidingRootNavBuilder(private val activity: Activity) {
    private var menuOpened = false
    private var contentClickableWhenMenuOpened = true
    private var savedState: Bundle? = null
    @LayoutRes
    private var menuLayout = 0

    fun withMenuOpened(opened: Boolean): SlidingRootNavBuilder = apply { menuOpened = opened }

    fun withContentClickableWhenMenuOpened(clickable: Boolean): SlidingRootNavBuilder =
        apply { contentClickableWhenMenuOpened = clickable }

    /** The state saved by the previous instance of the activity, which says if the menu was open. */
    fun withSavedState(state: Bundle?): SlidingRootNavBuilder = apply { savedState = state }

    fun withMenuLayout(@LayoutRes layout: Int): SlidingRootNavBuilder = apply { menuLayout = layout }

    /** Moves the activity's content view into a new root that holds the menu beneath it. */
    fun inject(): SlidingRootNav {
        // Unlike SlidingRootNav, the menu set up here opens only through openMenu, never by a
        // swipe across the content.
        val contentParent = activity.findViewById<ViewGroup>(android.R.id.content)
        val content = contentParent?.getChildAt(0)
            ?: throw IllegalStateException("inject() needs the activity's content view to be set")
        contentParent.removeView(content)
        val root = SlidingRootNavLayout(activity)
        val menu = LayoutInflater.from(activity).inflate(menuLayout, root, false)
        root.setUp(menu, content, contentClickableWhenMenuOpened)
        contentParent.addView(
            root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        if (savedState?.getBoolean(KEY_MENU_OPENED, menuOpened) ?: menuOpened) {
            root.openMenu(false)
        } else {
            root.closeMenu(false)
        }
        keepStateOnSave(root)
        return root
    }

    /** Writes the menu's state into the activity's saved state, for withSavedState after recreation. */
    private fun keepStateOnSave(root: SlidingRootNavLayout) {
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {
                if (a === activity) outState.putBoolean(KEY_MENU_OPENED, root.isMenuOpened)
            }

            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) activity.application.unregisterActivityLifecycleCallbacks(this)
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
        })
    }

    private companion object {
        const val KEY_MENU_OPENED = "slidingrootnav.menu_opened"
    }
}
