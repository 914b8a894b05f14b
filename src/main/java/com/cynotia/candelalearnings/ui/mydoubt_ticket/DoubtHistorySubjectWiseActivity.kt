/*
 * Shows one subject's doubt history or live-assistance history in a single list, chosen by a radio
 * group, and lets the user raise a new doubt or ask for live assistance from a row. onCreate reads
 * the subject from intent extras, loads the matching list, and wires up refresh, tab and scroll
 * listeners. getDoubtDetail and getLiveAssistanceDetail each observe a view-model LiveData, refill
 * the shared subjectDataList and set a new DoubtHistoryChapterAdapter in mode 1 or 2. Row
 * callbacks open raiseADoubtPopup or confirmPopUp, which send requests with subjectId and show
 * successPopUp on success.
 */
package com.cynotia.candelalearnings.ui.mydoubt_ticket

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.DoubtSubjectBean
import com.cynotia.candelalearnings.data.model.DoubtTicketBean
import com.cynotia.candelalearnings.data.model.DoubtsItem
import com.cynotia.candelalearnings.data.model.TopicItem
import com.cynotia.candelalearnings.databinding.ActivityDoubtHistorySubjectWiseBinding
import com.cynotia.candelalearnings.ui.mydoubt_ticket.adapter.DoubtHistoryChapterAdapter
import com.cynotia.candelalearnings.ui.util.Util

class DoubtHistorySubjectWiseActivity : AppCompatActivity() {
    lateinit var binding: ActivityDoubtHistorySubjectWiseBinding
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Holds the deserialized "subject" extra; only its subjectId and subjectName are read.
     */
    private var subject: DoubtTicketBean? = null
    /**
     * Every view-model call passes this value, so it must be set from an extra before any load; it
     * stays null when neither extra is present.
     */
    private var subjectId: Int? = null
    /**
     * A single list instance is shared by both tabs and handed to each new adapter, so it is
     * changed only on a successful, non-empty load.
     */
    private var subjectDataList: ArrayList<DoubtSubjectBean> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoubtHistorySubjectWiseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When both extras are present, both blocks run: the "subjectId" value replaces the one
        // from the bean and the title is blanked.
        if (intent.hasExtra("subject")) {
            subject = intent.getSerializableExtra("subject") as DoubtTicketBean?
            subjectId = subject?.subjectId
            binding.toolbar.title.text = subject?.subjectName
            getDoubtDetail()
        }
        if (intent.hasExtra("subjectId")) {
            // hasExtra has already been checked, so the default of 0 is returned only when the
            // stored value is not an Int.
            subjectId = intent.getIntExtra("subjectId", 0)
            binding.toolbar.title.text = ""
            // Only the presence of "type" matters, not its value. The button is checked before the
            // tab listener below is attached, so that listener does not fire here and only the
            // explicit call loads data.
            if (intent.hasExtra("type")) {
                binding.btnAssistance.isChecked = true
                getLiveAssistanceDetail()
            } else {
                getDoubtDetail()
            }
        }


        // Reloads whichever tab is checked. If no button is checked, neither branch matches and no
        // request runs.
        binding.refresh.setOnRefreshListener {
            when (val checkedRadioButtonId: Int = binding.tabLayout2.checkedRadioButtonId) {
                R.id.btnAssistance -> {
                    getLiveAssistanceDetail()
                }

                R.id.btnDoubt -> {
                    getDoubtDetail()
                }
            }
        }
        binding.tabLayout2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                (R.id.btnAssistance) -> {
                    getLiveAssistanceDetail()
                }

