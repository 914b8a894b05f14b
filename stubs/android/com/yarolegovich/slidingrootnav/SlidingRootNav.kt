// Stand-in for SlidingRootNav's SlidingRootNav (com.yarolegovich.slidingrootnav): opens and closes the menu behind the content.
package com.yarolegovich.slidingrootnav

interface SlidingRootNav {
    val isMenuOpened: Boolean

    fun openMenu(animated: Boolean)

    fun closeMenu(animated: Boolean)
}
