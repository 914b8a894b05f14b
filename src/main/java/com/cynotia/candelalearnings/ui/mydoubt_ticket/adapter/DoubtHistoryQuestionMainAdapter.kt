/*
 * Lists the main doubts of one topic, each row nesting a DoubtHistoryQuestionAnswerAdapter over
 * that doubt and its sub-questions. The row's arrow switches the nested adapter between showing
 * only the main question and showing the whole thread. The row's button calls raiseDoubt with that
 * row's doubt and a type chosen from the topic's flags.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.data.model.DoubtsItem
import com.cynotia.candelalearnings.data.model.TopicItem
import com.cynotia.candelalearnings.databinding.LayoutDoubtMainTopicsBinding

class DoubtHistoryQuestionMainAdapter(
    val doubts:List<DoubtsItem>,
    var topicData: TopicItem,
    var raiseDoubt: (doubt:DoubtsItem,type:Int)->Unit
    ) :
    RecyclerView.Adapter<DoubtHistoryQuestionMainAdapter.ViewHolder>() {
    /**
     * The count belongs to the adapter and is set before each use; each row keeps its own expand
     * state, made in onBindViewHolder.
     */
    var visibleCount = 0
    class ViewHolder(var binding: LayoutDoubtMainTopicsBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutDoubtMainTopicsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The main doubt goes first so it is Q1 in the nested list; null subQns leave just that
        // one entry.
        var list = ArrayList<DoubtsItem>().apply {
            add(doubts[position])
            doubts[position].subQns?.let { addAll(it) }
        }
        val binding = holder.binding
        // The list always holds the main doubt, so this starts at 1.
        visibleCount = if(list.size > 0) 1 else 0
        // Each bind makes a new nested adapter that starts collapsed, showing only the main
        // question, so the row's expand state and arrow start collapsed too.
        val adapter = DoubtHistoryQuestionAnswerAdapter(list,visibleCount)
        binding.recyclerTopic.adapter = adapter
        var isVisible = false
        binding.imageMaximize.rotation = 180f

        // isDoubt wins over isLiveassistance when both are 1; INVISIBLE keeps the button's space
        // in the layout when neither is set.
        if(topicData.isDoubt == 1) {
            binding.raiseDoubtBtton.visibility = View.VISIBLE
            binding.raiseDoubtBtton.text = "Raise a Doubt"
        }else if(topicData.isLiveassistance == 1) {
            binding.raiseDoubtBtton.visibility = View.VISIBLE
            binding.raiseDoubtBtton.text = "Request a live Assistance?"
        }
        else{
            binding.raiseDoubtBtton.visibility = View.INVISIBLE
        }
        binding.raiseDoubtBtton.setOnClickListener {
            // The type comes from the button's shown text: "Raise a Doubt" sends 1, any other text
            // sends 2.
            if(binding.raiseDoubtBtton.text == "Raise a Doubt")
                raiseDoubt.invoke(doubts[position],1)
            else
                raiseDoubt.invoke(doubts[position],2)
        }
        // The arrow only appears when there are sub-questions; for example, a doubt with two
        // sub-questions gives a list of 3.
        binding.imageMaximize.visibility = if(list.size > 1) View.VISIBLE else View.GONE
        // isVisible is local to this bind, so each click handler keeps its own row's state;
        // expanding a list of 3 shows Q1 to Q3 and turns the arrow to 0 degrees, while collapsing
        // goes back to 1 row and 180 degrees.
        binding.imageMaximize.setOnClickListener {
                if(isVisible){
                    isVisible = false
                    visibleCount = 1
                    adapter.setCount(visibleCount)
                    binding.imageMaximize.rotation = 180f
                }else{
                    isVisible=true
                    visibleCount = list.size
                    adapter.setCount(visibleCount)
                    binding.imageMaximize.rotation = 0f
                }
        }
    }

    override fun getItemCount(): Int {
        return doubts.size
    }

}
