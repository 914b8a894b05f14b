/*
 * Shows the user's notifications, fetched again on every resume, lets a tap open a related screen,
 * and lets a left swipe delete an entry once the user confirms. onCreate sets up the swipe helper
 * and the toolbar. onResume calls notificationList, which empties dataList and observes the view
 * model's list result. A swipe stores the chosen entry in item and opens alert, whose OK button
 * deletes it by item's id and then drops it from dataList.
 */
package com.cynotia.candelalearnings.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.NotificationBean
import com.cynotia.candelalearnings.databinding.ActivityNotificationBinding
import com.cynotia.candelalearnings.ui.my_subscription.MySubscriptionListActivity
import com.cynotia.candelalearnings.ui.mydoubt_ticket.DoubtHistorySubjectWiseActivity
import com.cynotia.candelalearnings.ui.notification.adapter.NotificationAdapter
import com.cynotia.candelalearnings.ui.util.RecyclerItemTouchHelper
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own swipe listener: it hands itself to RecyclerItemTouchHelper in onCreate,
 * which calls onSwiped back.
 */
class NotificationActivity : AppCompatActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private val viewModel  by viewModels<MainViewModel>()
    private var adapter: NotificationAdapter? = null
    private var itemTouchHelperCallback: RecyclerItemTouchHelper? = null
    /**
     * Set by onSwiped before alert opens, because the delete request and the list removal both
     * read it, not the position.
     */
    var item: NotificationBean? = null
    /**
     * The one list every adapter is built over, so clearing or removing here must be followed by
     * an adapter notify.
     */
    val dataList = ArrayList<NotificationBean>()

    lateinit var binding: ActivityNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().post("not")

        // Zero drag directions and LEFT only, so rows can be swiped left but never dragged.
        itemTouchHelperCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback!!).attachToRecyclerView(binding.recycler)


        binding.toolbar.back.setOnClickListener {
            finish()
        }
        binding.toolbar.title.text = "Notifications"

    }

    override fun onResume() {
        super.onResume()
        notificationList()
    }


    private fun notificationList() {

        // Cleared before each fetch because onResume runs on every return to this screen; without
        // it, entries would be appended again. The shown adapter is told, so no stale row stays.
        dataList.clear()
        adapter?.notifyDataSetChanged()

        // Loading is ignored, and only Success and Error change the screen.
        viewModel.getNotificationList(this, true)
            .observe(this) {
                when (it) {
                    is NetworkCall.Loading -> {

                    }
                    is NetworkCall.Success -> {
                        val data = it.response.data
                        // A new adapter is made on each non-empty result, and it sends row taps to
                        // intentTo. An empty or null result leaves any old adapter over the
                        // just-cleared list.
                        if (!data.isNullOrEmpty()) {
                            dataList.addAll(data)
                            adapter = NotificationAdapter(dataList) {
                                intentTo(it)
                            }
                            binding.recycler.adapter = adapter
                        }

                        // Only non-null, empty data shows the empty layout: data = [] gives true
                        // and VISIBLE, while data = null gives null, which is not true, so GONE.
                        binding.layEmpty.visibility = if (data?.isEmpty() == true)
                            View.VISIBLE
                        else
                            View.GONE
                    }
                    is NetworkCall.Error -> {
                        binding.layEmpty.visibility = View.VISIBLE
                    }
                }
            }
    }

    internal fun intentTo(notification: NotificationBean) {
        // Types 2 and 5 open the subscription list, 4 opens doubt history with the entry's
        // subjectId, and any other type does nothing.
        when (notification.type) {
            2, 5 -> startActivity(Intent(this, MySubscriptionListActivity::class.java))

            //doubt
            4 -> startActivity(
                Intent(this, DoubtHistorySubjectWiseActivity::class.java).putExtra(
                    "subjectId",
                    notification.subjectId as Serializable?
                )
            )
        }
    }

    private fun alert(position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to delete this time?")
        builder.setCancelable(true)
        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->

            viewModel.deleteNotification(this, item?.id)
                .observe(this) {
                    when (it) {
                        is NetworkCall.Loading -> {

                        }
                        is NetworkCall.Success -> {
                            // The row is removed from dataList by the stored item, but the adapter
                            // is told the swiped position, so both must still point at the same
                            // row.
                            dataList.remove(item)
                            adapter?.notifyItemRemoved(position)
                            dialog.dismiss()
                        }
                        is NetworkCall.Error -> dialog.cancel()
                    }
                }


        }
        builder.setNegativeButton(getString(android.R.string.cancel)) { dialog, _ -> dialog.cancel() }
        // A cancelled delete (or a failed one) draws the swiped row again as it was.
        builder.setOnCancelListener { adapter?.notifyItemChanged(position) }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // The swipe position is used directly as an index into dataList.
        item = dataList[position]
        alert(position)
    }


}
