/*
 * Shows the questions of one doubt thread, a main question followed by follow-ups, each with a
 * four-stage progress track. Only the first visibleCount entries of doubts are shown, and a parent
 * adapter collapses or expands the thread by calling setCount, which rebinds every row. The last
 * visible row shows its status track and hides its divider. A tap on any row toggles that row's
 * track until the next rebind.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.DoubtsItem
import com.cynotia.candelalearnings.databinding.LayoutDoubtHistoryQuestionAnswersBinding

class DoubtHistoryQuestionAnswerAdapter (val doubts:List<DoubtsItem>,
                                       var visibleCount:Int) :
    RecyclerView.Adapter<DoubtHistoryQuestionAnswerAdapter.ViewHolder>() {
    class ViewHolder(var binding: LayoutDoubtHistoryQuestionAnswersBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutDoubtHistoryQuestionAnswersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // Labels are one-based, so position 0 reads Q1 and position 2 reads Q3.
        binding.quNo.text = "Q" + (position + 1)
        binding.questionTv.text = doubts[position].doubt
        // An empty reply string shows the waiting text in place of a blank answer.
        binding.textView55.text = if (doubts[position].reply != "") doubts[position].reply else "Waiting for reply"
        // With visibleCount 3, rows 0 and 1 show the divider and hide the track, while row 2 hides
        // the divider and shows the track.
        binding.view7.visibility = if (position != visibleCount - 1) View.VISIBLE else View.GONE
        binding.layoutStatus.visibility =
            if (position == visibleCount - 1) View.VISIBLE else View.GONE

        // The toggle only changes the view; when setCount or recycling rebinds the row, the track
        // goes back to what the position rule above sets.
        holder.itemView.setOnClickListener {
            holder.binding.layoutStatus.visibility =
                    if (holder.binding.layoutStatus.visibility == View.VISIBLE) {
                        View.GONE
                    } else
                        View.VISIBLE
        }

        // A reused row first goes back to the layout's disabled rings, grey paths and tutor label.
        // Each stage flag then switches its ring to enabled; from the second stage on, it also
        // tints the path leading into that ring orange.
        binding.imageRing1.setImageResource(R.drawable.ic_doubt_ring_disabled)
        binding.imageRing2.setImageResource(R.drawable.ic_doubt_ring_disabled)
        binding.imageRing3.setImageResource(R.drawable.ic_doubt_ring_disabled)
        binding.imageRing4.setImageResource(R.drawable.ic_doubt_ring_disabled)
        binding.imagePath1.setImageTintList(null)
        binding.imagePath2.setImageTintList(null)
        binding.imagePath3.setImageTintList(null)
        binding.status3.text = "Assigned Tutor"
        // The stage flags are checked independently, so completed alone lights ring 4 and tints
        // path 3 while rings 2 and 3 and paths 1 and 2 stay disabled; with no status object the
        // reset state remains.
        if (doubts[position].mainstatusLists != null) {
            if (doubts[position].mainstatusLists?.ticketRaised == true)
                binding.imageRing1.setImageResource(R.drawable.ic_doubt_ring_enabled)

            if (doubts[position].mainstatusLists?.candelaAccepted == true) {
                binding.imageRing2.setImageResource(R.drawable.ic_doubt_ring_enabled)

                binding.imagePath1.setImageTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        context,
                                        R.color.orange
                                )
                        )
                )
            }

            if (doubts[position].mainstatusLists?.assignedTutor == true) {
                binding.imageRing3.setImageResource(R.drawable.ic_doubt_ring_enabled)
                // The tutor name goes on a second line under the label, read from assignedTo as it
                // stands.
                binding.status3.text =
                        "Assigned Tutor \n(${doubts[position].mainstatusLists?.assignedTo})"

                binding.imagePath2.setImageTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        context,
                                        R.color.orange
                                )
                        )
                )
            }

            if (doubts[position].mainstatusLists?.completed == true) {
                binding.imageRing4.setImageResource(R.drawable.ic_doubt_ring_enabled)
                binding.imagePath3.setImageTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        context,
                                        R.color.orange
                                )
                        )
                )
            }

        }

    }

    override fun getItemCount(): Int {
        // The count, not the list size, decides how many rows exist, so it must stay between zero
        // and doubts.size or binding reads past the end of the list.
        return visibleCount
    }

    /**
     * Called by the parent row to collapse or expand; notifyDataSetChanged makes the whole list
     * rebind, which resets each row's tapped track state.
     */
    fun setCount(count: Int) {
        visibleCount = count
        notifyDataSetChanged()
    }

}
