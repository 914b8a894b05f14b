/*
 * Binds the answer options of one question into rows that show a label, the option text and an
 * optional image, and a zoom button passes that image to zoomClick. Each row's background depends
 * on from. In "retry" mode only the tapped row, tracked in last, is highlighted. Otherwise, once
 * userAns is set, rows are coloured by comparing userAns and answer with the row's 1-based option
 * number. Tapping a row records that number in ansId, marks the option selected, passes it to
 * onClick and rebinds every row so the highlight moves.
 */
package com.cynotia.candelalearnings.ui.textQuestions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.databinding.LayoutQuestionNumberBinding
import com.cynotia.candelalearnings.ui.textQuestions.fragment.TestQuestionFragment
import com.bumptech.glide.Glide

class TestQuestionAdapter(
    var list: ArrayList<TestQuestionFragment.OptionModel>,
    var from: String?,
    var onClick: ((TestQuestionFragment.OptionModel) -> Unit),
    var zoomClick: ((String?) -> Unit)
) :
    RecyclerView.Adapter<TestQuestionAdapter.ViewHolder>() {
    val optionLabels: ArrayList<String> = arrayListOf("a.", "b.", "c.", "d.")
    /**
     * Position of the most recently tapped row, starting at -1, so until the first click no row
     * gets the tapped highlight.
     */
    var last = -1

    class ViewHolder(val binding: LayoutQuestionNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutQuestionNumberBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        // Labels come from the four-item optionLabels, so a list of more than four options throws
        // when the fifth row binds.
        binding.textCount.text = optionLabels[position]
        binding.textQuest.text = list[position].optionName
        // Both visibilities depend on the same null check, so the zoom button appears only when
        // the option has an image.
        binding.imageQuestion.visibility =
            if (list[position].optionImage != null) View.VISIBLE else View.GONE
        binding.imageExpand.visibility =
            if (list[position].optionImage == null) View.GONE else View.VISIBLE
        Glide.with(context)
            .load(list[position].optionImage)
            .placeholder(R.drawable.img_placeholder)
            .into(binding.imageQuestion)

        binding.imageExpand.setOnClickListener {
            // Passes the option's optionImage value to zoomClick, which has a nullable String
            // parameter.
            zoomClick.invoke(list[position].optionImage)
        }
        // Kotlin's equals on a nullable String returns false for null, so a null from takes the
        // answer-highlighting branch below.
        if (from.equals("retry")) {
            if (last == position) {
                holder.binding.parentLay.background = AppCompatResources.getDrawable(
                    context, R.drawable.curved_bt_quest
                )
            } else {
                holder.binding.parentLay.background = AppCompatResources.getDrawable(
                    context, R.drawable.curved_quest_unselected
                )
            }
        }
        // highlight answer
        else {
            // Options are numbered from 1, so the row at position p is option p + 1 in every
            // comparison below.
            if (list[position].userAns != null) {
                // Correct answer: only the chosen row turns green. For example, with answer 2 and
                // userAns 2, position 1 is green and every other row is unselected.
                if (list[position].userAns == list[position].answer) {
                    if (list[position].userAns == position + 1) {
                        holder.binding.parentLay.background = AppCompatResources.getDrawable(
                            context, R.drawable.correct_green_backgrnd
                        )
                    } else {
                        holder.binding.parentLay.background = AppCompatResources.getDrawable(
                            context, R.drawable.curved_quest_unselected
                        )
                    }
                } else {
                    // A userAns of 0 matches no row, so only the correct option's row is marked,
                    // with curved_bt_quest instead of green.
                    if (list[position].userAns == 0) {
                        if (list[position].answer == (position + 1)) {
                            holder.binding.parentLay.background =
                                AppCompatResources.getDrawable(
                                    context, R.drawable.curved_bt_quest
                                )
                        } else {
                            holder.binding.parentLay.background = AppCompatResources.getDrawable(
                                context, R.drawable.curved_quest_unselected
                            )
                        }
                    } else {
                        // Wrong answer: for example, with answer 2 and userAns 3, position 1 is
                        // green, position 2 gets the wrong-answer background and the rest are
                        // unselected.
                        if (list[position].answer == (position + 1)) {
                            holder.binding.parentLay.background = AppCompatResources.getDrawable(
                                context, R.drawable.correct_green_backgrnd
                            )
                        } else {
                            if (list[position].userAns == (position + 1)) {
                                holder.binding.parentLay.background =
                                    AppCompatResources.getDrawable(
                                        context, R.drawable.wrong_answer_backgnd
                                    )
                            } else {
                                holder.binding.parentLay.background =
                                    AppCompatResources.getDrawable(
                                        context, R.drawable.curved_quest_unselected
                                    )
                            }
                        }
                    }
                }
            } else {
                // With no recorded answer, rows use the same tap highlight as retry mode.
                if (last == position) {
                    holder.binding.parentLay.background = AppCompatResources.getDrawable(
                        context, R.drawable.curved_bt_quest
                    )
                } else {
                    holder.binding.parentLay.background = AppCompatResources.getDrawable(
                        context, R.drawable.curved_quest_unselected
                    )
                }

            }
        }
        holder.itemView.setOnClickListener {
            last = position
            // Tapping position 0 stores ansId 1. selected is set only on the tapped option and is
            // not cleared on options tapped earlier.
            list[position].ansId = position + 1
            list[position].selected = true
            onClick.invoke(list[position])
            // Only last changed, so a full rebind is needed for the previously highlighted row to
            // go back to the unselected background.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = list.size

}
