/*
 * Lists one card per subject with its name, icon, doubt and live assistance counts, and a
 * background colour taken from a fixed palette by position. Tapping a card opens
 * DoubtHistorySubjectWiseActivity with the subject's DoubtTicketBean under the extra "subject",
 * but only when subscriptionStatus is 1; otherwise a toast asks the user to subscribe.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.DoubtTicketBean
import com.cynotia.candelalearnings.databinding.LayoutSubjectTicketsBinding
import com.cynotia.candelalearnings.ui.mydoubt_ticket.DoubtHistorySubjectWiseActivity
import com.cynotia.candelalearnings.ui.util.App
import com.bumptech.glide.Glide

class MyDoubtTicketsAdapter(var dataItems: List<DoubtTicketBean>) :
    RecyclerView.Adapter<MyDoubtTicketsAdapter.ViewHolder>() {

    val colors=arrayListOf("#FFBB16","#BC9FFD","#08D4CD","#FD9B84","#8EDD4A","#4FB0DF")

    class ViewHolder(var binding: LayoutSubjectTicketsBinding):RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutSubjectTicketsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var context=holder.itemView.context

        holder.binding.apply {
            textView35.text=dataItems[position].subjectName
            // A null count reads as 0; for example, null gives "0 doubts" and 150 gives "99+
            // doubts". The live assistance label below follows the same rule.
            points.text= if (dataItems[position].doubtCount?:0>100) "99+ doubts" else (dataItems[position].doubtCount?:0).toString()+" doubts"
            liveAssistance.text= if (dataItems[position].assistanceCount?:0>100) "99+ live assistance" else (dataItems[position].assistanceCount?:0).toString()+" live assistance"
            // The icon path is appended to App.image_url, and the placeholder shows until Glide
            // finishes loading.
            Glide.with(context).load(App.image_url+dataItems[position].icon).placeholder(R.drawable.image_placeholder).into(imageView13)
            // background colours repeat when there are more subjects than colours
            if (dataItems.size  > colors.size) {
                colors.addAll(colors)
                // The list only ever holds repeats of the six colours, so position % colors.size
                // lands on the same colour as position % 6; for example, position 7 gets the
                // second colour.
                constrain.setBackgroundColor(Color.parseColor(colors[position % colors.size]))
            } else {
                // With no more subjects than colours, position is always a valid index here.
                constrain.setBackgroundColor(Color.parseColor(colors[position]))
            }

        }

        holder.itemView.setOnClickListener {

            // The listener reads the item at the position captured during this bind.
            if (dataItems[position].subscriptionStatus==1){

                context.startActivity(Intent(context,DoubtHistorySubjectWiseActivity::class.java).putExtra("subject",dataItems[position]))
            }else{
                Toast.makeText(context,"Subscribe to unlock the feature",Toast.LENGTH_SHORT).show()
            }


        }
    }

    override fun getItemCount(): Int {
      return dataItems.size
    }

}
