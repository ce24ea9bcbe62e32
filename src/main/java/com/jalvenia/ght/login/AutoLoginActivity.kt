/*
 * Shows an entry screen where the user must switch on an agreement toggle before the other-phone
 * button opens LoginActivity. Both agreement buttons flip the same flag, which lives only in this
 * activity instance.
 */
package com.jalvenia.ght.login

import android.content.Intent
import android.os.Bundle
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityAutoLoginBinding

class AutoLoginActivity : BaseActivity() {
    private var isAgree = false
    private var binding: ActivityAutoLoginBinding? = null
    /**
     * Chooses the icon from the state before flipping, so an unchecked flag shows the selected
     * image and then becomes true.
     */
    private fun onClickAgreement() {
        if (isAgree) {
            binding?.loginAgreementIv?.setImageResource(R.mipmap.unchecke)
        } else {
            binding?.loginAgreementIv?.setImageResource(R.mipmap.select)
        }
        isAgree = !isAgree
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAutoLoginBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.loginAgreementBtn?.setOnClickListener {
            onClickAgreement()
        }
        binding?.loginAgreementBtn2?.setOnClickListener {
            onClickAgreement()
        }
        binding?.otherTel?.setOnClickListener {
            // Until the agreement is toggled on, this shows a toast and does not navigate.
            if (!isAgree) {
                showToast("请先同意协议")
                return@setOnClickListener
            }
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
}