                (R.id.btnDoubt) -> {
                    getDoubtDetail()
                }
            }

        }

        // Pull-to-refresh only while the list is scrolled to the top
        binding.recyclerParent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // An empty list counts as being at the top, so refresh stays enabled. If the first
                // attached child's top is -12 (partly scrolled off), refresh turns off; at 0 it
                // turns back on.
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                    0
                ).top
                binding.refresh.isEnabled = topRowVerticalPosition >= 0
            }
        })

        binding.toolbar.back.setOnClickListener {
            this.onBackPressed()
        }
    }

    /**
     * On Error, only the spinner stops and the rows already shown stay. On Success with null or
     * empty data, the list is hidden and the empty layout is shown, but subjectDataList keeps its
     * old rows.
     */
    private fun getDoubtDetail() {
        viewModel.doubtbysubject(this, subjectId).observe(this@DoubtHistorySubjectWiseActivity) {
            when (it) {
                is NetworkCall.Error -> {
                    if (binding.refresh.isRefreshing) {
                        binding.refresh.isRefreshing = false
                    }
                }
                is NetworkCall.Success -> {
                    if (binding.refresh.isRefreshing) {
                        binding.refresh.isRefreshing = false
                    }
                    // The null check has to come first because isNotEmpty cannot be called on null
                    // data.
                    if (it.response.data != null && it.response.data.isNotEmpty()) {
                        binding.recyclerParent.visibility = View.VISIBLE
                        binding.layEmpty.visibility = View.GONE
                        // The adapter holds this same list, so it is emptied only here, right before
                        // a new adapter takes it; the other tab's rows do not mix in.
                        subjectDataList.clear()
                        subjectDataList.addAll(it.response.data)
                        // Mode 1 marks the rows as doubts. In the callback, type 1 opens the doubt
                        // form for that chapter, topic and doubt; any other type opens the
                        // live-assistance confirmation for the topic id.
                        binding.recyclerParent.adapter =
                            DoubtHistoryChapterAdapter(subjectDataList, 1) { chapterId, topicItem, doubt, type ->
                                if (type == 1) {
                                    raiseADoubtPopup(chapterId, topicItem, doubt)
                                } else {
                                    confirmPopUp(topicItem?.id)
                                }

                            }
                    } else {
                        binding.recyclerParent.visibility = View.GONE
                        binding.layEmpty.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Works the same way as getDoubtDetail but uses the live-assistance endpoint and adapter mode
     * 2. It writes into the same subjectDataList.
     */
    private fun getLiveAssistanceDetail() {
        viewModel.getLiveAssistanceList(this, subjectId).observe(this) {
            when (it) {
                is NetworkCall.Error -> {
                    if (binding.refresh.isRefreshing) {
                        binding.refresh.isRefreshing = false
                    }
                }
                is NetworkCall.Success -> {
                    if (binding.refresh.isRefreshing) {
                        binding.refresh.isRefreshing = false
                    }
                    if (it.response.data != null && it.response.data.isNotEmpty()) {
                        binding.recyclerParent.visibility = View.VISIBLE
                        binding.layEmpty.visibility = View.GONE
                        subjectDataList.clear()
                        subjectDataList.addAll(it.response.data)
                        binding.recyclerParent.adapter =
                            DoubtHistoryChapterAdapter(subjectDataList, 2) { chapterId, topicItem, doubt, type ->
                                if (type == 1) {
                                    raiseADoubtPopup(chapterId, topicItem, doubt)
                                } else {
                                    confirmPopUp(topicItem?.id)
                                }
                            }
                    } else {
                        binding.recyclerParent.visibility = View.GONE
                        binding.layEmpty.visibility = View.VISIBLE
                    }

                }
            }
        }
    }

     /**
      * Shows a dialog that cannot be cancelled, so it closes only through the close icon, the
      * request link, or a successful submit. A null topic or doubt passes null ids to the view
      * model.
      */
     fun raiseADoubtPopup(chapterId: Int?, topicItem: TopicItem?, doubt: DoubtsItem?) {
        val mDialogView =
            LayoutInflater.from(this).inflate(R.layout.raiseadoubt_popup_layout, null)
        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(this).setView(mDialogView)
        //show dialog
        val mAlertDialog = mBuilder.show()
        mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mAlertDialog.setCancelable(false)
        val submitTv = mDialogView.findViewById<TextView>(R.id.submitTv)
        val requestTv = mDialogView.findViewById<TextView>(R.id.requestTv)
        val doubtText  = mDialogView.findViewById<EditText>(R.id.editTextText)
        val btClose  = mDialogView.findViewById<ImageView>(R.id.imageView17)
        // The live-assistance link is shown only when the topic's flag equals 1. A null topic
        // hides it.
        requestTv.visibility =
            if (topicItem?.isLiveassistance == 1) View.VISIBLE else View.GONE
        // Assigning the array replaces any input filters the EditText already had with the emoji
        // filter.
        doubtText.filters = Util.EmojiFilter.getFilter()
        submitTv.setOnClickListener {
            // The blank check uses trimmed text but the untrimmed text is sent, so "  why? "
            // passes and goes out with its spaces, while "   " shows the error.
            if (doubtText.text.toString().trim().isNotEmpty()) {
                viewModel.submitDoubt(
                    this,
                    doubtText.text.toString(),
                    subjectId,
                    chapterId,
                    topicItem?.id,
                    doubt?.id,
                    1
                ).observe(this@DoubtHistorySubjectWiseActivity) {
                    // On Error the dialog stays open with the typed text, so the user can retry
                    // after the toast.
                    when (it) {
                        is NetworkCall.Error -> {
                            Toast.makeText(this, it.exception, Toast.LENGTH_SHORT).show()
                        }
                        is NetworkCall.Success -> {
                            mAlertDialog.dismiss()
                            successPopUp("doubt")
                            // Reloads the doubt list after a successful submit.
                            getDoubtDetail()
                        }
                    }
                }
            } else {
                doubtText.error = "this is field is mandatory"
            }
        }

        btClose.setOnClickListener {
            mAlertDialog.dismiss()
        }


        // Opens the confirmation for the same topic and then closes this form, so the confirmation
        // replaces it on screen.
        requestTv.setOnClickListener {
            confirmPopUp(topicItem?.id)
            mAlertDialog.dismiss()
        }
    }

    /**
     * topicId can be null when the row had no topic. It is sent to liveAssistance along with the
     * activity-wide subjectId.
     */
    fun confirmPopUp(topicId: Int?) {
        val mDialogView =
            LayoutInflater.from(this).inflate(R.layout.layout_confirm_popup, null)
        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(this).setView(mDialogView)
        //show dialog
        val mAlertDialog = mBuilder.show()
        mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mAlertDialog.setCancelable(false)
        val close = mDialogView.findViewById<ImageView>(R.id.imageView17)
        val yes = mDialogView.findViewById<TextView>(R.id.btnYes)
        val no = mDialogView.findViewById<TextView>(R.id.btnNo)
        close.setOnClickListener {
            mAlertDialog.dismiss()
        }
        yes.setOnClickListener {
            // The dialog closes before the request, and an error shows its message in a toast.
            mAlertDialog.dismiss()
            viewModel.liveAssistance(this@DoubtHistorySubjectWiseActivity, subjectId, topicId)
                .observe(this@DoubtHistorySubjectWiseActivity) {
                    when (it) {
                        is NetworkCall.Error -> {
                            Toast.makeText(this, it.exception, Toast.LENGTH_SHORT).show()
                        }
                        is NetworkCall.Success -> {
                            // On success the list is not reloaded; only the success dialog
                            // appears.
                            successPopUp("assistance")
                        }

                    }
                }
        }
        no.setOnClickListener {
            mAlertDialog.dismiss()
        }
    }

    /**
     * Any value other than "doubt" gets the live-assistance text and keeps the image from the
     * layout, because only the "doubt" branch sets an image.
     */
    private fun successPopUp(from: String) {
        val mDialogView =
            LayoutInflater.from(this).inflate(R.layout.layout_success_popup, null)
        //AlertDialogBuilder
        val mBuilder = AlertDialog.Builder(this).setView(mDialogView)
        val close = mDialogView.findViewById<ImageView>(R.id.imageView17)
        //show dialog
        val mAlertDialog = mBuilder.show()
        mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val image = mDialogView.findViewById<ImageView>(R.id.iv1)
        val title = mDialogView.findViewById<TextView>(R.id.tv1)
        val description = mDialogView.findViewById<TextView>(R.id.requestTv)

        if(from == "doubt"){
            title.setText("Success!")
            description.setText("You have successfully submitted your doubt ticket. Your tutor will get in touch with soon.")
            image.setImageDrawable(resources.getDrawable(R.drawable.ic_doubtposted_success_img))
        }else{
            title.setText("Successfully Submitted!")
            description.setText("Your request for Live Assistance has been successfully submitted. Your tutor will connect with you soon.")
        }

        // This is set after show(), so back presses and outside touches are ignored and the dialog
        // closes only through the close icon.
        mAlertDialog.setCancelable(false)
        close.setOnClickListener {
            mAlertDialog.dismiss()
        }
    }


}
