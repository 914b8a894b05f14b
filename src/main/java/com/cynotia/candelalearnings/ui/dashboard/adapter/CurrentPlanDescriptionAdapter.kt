/*
 * Shows a plain list of strings, one per row, read by position from the caller's list. Rows have
 * no click handling.
 */
package com.cynotia.candelalearnings.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.databinding.LayoutCurrentplanDescriptionBinding

class CurrentPlanDescriptionAdapter(
    var subjectList:ArrayList<String>) : RecyclerView.Adapter<CurrentPlanDescriptionAdapter.ViewHolder>() {
    class ViewHolder (var binding: LayoutCurrentplanDescriptionBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutCurrentplanDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter never notifies itself, so a caller that changes subjectList must do so.
        holder.binding.textView.text = subjectList[position]
    }

    override fun getItemCount(): Int {
        return subjectList.size
    }
}
