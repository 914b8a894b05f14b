/*
 * Shows a fixed list of NotificationBean items as rows with a title, a body, a reformatted date,
 * and either a remote picture or a bell icon. RecyclerView calls onCreateViewHolder to inflate a
 * row and onBindViewHolder to fill it. Taps are passed to onClick with the item at the row's
 * current position. The item count and binding both read dataList by index, so they agree only
 * while that list stays unchanged.
 */
package com.cynotia.candelalearnings.ui.notification.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.NotificationBean
import com.cynotia.candelalearnings.databinding.LayoutNotificationBinding
import com.cynotia.candelalearnings.ui.util.App
import com.cynotia.candelalearnings.ui.util.Util
import com.bumptech.glide.Glide

class NotificationAdapter(
    val dataList: List<NotificationBean>,
    var onClick: (NotificationBean) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Passing parent with attachToRoot false lets the row's XML layout params apply, while
        // RecyclerView itself attaches the view.
        val binding = LayoutNotificationBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        with(holder.binding) {
            title.text = dataList[position].title
            textView44.text = dataList[position].body
            // The stored date string goes to Util.dateFormat with two patterns: one with a full
            // month name and 24-hour clock, the other with a short month and a 12-hour clock with
            // AM/PM.
            date.text = Util.dateFormat(
                dataList[position].date,
                "dd-MMMM-yyyy HH:mm:ss",
                "dd-MMM-yyyy hh:mm a",
                0
            )
            // With an image, view8 is set transparent and the picture loads into imageView15.
            // Without one, view8 shows the bell icon and a reused row's picture is cleared.
            if (dataList[position].image != null) {
                view8.setImageResource(R.drawable.transparent)
                // The image value is appended to App.image_url, so it holds a path relative to
                // that base. The transparent placeholder keeps a recycled row's old picture from
                // showing while the new one loads.
                Glide.with(context)
                    .load(App.image_url + dataList[position].image)
                    .placeholder(R.drawable.transparent)
                    .into(imageView15)
            } else {
                view8.setImageResource(R.drawable.bell)
                Glide.with(context).clear(imageView15)
            }
        }

        // The position is read at tap time rather than taken from the bind call, so the callback
        // gets the row's current item even after rows shift.
        holder.itemView.setOnClickListener {
            onClick(dataList[holder.adapterPosition])
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(
        var binding: LayoutNotificationBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
