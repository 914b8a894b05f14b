// Stand-in for SlidingRootNav's root layout (com.yarolegovich.slidingrootnav): the menu under the activity's content, which slides aside to show it.
package com.yarolegovich.slidingrootnav

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.widget.FrameLayout

internal class SlidingRootNavLayout(context: Context) : FrameLayout(context), SlidingRootNav {
    private lateinit var menu: View
    private lateinit var content: View
    /** Covers the content while the menu is open when the content must not take clicks. */
    private lateinit var clickBlocker: View
    private var contentClickableWhenMenuOpened = true
    private var opened = false

    override val isMenuOpened: Boolean
        get() = opened

    /** Children in order menu, content, blocker: findViewById meets the menu's views first. */
    fun setUp(menu: View, content: View, contentClickableWhenMenuOpened: Boolean) {
        this.menu = menu
        this.content = content
        this.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened
        clickBlocker = View(context).apply {
            isClickable = true
            visibility = View.GONE
            setOnClickListener { closeMenu(true) }
        }
        addView(menu)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(clickBlocker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun openMenu(animated: Boolean) {
        opened = true
        menu.visibility = View.VISIBLE
        clickBlocker.visibility = if (contentClickableWhenMenuOpened) View.GONE else View.VISIBLE
        slideContent(contentOffset(), animated)
    }

    override fun closeMenu(animated: Boolean) {
        opened = false
        clickBlocker.visibility = View.GONE
        slideContent(0f, animated)
    }

    private fun contentOffset(): Float = width * 0.7f

    private fun slideContent(to: Float, animated: Boolean) {
        for (view in listOf(content, clickBlocker)) {
            view.animate().cancel()
            if (animated) view.animate().translationX(to).setDuration(250) else view.translationX = to
        }
        if (opened) return
        if (animated) {
            content.animate().setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    content.animate().setListener(null)
                    if (!opened) menu.visibility = View.INVISIBLE
                }
            })
        } else {
            menu.visibility = View.INVISIBLE
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The slide distance follows the width, which is only known after layout.
        if (opened) slideContent(contentOffset(), false)
    }
}
