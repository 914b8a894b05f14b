/*
 * Shows a list of subjects as colored tiles in a RecyclerView. Each row is inflated through view
 * binding and shows the subject's name, with both the frame and its inner layout filled with the
 * subject's background color. A tap repaints only the frame with the border color.
 */
package com.cynotia.candelalearnings.ui.update_plan.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.databinding.LayoutSubscriptionSubjectBinding
import com.cynotia.candelalearnings.ui.update_plan.UpdatePlanActivity

class UpdatePlanSubjectAdapter(var context: Context, val dataItems: List<UpdatePlanActivity.SubjectModel>) :
    RecyclerView.Adapter<UpdatePlanSubjectAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutSubscriptionSubjectBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutSubscriptionSubjectBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {

           textView35.text =  dataItems[position].name

            // Color.parseColor throws IllegalArgumentException for any string it cannot parse,
            // such as one without the leading '#', so both color fields must hold valid color
            // strings.
            frame.setBackgroundColor(Color.parseColor(dataItems[position].backgroundColor))
            constrain.setBackgroundColor(Color.parseColor(dataItems[position].backgroundColor))


            // Tapping the item paints its frame with the subject's border color
            constrain.setOnClickListener {
                // Binding the row again resets the frame to the background color, so the tapped
                // color is lost when the row is recycled or rebound.
                frame.setBackgroundColor(Color.parseColor(dataItems[position].borderColor))
            }

        }
    }

    override fun getItemCount(): Int {
        return dataItems.size
    }

}
