/*
 * Inflates the view binding and wires three click listeners: back finishes the activity, while
 * submit and skip each start DashboardActivity with the same explicit intent.
 */
package com.cynotia.candelalearnings.ui.Referance_code_activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.databinding.ActivityReferanceCodeBinding
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity

class ReferanceCodeActivity : AppCompatActivity() {

    lateinit var binding: ActivityReferanceCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferanceCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }

        // Neither submit nor skip reads any input or calls finish(), so this activity stays
        // beneath the dashboard on the back stack.
        binding.submit.setOnClickListener {
            startActivity(Intent(this, DashboardActivity::class.java))
        }

        binding.textSkip.setOnClickListener {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }
}
