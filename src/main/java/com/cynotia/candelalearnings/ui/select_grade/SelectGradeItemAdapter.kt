/*
 * Shows a list of GetSyllabusBean items as a single-choice list. Each row shows the item's name on
 * a selected or unselected background. Tapping a row marks the tapped item as selected and clears
 * the others, passes the item to onClick, then redraws every row.
 */
package com.cynotia.candelalearnings.ui.select_grade

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.GetSyllabusBean
import com.cynotia.candelalearnings.databinding.LayoutGradeItemsBinding

class SelectGradeItemAdapter(
    var context: Context,
    val boards: ArrayList<GetSyllabusBean>,
    val onClick: (GetSyllabusBean) -> Unit,
) : RecyclerView.Adapter<SelectGradeItemAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutGradeItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutGradeItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textView14.text = boards[position].name

        // isSelected is compared with true, so a null flag draws the row as unselected.
        if (boards[position].isSelected==true){
            holder.binding.textView14.background=
                AppCompatResources.getDrawable(context, R.drawable.curvedbg_selected)
        }else{
            holder.binding.textView14.background=
                AppCompatResources.getDrawable(context, R.drawable.curvedbg_unselected)
        }
        holder.itemView.setOnClickListener {
            // Selection matches by name, not by position, so items that share a name are selected
            // together. For example, tapping the first "A" in [A, B, A] selects both A rows.
            for (board in boards){
             board.isSelected = boards[position].name.equals(board.name)
            }

            onClick.invoke(boards[position])
            // Every row is rebound because the row that was selected before may sit anywhere in
            // the list and must switch back to the unselected background.
            notifyDataSetChanged()
        }
    }
    override fun getItemCount() = boards.size

}
