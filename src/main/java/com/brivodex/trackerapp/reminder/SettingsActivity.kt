/*
 * Shows a settings screen with a back button and two buttons that open the policy and terms
 * documents in an external viewer. initView inflates the lateinit binding, bindEvent attaches the
 * click handlers, and initData has nothing to load.
 */
package com.brivodex.trackerapp.reminder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brivodex.trackerapp.reminder.base.BaseAppActivity
import com.brivodex.trackerapp.reminder.databinding.ActivitySettingBinding
import com.brivodex.trackerapp.reminder.manager.ActivityStackManager

class SettingsActivity : BaseAppActivity() {

    private lateinit var binding: ActivitySettingBinding

    /**
     * These two strings are the addresses that the policy and terms buttons pass to the view
     * intent.
     */
    val policy = "https://docs.google.com/document/d/POLICY_DOCUMENT_ID/edit?usp=sharing"
    val terms = "https://docs.google.com/document/d/TERMS_DOCUMENT_ID/edit?usp=sharing"

    override fun initView() {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun bindEvent(savedInstanceState: Bundle?) {
        binding.ivReturn.setOnClickListener {
            ActivityStackManager.instances.finish()
        }
        binding.ivPolicy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The browsable category restricts the target to apps that accept links opened from a
            // browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(policy)
            startActivity(intent)
        }
        binding.ivTerms.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(terms)
            startActivity(intent)
        }
    }

    /**
     * Empty because the screen has no data to load; the override exists only to satisfy the base
     * class.
     */
    override fun initData() {

    }

}
