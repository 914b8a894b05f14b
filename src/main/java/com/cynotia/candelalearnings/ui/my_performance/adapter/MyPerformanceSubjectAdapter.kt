/*
 * Binds each SubjectItem to a row showing its name, points and test count. The icon is loaded from
 * App.image_url followed by the item's icon path. The background is the item's own colorCode when
 * it is set, otherwise a colour from the fixed palette chosen by position. Tapping a row opens
 * PerformanceGraphActivity with the subject's id as the "subjectId" extra.
 */
package com.cynotia.candelalearnings.ui.my_performance.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.SubjectItem
import com.cynotia.candelalearnings.databinding.LayoutSubjectPerformanceBinding
import com.cynotia.candelalearnings.ui.performance_graph.PerformanceGraphActivity
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide
import java.io.Serializable

class MyPerformanceSubjectAdapter(var dataItems: List<SubjectItem>) : RecyclerView.Adapter<MyPerformanceSubjectAdapter.ViewHolder>() {
    /**
     * A palette of six hex strings that Color.parseColor accepts, used only for items that have no
     * colorCode.
     */
    val colours= arrayListOf("#FFBB16","#BC9FFD","#08D4CD","#FD9B84","#8EDD4A","#4FB0DF")
    class ViewHolder(var binding: LayoutSubjectPerformanceBinding): RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutSubjectPerformanceBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context=holder.itemView.context
        val binding=holder.binding

        binding.apply {
            textView35.text=dataItems[position].name
            points.text="${dataItems[position].points} Points | ${dataItems[position].totalTest} Tests"

            Glide.with(context)
                .load(App.image_url+dataItems[position].icon)
                .placeholder(R.drawable.image_placeholder)
                .into(imageView13)

            // colorCode must be a string Color.parseColor can read, such as "#RRGGBB". Otherwise
            // parseColor throws IllegalArgumentException.
            if(dataItems[position].colorCode!=null) constrain.setBackgroundColor(Color.parseColor(dataItems[position].colorCode!!))
            else {
                // Repeat the colour palette when there are more subjects than colours
                if(dataItems.size>colours.size) {
                    // Example: with 6 colours, position 7 reads "#BC9FFD", the same colour as
                    // position 1.
                    constrain.setBackgroundColor(Color.parseColor(colours[position % colours.size]))
                }else  constrain.setBackgroundColor(Color.parseColor(colours[position]))
            }
        }

        // The id is cast to Serializable so that putExtra resolves to its Serializable overload.
        // The receiving screen reads it from the "subjectId" extra.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context,PerformanceGraphActivity::class.java).putExtra

                ("subjectId",dataItems[position].id as Serializable))
        }
    }

    override fun getItemCount(): Int {
        return dataItems.size
    }

}
