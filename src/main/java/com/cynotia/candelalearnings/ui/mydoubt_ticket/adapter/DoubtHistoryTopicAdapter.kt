/*
 * Binds one row per topic, showing its name and a nested list built by one of two child adapters
 * chosen by the type field. Clicks from the nested adapter arrive as a doubt and an index and are
 * passed to raiseDoubt with the row's topic added, so the caller learns which topic, doubt and
 * index were picked.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cynotia.candelalearnings.data.model.DoubtsItem
import com.cynotia.candelalearnings.data.model.TopicItem
import com.cynotia.candelalearnings.databinding.LayoutDoubtHistoryTopicsBinding

class DoubtHistoryTopicAdapter(val topicsList:List<TopicItem>,var type:Int,var raiseDoubt:(TopicItem,DoubtsItem,Int)->Unit): RecyclerView.Adapter<DoubtHistoryTopicAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutDoubtHistoryTopicsBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutDoubtHistoryTopicsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.apply {
            textView51.text=topicsList[position].name

            // type 1 lists doubts, any other type lists live assistance
            if (type==1){
                // If the topic's doubts list is null, the nested list gets a null adapter and
                // shows nothing; the same holds for a null liveassistanceList below.
                recyclerTopic.adapter=topicsList[position].doubts?.let { DoubtHistoryQuestionMainAdapter(it,topicsList[position]) { doubt, i -> raiseDoubt(topicsList[position],doubt,i) } }
            }
            else {
                recyclerTopic.adapter=topicsList[position].liveassistanceList?.let { LiveAssistanceDateMainAdapter(it,topicsList[position]) { doubt, i -> raiseDoubt(topicsList[position],doubt,i) } }
            }
        }
    }
    override fun getItemCount(): Int {
        return topicsList.size
    }
}
