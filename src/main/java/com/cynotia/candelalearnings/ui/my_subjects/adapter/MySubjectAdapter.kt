/*
 * Turns a list of subjects into cards that show each subject's name, icon, progress and background
 * colour, and opens the course detail screen when a card is tapped. Progress text is parsed the
 * same way for every row: an empty or null value counts as zero. A card uses its own colour code
 * when one is set. Otherwise it takes a colour from a fixed palette, chosen by the row's position.
 * The adapter reads the list it was given and never changes it.
 */
package com.cynotia.candelalearnings.ui.my_subjects.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.SubjectItems
import com.cynotia.candelalearnings.databinding.LayoutSubjectPerformanceBinding
import com.cynotia.candelalearnings.ui.course_detail.CourseDetailActivity
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide
import java.text.DecimalFormat

class MySubjectAdapter(
    var dataItems: List<SubjectItems>,
) : RecyclerView.Adapter<MySubjectAdapter.ViewHolder>() {

    /**
     * The fallback palette has six colours. It is only used for items whose colorCode is null.
     */
    val colours = arrayListOf("#CBE8E7", "#E6DFF1", "#F2EEE9", "#F1DFDE", "#EFF3C5", "#D2E3F4")

    class ViewHolder(var binding: LayoutSubjectPerformanceBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutSubjectPerformanceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context

        holder.binding.apply {
            textView35.text = dataItems[position].name

            // The icon value is a path that is added to the end of App.image_url.
            Glide.with(context).load(App.image_url + dataItems[position].icon)
                .placeholder(R.drawable.image_placeholder).into(imageView13)

            val prog:Double
            // An empty string gives 0.0. A string that is null also gives 0.0, through the elvis
            // on the else branch.
            if (dataItems[position].progress == ""){
                prog = 0.0
            }else{
                prog=dataItems[position].progress?.toDouble() ?: 0.0
            }
            val df = DecimalFormat("####0.##").format(prog)
            // For example, a progress of 12.5 is shown as "12.5% progress".
            points.text = "$df% progress"

            // The colour code is passed to Color.parseColor unchanged. That method throws
            // IllegalArgumentException for text it cannot read.
            dataItems[position].colorCode?.let {
                constrain.setBackgroundColor(Color.parseColor(it))
            }?: run{
                // With six items or fewer, the position indexes the palette directly. With more,
                // the position wraps: position 7 gives 7 % 6 = 1, which is "#E6DFF1".
                if (dataItems.size > colours.size) {
                    // Repeat the fallback colours so the position stays within range
                    constrain.setBackgroundColor(Color.parseColor(colours[position % colours.size]))
                } else {
                    constrain.setBackgroundColor(Color.parseColor(colours[position]))

                }
            }

            // The listener keeps this bind's position. It sends the number as plain text, which
            // the course screen parses and formats itself.
            holder.itemView.setOnClickListener {
                // Each tap sends the same FROM value, "MYSUBJECT", along with the subject id and
                // subscription status of the bound item.
                context.startActivity(Intent(context, CourseDetailActivity::class.java)
                    .putExtra("subjectId", dataItems[position].id)
                    .putExtra("progress", prog.toString())
                    .putExtra("subscription", dataItems[position].subscriptionStatus)
                    .putExtra("FROM", "MYSUBJECT")
                )

            }
        }
    }

    /**
     * The row count always equals the size of the list given to the constructor.
     */
    override fun getItemCount(): Int {
        return dataItems.size
    }

}
