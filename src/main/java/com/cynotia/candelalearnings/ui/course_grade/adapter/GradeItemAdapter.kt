/*
 * Shows a list of grade chips, each drawn with a selected or unselected background according to
 * its isSelected flag. Tapping a chip marks it as selected in place inside the GradesItem objects,
 * so the caller's list changes too. It then hands the chip's grade to onClick and redraws every
 * row so the backgrounds match the new flags.
 */
package com.cynotia.candelalearnings.ui.course_grade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.GradesItem
import com.cynotia.candelalearnings.databinding.LayoutGradeItemsBinding

class GradeItemAdapter(
    var context: Context,
    val grades: List<GradesItem>,
    val onClick: (GradesItem) -> Unit
) : RecyclerView.Adapter<GradeItemAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutGradeItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutGradeItemsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textView14.text = grades[position].name
        if (grades[position].isSelected) {
            holder.binding.textView14.background =
                AppCompatResources.getDrawable(context, R.drawable.curvedbg_selected)
        } else {
            holder.binding.textView14.background =
                AppCompatResources.getDrawable(context, R.drawable.curvedbg_unselected)
        }
        holder.itemView.setOnClickListener {
            // Only the clicked grade (matched by name) stays selected
            for (grade in grades) {
                // Grades are compared by name, so two grades sharing a name would both end up
                // selected.
                grade.isSelected = (grades[position].name.equals(grade.name))
            }
            // The flags are already updated when the callback runs, so the caller sees the tapped
            // grade as selected.
            onClick(grades[position])
            // At least two rows change background, the old and the new selection, so every row is
            // rebound.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return grades.size
    }

}
