/*
 * Shows the edges of neighbouring pages by turning off clipping, keeping one page laid out on each
 * side and sliding each page toward the centre.
 */
package app.lorritec.ui.custom.viewPager

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 1

    setPageTransformer { page, position ->
        val myOffset = position * -(2 * offsetPx + pageMarginPx)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -myOffset
            } else {
                page.translationX = myOffset
            }
        } else {
            page.translationY = myOffset
        }
    }
}
