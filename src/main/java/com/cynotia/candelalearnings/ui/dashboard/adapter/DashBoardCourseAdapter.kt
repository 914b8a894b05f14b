/*
 * Shows dashboard course cards. Each card gets a background from a repeating set of coloured
 * drawables, an icon loaded by Glide from App.image_url plus the course's icon path, the course
 * name and a video count. Tapping a card opens CourseDetailActivity with the course passed as the
 * "courseData" extra. The background list is the only mutable state, and binding can make it
 * longer.
 */
package com.cynotia.candelalearnings.ui.dashboard.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.SubjectsItem
import com.cynotia.candelalearnings.databinding.LayoutDashboardCourseItemsBinding
import com.cynotia.candelalearnings.ui.course_detail.CourseDetailActivity
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide

class DashBoardCourseAdapter(var courseItems: List<SubjectsItem>) :
    RecyclerView.Adapter<DashBoardCourseAdapter.ViewHolder>() {

    /**
     * Six card backgrounds in display order. The list is doubled in place whenever it is shorter
     * than the course list.
     */
    var list = arrayListOf(
        R.drawable.ic_yellow_bgs,
        R.drawable.ic_violet_bgs,
        R.drawable.ic_sky_bgs,
        R.drawable.ic_purple_bgs,
        R.drawable.ic_green_bgs,
        R.drawable.ic_blue_bgs
    )

    class ViewHolder(var binding: LayoutDashboardCourseItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutDashboardCourseItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false,
            )
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
         // Repeat the background colours when there are more courses than colours
         if(list.size < courseItems.size){
             // Example: with 6 colours and 8 courses, the first bind grows the list to 12.
             // Position 7 then gets index 7, the violet background, so the colours repeat every
             // six cards.
             list.addAll(list)
             binding.mainLay.setBackgroundResource(list[position])
         }else{
             binding.mainLay.setBackgroundResource(list[position])
         }
        // The book icon shows until the image loads.
        Glide.with(context).load(App.image_url + courseItems[position].icon)
            .placeholder(R.drawable.icon_book)
            .into(binding.courseIcon)
        binding.courseTitle.text = courseItems[position].name
        // A zero total gives "Videos (0)", as the layout does. Exactly 1 gives the singular form,
        // "Video (1)".
        if (courseItems[position].totalTopics != 0) {
            // Exactly 1 gives the singular "Video (1)"; any other non-zero count, such as 5, gives
            // "Videos (5)".
            binding.textCount.text = if (courseItems[position].totalTopics != 1) {
                "Videos (" + courseItems[position].totalTopics + ")"
            } else {
                "Video (" + courseItems[position].totalTopics + ")"
            }
        } else binding.textCount.text = "Videos (0)"
        holder.itemView.setOnClickListener {
            // The course is read at the position captured when the row was bound.
            context.startActivity(Intent(context, CourseDetailActivity::class.java)
                .putExtra("courseData",courseItems[position]))
        }
    }

    override fun getItemCount(): Int {
        return courseItems.size
    }
}
