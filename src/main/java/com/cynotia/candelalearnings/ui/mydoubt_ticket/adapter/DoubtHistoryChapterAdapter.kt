/*
 * Lists chapters as numbered rows, each holding a nested topic list built by
 * DoubtHistoryTopicAdapter. The outer adapter passes its type down and wraps the topic callback so
 * that the chapter's id is added before raiseDoubt is called. This lets a click deep in the nested
 * lists reach the caller with chapter, topic, doubt and type together.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.data.model.DoubtSubjectBean
import com.cynotia.candelalearnings.data.model.DoubtsItem
import com.cynotia.candelalearnings.data.model.TopicItem
import com.cynotia.candelalearnings.databinding.LayoutDoubtHistoryChapterBinding

class DoubtHistoryChapterAdapter(
    var subjectDataList: ArrayList<DoubtSubjectBean>,
    var type: Int,
    var raiseDoubt: (chapterId: Int?, topic: TopicItem?, doubt: DoubtsItem?, type: Int) -> Unit
) :
    RecyclerView.Adapter<DoubtHistoryChapterAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutDoubtHistoryChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutDoubtHistoryChapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Numbering is one-based from the adapter position, so the third chapter reads "3. "
        // followed by its name.
        binding.textView51.text = (position + 1).toString() + ". " + subjectDataList[position].chapterName
        // When topics is null the let yields null, which clears any topic adapter left on a reused
        // row instead of showing another chapter's topics.
        binding.recyclerTopic.adapter = subjectDataList[position].topics?.let {
            DoubtHistoryTopicAdapter(it,type) { topic, doubt, type ->
                raiseDoubt.invoke(subjectDataList[position].chapterId, topic, doubt,type)
            }
        }
    }

    override fun getItemCount(): Int {
        return subjectDataList.size
    }

}
