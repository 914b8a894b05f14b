/*
 * Shows the subscriptions screen: it inflates the view binding, titles the toolbar "My
 * Subscriptions", and makes the toolbar's back control behave like a system back press.
 */
package com.cynotia.candelalearnings.ui.my_subscription

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.databinding.ActivityMySubscriptionBinding

class MySubscriptionActivity : AppCompatActivity() {
    lateinit var binding: ActivityMySubscriptionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.back.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.title.text = "My Subscriptions"

    }
}
