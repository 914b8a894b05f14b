/*
 * Supplies the pages for ContinuousViewPager. It reports itemSize pages, which can exceed the
 * data, and each holder maps its position back onto the list modulo the list size before calling
 * the bind lambda. Touches on each page's image go to onItemTouch, which the pager uses to pause
 * auto scroll.
 */
package app.lorritec.ui.custom.viewPager

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cynotia.candelalearnings.R
import kotlin.math.abs

class ContinuousViewPagerAdapter(
    var list: MutableList<Any>,
    private val layoutId: Int?,
    var bindAdapter: (Any, View) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    var onItemTouch: ((motionEvent: MotionEvent) -> Unit)? = null
    /**
     * Page count, independent of the list size; it starts at 25 and is raised or lowered by
     * ContinuousViewPager.
     */
    var itemSize: Int = 25

    @SuppressLint("ClickableViewAccessibility")
    inner class ItemViewHolder(view: View) : ViewHolder(view) {
        init {
            // Every inflated layout, custom ones included, needs an ImageView with this id, or
            // this call fails on a null view.
            view.findViewById<ImageView>(R.id.viewPagerCommonImage)
                .setOnTouchListener { v, event ->
                    v.onTouchEvent(event)
                    onItemTouch?.invoke(event)
                    // Consumes the event after the view has handled it itself.
                    true
                }
        }

        fun bind(list: List<Any>, bindAdapter: (Any, View) -> Unit) {
            try {
                if (list.isEmpty()) return
                // Uses adapterPosition read at bind time, not the position passed to
                // onBindViewHolder.
                if (list.size > adapterPosition) {
                    bindAdapter(list[adapterPosition], itemView)
                } else {
                    val i = adapterPosition
                    // Positions past the data wrap around to the matching item
                    val item = if (i >= 0 && i <= list.lastIndex) {
                        list[i]
                    } else {
                        // Works out i mod size: with 3 items, position 7 gives 8 - 6 = 2, so item
                        // 1 is bound.
                        val infinityCount = (i + 1) - (i + 1) / list.size * list.size
                        when (infinityCount) {
                            0 -> list[list.size - 1]
                            else -> list[abs(infinityCount) - 1]
                        }
                    }
                    bindAdapter(item, itemView)
                }
            } catch (e: Exception) {
                // Errors from bindAdapter are logged, leaving the page unbound.
                Log.e("viewpagerC", "ar bind adapter", e)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemSize
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(list, bindAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        // Falls back to the shared default layout when no layout was set.
        if (layoutId != null) {
            view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.view_pager_common_layout, parent, false)
        }

        return ItemViewHolder(view)
    }
}
