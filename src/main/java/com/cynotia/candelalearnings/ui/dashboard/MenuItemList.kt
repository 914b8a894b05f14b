/*
 * Holds one profile menu entry: an id reported on click and its label.
 */
package com.cynotia.candelalearnings.ui.dashboard

data class MenuItemList(
    var id:Int,
    var itemName:String
)
