package app.lorritec.ui.custom.viewPager

/**
 * Both fields are var, so items can be edited after creation.
 */
data class ViewPagerModel(
    var ImageUrl: String,
    var actionUrl: String = ""
)
