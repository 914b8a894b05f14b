/*
 * Shows one dated row per doubt, each holding a LiveAssistanceMainAdapter fed with that doubt
 * followed by its sub questions.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cynotia.candelalearnings.data.model.DoubtsItem
import com.cynotia.candelalearnings.data.model.TopicItem
import com.cynotia.candelalearnings.databinding.LayoutAssistanceDateBinding

class LiveAssistanceDateMainAdapter(val doubts:List<DoubtsItem>,var topicData:TopicItem,var raiseDoubt:(DoubtsItem,Int)->Unit) :
    RecyclerView.Adapter<LiveAssistanceDateMainAdapter.ViewHolder>() {

    var isVisible=false
    var visibleCount=0


    class ViewHolder(var binding: LayoutAssistanceDateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutAssistanceDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A fresh list is built on each bind so a row reused from another position doesn't keep
        // that position's questions.
        var questions=ArrayList<DoubtsItem>()

        holder.binding.apply {
            // A null date shows as an empty label.
            status1.text=doubts[position].date?:""

            // the doubt itself followed by its sub questions
            questions.add(doubts[position])
            doubts[position].subQns?.let { questions.addAll(it) }
            // visibleCount is overwritten on every bind, so it keeps the value from the last row
            // bound; here it is always 1, since the doubt itself was just added.
            visibleCount=if (questions.size>0) 1 else 0
            recyclerTopic.adapter=LiveAssistanceMainAdapter(questions)


        }
    }

    override fun getItemCount(): Int {
        return doubts.size
    }
}
