/*
 * Shows the activity steps as a list whose rows alternate between two layouts by position parity,
 * with both kinds bound the same way. Each row gets a title, a lock icon, an icon image loaded by
 * Glide and a path image; the path image is hidden on the last row. The first row alone gets a
 * left inset. A tap on an unlocked row hands the item's id and position to the caller's callback.
 * A tap on any other row shows a toast through the hosting ActivityStepsActivity.
 */
package com.cynotia.candelalearnings.ui.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.ActivitiesItems
import com.cynotia.candelalearnings.databinding.LayoutActivityMap2Binding
import com.cynotia.candelalearnings.databinding.LayoutActivityMap3Binding
import com.cynotia.candelalearnings.ui.activities.ActivityStepsActivity
import com.bumptech.glide.Glide

/**
 * clickPos gets the id and position of a tapped unlocked item, and the caller decides what happens
 * next.
 */
class ActivityStepsNewAdapter(
    var data: List<ActivitiesItems>,
    var clickPos: (id: Int?, position: Int?) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(var binding: LayoutActivityMap2Binding) :
        RecyclerView.ViewHolder(binding.root)

    class ViewHolder2(var binding: LayoutActivityMap3Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Even positions get type 0 and the map2 layout, odd ones type 1 and map3; for example,
     * position 3 gives 1, so it uses ViewHolder2.
     */
    override fun getItemViewType(position: Int): Int {
        return position % 2
    }

    /**
     * Any type other than 0 falls through to the map3 layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding =
                    LayoutActivityMap2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewHolder(binding)
            }

            else -> {
                val binding =
                    LayoutActivityMap3Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewHolder2(binding)
            }
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val context = holder.itemView.context

        // This uses the same parity rule as creation, so each holder cast matches the layout it
        // was built with.
        when (getItemViewType(position)) {
            0 -> {
                val binding = (holder as ViewHolder).binding
                // Only the first item gets the _50sdp left inset. The else resets the margin to 0
                // because holders are recycled, and one that was once bound at position 0 would
                // otherwise keep the inset.
                if (position == 0) {
                    val layoutParams = binding.layout.layoutParams as ViewGroup.MarginLayoutParams
                    val dp50 = context.resources.getDimension(R.dimen._50sdp).toInt()
                    layoutParams.leftMargin = dp50
                    binding.layout.layoutParams = layoutParams
                } else {
                    val layoutParams = binding.layout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = 0
                    binding.layout.layoutParams = layoutParams
                }
                binding.textTitle.text = data[position].title ?: ""
                // In this layout an unlocked row's lock is INVISIBLE and keeps its space, while
                // odd rows use GONE.
                if (data[position].locked == true) {
                    binding.imageViewLock.visibility = View.VISIBLE
                } else {
                    binding.imageViewLock.visibility = View.INVISIBLE
                }
                // The last item hides its path image but still keeps its space; every other row
                // shows it again, which undoes any hiding left from recycling.
                if (position == data.size - 1) {
                    binding.imageViewPath.visibility = View.INVISIBLE
                } else {
                    binding.imageViewPath.visibility = View.VISIBLE
                }
                Glide.with(context)
                    .load(data[position].icon)
                    .placeholder(R.drawable.dummy_activity_icon)
                    .into(binding.imageView)
            }

            else -> {
                val binding = (holder as ViewHolder2).binding
                if (position == 0) {
                    val layoutParams = binding.layout.layoutParams as ViewGroup.MarginLayoutParams
                    val dp50 = context.resources.getDimension(R.dimen._50sdp).toInt()
                    layoutParams.leftMargin = dp50
                    binding.layout.layoutParams = layoutParams
                } else {
                    val layoutParams = binding.layout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = 0
                    binding.layout.layoutParams = layoutParams
                }
                binding.textTitle.text = data[position].title ?: ""
                if (data[position].locked == true) {
                    binding.imageViewLock.visibility = View.VISIBLE
                } else {
                    binding.imageViewLock.visibility = View.GONE
                }
                if (position == data.size - 1) {
                    binding.imageViewPath.visibility = View.INVISIBLE
                } else {
                    binding.imageViewPath.visibility = View.VISIBLE
                }
                Glide.with(context)
                    .load(data[position].icon)
                    .placeholder(R.drawable.dummy_activity_icon)
                    .into(binding.imageView)
            }
        }

        // Any locked value other than false, null included, leads to the toast. The toast path
        // casts the context to ActivityStepsActivity, so the list must be hosted by that activity
        // or the tap throws.
        holder.itemView.setOnClickListener {
            if (data[position].locked == false) {
                clickPos.invoke(data[position].id, position)
            } else {
                (context as ActivityStepsActivity).showToast(
                    "Complete previous Activity to unlock this Activity"
                )
            }
        }
    }
}
