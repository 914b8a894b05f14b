/*
 * An ItemTouchHelper callback for notification rows. It turns off drag reordering, and its select,
 * draw and clear hooks pass the row's foreground view to the default UI util in place of the whole
 * item view. As a result, the swipe translation lands only on that view. Each holder it is given
 * must be a NotificationAdapter.ViewHolder.
 */
package com.cynotia.candelalearnings.ui.util

import android.graphics.Canvas

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.cynotia.candelalearnings.ui.notification.adapter.NotificationAdapter

/**
 * Swiping moves only the row's viewForeground, uncovering viewBackground beneath it. A finished
 * swipe is passed to listener with the row's adapter position.
 */
class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    /**
     * Returning false means no move is ever accepted, even when dragDirs is non-zero.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // A null holder arrives when nothing is selected any more; clearView handles the reset.
        if (viewHolder != null) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foreground(viewHolder))
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // onDraw translates the foreground by dX and dY; the item view itself stays in place.
        ItemTouchHelper.Callback.getDefaultUIUtil()
            .onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive)
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder != null) {
            ItemTouchHelper.Callback.getDefaultUIUtil()
                .onDrawOver(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // This resets the foreground's translation after a swipe ends or is cancelled, so a reused
        // holder does not show shifted content.
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foreground(viewHolder))
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition may be RecyclerView.NO_POSITION (-1) if the item has already left the
        // adapter, so the listener should check it before using it.
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    /**
     * Any other holder type throws a ClassCastException here.
     */
    private fun foreground(viewHolder: RecyclerView.ViewHolder) =
        (viewHolder as NotificationAdapter.ViewHolder).binding.viewForeground
}
