/*
 * Collects a reason for closing the account. Pressing confirm with a blank reason shows a prompt
 * toast; otherwise it shows a success toast and the screen closes.
 */
package com.jalvenia.ght.activity

import android.os.Bundle
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityUnsubscribeBinding

class UnsubscribeActivity : BaseActivity() {
    private var binding: ActivityUnsubscribeBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnsubscribeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.let {
            back(it.toolbar)
            // The click parameter is named _ so that it inside still refers to the binding;
            // whitespace-only text counts as blank.
            it.confirm.setOnClickListener { _ ->
                if (it.firstTv.text.toString().isBlank()) {
                    showToast("请输入注销账号原因")
                } else {
                    showToast("提交成功")
                    finish()
                }
            }
        }
    }
}
