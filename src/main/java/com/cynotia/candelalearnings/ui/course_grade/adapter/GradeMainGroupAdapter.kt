/*
 * Builds one row per syllabus, each titled with the selected board name and holding a wrapping
 * grid of that syllabus's grade chips. On each bind, every grade's isSelected flag is set from the
 * "gradeid" integer kept in preferences, so the chip with the stored id is highlighted. A tap on a
 * chip first goes through GradeItemAdapter's own selection step and then reaches this adapter's
 * onClick unchanged. Every row shows the same title, because it comes from selectedBoard and not
 * from the syllabus.
 */
package com.cynotia.candelalearnings.ui.course_grade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.data.model.GetSyllabusBean
import com.cynotia.candelalearnings.data.model.GradesItem
import com.cynotia.candelalearnings.databinding.LayoutGradeMainGroupBinding
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class GradeMainGroupAdapter(
    var context: Context,
    var syllabusList: ArrayList<GetSyllabusBean>,
    var selectedBoard: String?,
    val onClick: (GradesItem) -> Unit
) : RecyclerView.Adapter<GradeMainGroupAdapter.ViewHolder>() {
    class ViewHolder(var binding: LayoutGradeMainGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutGradeMainGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.title.text = selectedBoard
        if (syllabusList.isNotEmpty()) {
            // A new Flexbox manager is made on every bind; ROW with FLEX_START lays chips left to
            // right and wraps them onto new lines.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            holder.binding.recycler.layoutManager = layoutManager
            // Each row lists its own syllabus's grades. If those grades are null, the inner adapter
            // is null and no chips show.
            holder.binding.recycler.adapter = syllabusList[position].grades?.let { gradelist ->
                // Mark the grade stored in preferences as selected
                gradelist.forEach {
                    // When no grade id is stored, the default 0 is used, so only a grade whose id
                    // is 0 would be selected.
                    it.isSelected =
                        (it.gradeId == PreferenceHelper.with(context).getInt("gradeid", 0))
                }
                // A tap resets flags only within this row's grades; other rows keep their flags
                // until they are rebound, when the stored preference sets them again.
                GradeItemAdapter(context, gradelist) {
                    onClick(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return syllabusList.size
    }

}
