/*
 * Holds one carousel page's image URL and optional action URL.
 */
package app.lorritec.ui.custom.viewPager

data class ViewPagerModel(
    var imageUrl: String,
    var actionUrl: String = ""
)
