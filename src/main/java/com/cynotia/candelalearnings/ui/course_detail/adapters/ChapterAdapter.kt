/*
 * Lists course chapters, each row showing the chapter name, a video count and a nested list of its
 * topics. Each row builds a TopicAdapter for the chapter's topics. It hands that adapter a click
 * callback that either opens ChapterDetailActivity with the chapter's ids and the tapped topic
 * index or shows a subscribe prompt. Whether a row counts as unlocked depends on
 * subscriptionStatus and the row position.
 */
package com.cynotia.candelalearnings.ui.course_detail.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.data.model.ChaptersItems
import com.cynotia.candelalearnings.data.model.TopicsItems
import com.cynotia.candelalearnings.databinding.LayoutCoursedetailMainBinding
import com.cynotia.candelalearnings.ui.chapeter_detail.ChapterDetailActivity

class ChapterAdapter(
    var chapterList:List<ChaptersItems>,
    var subjectId: Int?,
    var subscriptionStatus: Int?
    )
    : RecyclerView.Adapter<ChapterAdapter.ViewHolder>(){

    class ViewHolder (var binding : LayoutCoursedetailMainBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutCoursedetailMainBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ctx = holder.itemView.context
        with(holder.binding){
            textView17.text = chapterList[position].name.toString()
            // Without a subscription only the first chapter is unlocked
            var subscription =
                        if(this@ChapterAdapter.subscriptionStatus != null && this@ChapterAdapter.subscriptionStatus == 1){
                // A status of exactly 1 counts as subscribed and is passed through unchanged, so
                // every row gets 1.
                this@ChapterAdapter.subscriptionStatus
            }else{
                // Example: with a status of null or 0, position 0 gets 1 and positions 1, 2 and
                // onward get 0, so topics open only in the first row.
                if(position == 0) 1 else 0
            }
            // Only a count of exactly 1 gets the singular, so 0 reads "0 Videos".
            textView18.text = if (chapterList[position].topicsCount == 1){
                "${chapterList[position].topicsCount} Video"
            }else{
                "${chapterList[position].topicsCount} Videos"
            }

        // A null topics list leaves the nested list without an adapter. topicsCount is passed
        // along so TopicAdapter can decide whether to add its trailing view-all item.
        recycler.adapter = chapterList[position].topics?.let {
            TopicAdapter(topicList = it, chapterList[position].topicsCount,subscriptionStatus = subscription, onClick = {topicsItems: TopicsItems, i: Int ->
                if (subscription != null && subscription == 1){
                    // The extras carry the adapter-wide subscriptionStatus, not the per-row value.
                    // chapterPosition is 1-based, while pos is the topic index reported by
                    // TopicAdapter, which for the view-all item is the last topic's index.
                    ctx.startActivity(
                        Intent(ctx, ChapterDetailActivity::class.java)
                            .putExtra("subjectId",subjectId)
                            .putExtra("chapterId", chapterList[position].id)
                            .putExtra("isFirstChap",position == 0)
                            .putExtra("chapterPosition",position+1)
                            .putExtra("subscriptionStatus",this@ChapterAdapter.subscriptionStatus)
                            .putExtra("pos",i)
                    )
                }else{
                    Toast.makeText(ctx, "Subscribe to unlock the feature", Toast.LENGTH_SHORT).show()
                }
            })
        }
        }

    }


    /**
     * One row per chapter, whatever each chapter's topics contain.
     */
    override fun getItemCount(): Int {
        return chapterList.size
    }
}
