/*
 * Draws the progress track of a live assistance request from the first entry's mainstatusLists.
 * Each stage flag that is set lights its ring with the enabled drawable and, from the second stage
 * on, tints the path leading to it orange. Stages are checked one by one and independently, so a
 * later stage can light while an earlier one stays unlit. A meeting link, when present, is shown
 * and made clickable.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.DoubtsItem
import com.cynotia.candelalearnings.databinding.LayoutAssistanceStatusBinding
import com.cynotia.candelalearnings.ui.util.Util

class LiveAssistanceMainAdapter(val doubts:ArrayList<DoubtsItem>) : RecyclerView.Adapter<LiveAssistanceMainAdapter.ViewHolder>() {

    class ViewHolder(var     binding: LayoutAssistanceStatusBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutAssistanceStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var context=holder.itemView.context

        holder.binding.apply {
            // A null mainstatusLists makes every check false, leaving all rings and paths as the
            // layout defines them.
            if (doubts[position].mainstatusLists?.ticketRaised==true){
                imageRing1.setImageResource(R.drawable.ic_doubt_ring_enabled)
            }
            if (doubts[position].mainstatusLists?.candelaAccepted==true){
                imageRing2.setImageResource(R.drawable.ic_doubt_ring_enabled)
                imagePath1.imageTintList=ColorStateList.valueOf(ContextCompat.getColor(context,R.color.orange))
            }
            if (doubts[position].mainstatusLists?.assignedTutor==true){
                imageRing3.setImageResource(R.drawable.ic_doubt_ring_enabled)
                // For example, an assignedTo of "X" gives "Assigned Tutor", a line break, then
                // "(X)"; a null name gives "()".
                status3.text="Assigned Tutor \n("+(doubts[position].mainstatusLists?.assignedTo?:"")+")"
                imagePath2.imageTintList=ColorStateList.valueOf(ContextCompat.getColor(context,R.color.orange))
            }
            // The meeting stage uses ring 5 and path 3 while completion uses ring 4 and path 4, so
            // the view numbers don't follow the order of these checks.
            if (!doubts[position].mainstatusLists?.issuedMeeting.isNullOrEmpty()){
                imageRing5.setImageResource(R.drawable.ic_doubt_ring_enabled)
                statusLink.text="("+doubts[position].mainstatusLists?.issuedMeeting+")"
                imagePath3.imageTintList=ColorStateList.valueOf(ContextCompat.getColor(context,R.color.orange))

                statusLink.setOnClickListener {
                    // The link is read again when clicked, so it opens whatever issuedMeeting
                    // holds then, and nothing is launched if it has become null.
                    doubts[position].mainstatusLists?.issuedMeeting?.let { Util.launchCustomTab(context, it) }
                }
            }
            if (doubts[position].mainstatusLists?.completed==true){
                imageRing4.setImageResource(R.drawable.ic_doubt_ring_enabled)
                imagePath4.imageTintList=ColorStateList.valueOf(ContextCompat.getColor(context,R.color.orange))


            }
        }
    }

    // only the status of the first entry is shown
    override fun getItemCount(): Int {
        return 1
    }
}
