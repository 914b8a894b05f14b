/*
 * Lists the user's doubt tickets and reloads them from MainViewModel every time the screen
 * resumes. Results arrive as NetworkCall values, observed with this activity as lifecycle owner.
 * On success the contents of subjectItems are replaced and a new MyDoubtTicketsAdapter is set,
 * while an error only shows a toast.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.DoubtTicketBean
import com.cynotia.candelalearnings.databinding.ActivityMyDoubtTicketsBinding
import com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter.MyDoubtTicketsAdapter

class MyDoubtTicketsActivity : AppCompatActivity() {
    lateinit var binding: ActivityMyDoubtTicketsBinding
    private val viewModel by viewModels<MainViewModel>()
    /**
     * This is the backing list handed to the adapter built on success. It is cleared and refilled
     * in place rather than reassigned.
     */
    var subjectItems = ArrayList<DoubtTicketBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDoubtTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.back.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.title.text = "My Tickets"
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate refreshes the list whenever the user returns to
        // this screen.
        getDoubtList()
    }

    private fun getDoubtList() {
        viewModel.getDoubtTickets(this)
            .observe(this@MyDoubtTicketsActivity) { result ->
                when (result) {
                    is NetworkCall.Success -> {
                        // Emptied, and the adapter told, once an answer comes, so repeated resumes do
                        // not append the same tickets twice and a failed fetch keeps the list shown.
                        subjectItems.clear()
                        binding.recycler.adapter?.notifyDataSetChanged()
                        // A null or empty answer builds no new adapter. The recycler keeps
                        // whatever adapter it already had, after the list has been cleared.
                        if (result.response.data != null && result.response.data.isNotEmpty()) {
                            subjectItems.addAll(result.response.data)
                            binding.recycler.adapter = MyDoubtTicketsAdapter(subjectItems)
                        }
                        // The empty view appears only for a non-null empty list. A null data field
                        // hides it as well.
                        binding.layEmpty.visibility = if (result.response.data?.isEmpty() == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    }

                    is NetworkCall.Error -> {
                        Toast.makeText(this, result.exception, Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }
}
