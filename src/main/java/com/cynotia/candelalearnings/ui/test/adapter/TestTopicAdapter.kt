/*
 * Binds paged topic items into numbered rows that read Analyze or Start depending on testStatus,
 * and opens a test screen when a row is tapped. A topic with testStatus true opens the analysis
 * screen from its row and the start screen in retry mode from its refresh icon. Any other topic
 * opens the start screen from its row. Each launch passes the numbered topic title, topic id,
 * chapter, doubt and live-assistance flags, plus the subjectId given to the constructor rather
 * than one read from the item. The retry launch alone adds from set to retry. COMPARATOR lets the
 * paged list match rows by id and rebind them when their contents differ.
 */
package com.cynotia.candelalearnings.ui.test.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.data.model.TopicsItemData
import com.cynotia.candelalearnings.databinding.LayoutTestItemsBinding
import com.cynotia.candelalearnings.ui.test_analyse.TestAnalyseActivity
import com.cynotia.candelalearnings.ui.text_start.TextStartActivity

class TestTopicAdapter(val subjectId: Int?) :
    PagedListAdapter<TopicsItemData, TestTopicAdapter.ViewHolder>(COMPARATOR) {
    class ViewHolder(var binding: LayoutTestItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTestItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * getItem may return null for a paged placeholder, so every read is null-safe, and a null
     * testStatus is treated the same as a test not yet taken.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val context = holder.itemView.context

        holder.binding.apply {
            // Position 0 with name Algebra shows "1. Algebra", and that same string is sent as the
            // topic extra.
            text1.text = "${position + 1}. ${getItem(position)?.name}"
            textAnalise.text = if (getItem(position)?.testStatus == true) "Analyze" else "Start"
            ivRefresh.isVisible = getItem(position)?.testStatus == true
            view.isVisible = getItem(position)?.testStatus == true
            // The divider is hidden only on the last row; with itemCount 4, the row at position 3
            // has no line.
            viewLine.isVisible = position != itemCount - 1

            // The refresh icon is visible only for taken tests, so this retry launch is reachable
            // only when testStatus is true.
            holder.binding.ivRefresh.setOnClickListener {
                context.startActivity(
                    Intent(context, TextStartActivity::class.java)
                        .putExtra(
                            "topic",
                            "${position + 1}. ${getItem(position)?.name}"
                        )
                        .putExtra("topicId", getItem(position)?.id)
                        .putExtra("chapterId", getItem(position)?.chapterId)
                        .putExtra("isDoubt", getItem(position)?.isDoubt)
                        .putExtra("isLiveassistance", getItem(position)?.isLiveassistance)
                        .putExtra("subjectId", subjectId)
                        .putExtra("from", "retry")
                )
            }
            // The branch repeats the visibility test, so a taken test opens analysis and anything
            // else opens the start screen.
            holder.itemView.setOnClickListener {
                if (getItem(position)?.testStatus == true) {
                    context.startActivity(
                        Intent(context, TestAnalyseActivity::class.java)
                            .putExtra(
                                "topic",
                                "${position + 1}. ${getItem(position)?.name}"
                            )
                            .putExtra("chapterId", getItem(position)?.chapterId)
                            .putExtra("subjectId", subjectId)
                            .putExtra("isDoubt", getItem(position)?.isDoubt)

                            .putExtra("isLiveassistance", getItem(position)?.isLiveassistance)
                            .putExtra("topicId", getItem(position)?.id)
                    )
                } else {

                    context.startActivity(
                        Intent(context, TextStartActivity::class.java)
                            .putExtra("topic", "${position + 1}. ${getItem(position)?.name}")
                            .putExtra("chapterId", getItem(position)?.chapterId)
                            .putExtra("subjectId", subjectId)
                            .putExtra("isDoubt", getItem(position)?.isDoubt)
                            .putExtra("isLiveassistance", getItem(position)?.isLiveassistance)
                            .putExtra("topicId", getItem(position)?.id)
                    )
                }
            }
        }
    }


    companion object {
        /**
         * Contents compare every field, so a topic whose status or name changed is bound again.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<TopicsItemData>() {
            // Rows with the same id count as one item, so DiffUtil moves or updates them instead
            // of removing and reinserting them.
            override fun areItemsTheSame(oldItem: TopicsItemData, newItem: TopicsItemData): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TopicsItemData, newItem: TopicsItemData) =
                oldItem == newItem
        }
    }

}
