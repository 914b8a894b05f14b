/*
 * Shows a list of activity steps. onCreate inflates the binding, then getActivities observes
 * MainViewModel.ignitoApi. On a Success whose errorcode is the string "0", it attaches an
 * ActivityStepsAdapter built from the response data to recActivity. Other results and error codes
 * leave the list unchanged.
 */
package com.cynotia.candelalearnings.ui.activities

import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.databinding.ActivityActivitiesBinding
import com.cynotia.candelalearnings.ui.activities.adapters.ActivityStepsAdapter

class ActivitiesActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var childCount: Int = 2
    }

    lateinit var binding: ActivityActivitiesBinding

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getActivities()

        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Converts dp to pixels using the screen density, so 8 dp on a density-2.0 display gives 16f.
     */
    private fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), resources.displayMetrics
        )
    }

    fun getActivities() {
        viewModel.ignitoApi(this, true).observe(this) {
            when (it) {
                is NetworkCall.Success -> {

                    val activityModal = it.response
                    if (activityModal.errorcode == "0") {
                        // If data is null, let returns null and the RecyclerView is left with no
                        // adapter.
                        binding.recActivity.adapter =
                            activityModal.data?.let { it1 -> ActivityStepsAdapter(it1) }
                    }
                }

                else -> Unit
            }
        }
    }
}
