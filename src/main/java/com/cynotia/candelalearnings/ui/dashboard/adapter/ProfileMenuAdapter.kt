/*
 * Shows profile menu entries as text rows and reports the tapped entry's id to the caller's
 * onClick, which decides what the entry does. Only the entry with id 9 gets a start drawable.
 */
package com.cynotia.candelalearnings.ui.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.databinding.LayoutMenuItemsBinding
import com.cynotia.candelalearnings.ui.dashboard.MenuItemList

class ProfileMenuAdapter(
    var context: Context,
    var dataItems: List<MenuItemList>,
    var onClick: (id: Int) -> Unit
) : RecyclerView.Adapter<ProfileMenuAdapter.ViewHolder>() {

    class ViewHolder(var binding: LayoutMenuItemsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutMenuItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.textView13.text = dataItems[position].itemName

        // Menu item with id 9 shows the logout icon
        if (dataItems[position].id == 9) {
            binding.textView13.setCompoundDrawablesWithIntrinsicBounds(R.drawable.logout, 0, 0, 0)
        } else {
            // Rows are recycled, so the icon must be cleared explicitly. Otherwise a row that once
            // showed logout could keep that icon for another entry.
            binding.textView13.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        holder.itemView.setOnClickListener {
            // The caller gets the entry's id, not its position, so reordering the menu does not
            // change what each id triggers.
            onClick.invoke(dataItems[position].id)
        }
    }

    override fun getItemCount(): Int {
        return dataItems.size
    }
}
