/*
 * Logs a user in with a phone number and an SMS code. The user accepts an agreement, requests a
 * code, then submits the phone and code. Both requests go through OKHttpUtils.post, whose callback
 * supplies apic and a request that is enqueued with a MyCallback. The loading indicator is shown
 * before each request and hidden in every success and failure branch. A successful code request
 * starts getCount's 60-second countdown on the SMS button, and a successful login stores the
 * member id and phone, then closes the screen.
 */
package com.jalvenia.ght.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.WebActivity
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityLoginBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.room.SharedPreferencesUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity() {
    private var binding: ActivityLoginBinding? = null
    /**
     * Starts false, so the confirm button rejects every attempt until the user toggles the
     * agreement on.
     */
    private var isAgree = false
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
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
        // Both link buttons open WebActivity with the page address under the "url" extra; the
        // second one reads that address from a string resource.
        binding?.loginAgreementBtn3?.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", "http://api.app.example/App/agreement/privacy/"))
        }
        binding?.loginServer?.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", resources.getString(R.string.server)))
        }
        binding?.loginAgreementBtn?.setOnClickListener {
            onClickAgreement()
        }
        binding?.loginAgreementBtn2?.setOnClickListener {
            onClickAgreement()
        }
        // The checks run in order: agreement, then phone, then code. The first check that fails
        // shows its toast, and nothing is sent.
        binding?.confirmButton?.setOnClickListener {
            if (!isAgree) {
                showToast("请先同意协议")
                return@setOnClickListener
            }
            if (binding?.telNo?.text.toString().isBlank()) {
                showToast("请输入手机号")
                return@setOnClickListener
            }
            if (binding?.smsEt?.text.toString().isBlank()) {
                showToast("请输入验证码")
                return@setOnClickListener
            }
            showLoading(true)
            OKHttpUtils.post(
                true,
                arrayOf(
                    "phone" to binding?.telNo?.text.toString(),
                    "code" to binding?.smsEt?.text.toString()
                )
            ) { apic, request ->
                apic?.login(request)?.enqueue(object : MyCallback<LoginCode>(LoginCode::class.java) {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(t: LoginCode?) {
                        showLoading(false)
                        // Null fields in the response are stored as empty strings instead of
                        // failing. finish then returns to the previous screen.
                        SharedPreferencesUtils.login(
                            this@LoginActivity,
                            t?.memberid ?: "",
                            t?.phone ?: ""
                        )
                        finish()
                    }

                    override fun onSuccessArray(t: MutableList<LoginCode>?) {
                    }

                    override fun onFailed(message: String) {
                        showLoading(false)
                        showToast(message)
                    }
                })
            }
        }
        // Requesting a code needs only a phone number; the agreement flag is not checked here.
        binding?.smsBtn?.setOnClickListener {
            if (binding?.telNo?.text.toString().isBlank()) {
                showToast("请输入手机号")
                return@setOnClickListener
            }
            showLoading(true)
            OKHttpUtils.post(
                true,
                arrayOf(
                    "phone" to binding?.telNo?.text.toString()
                )
            ) { apic, request ->
                apic?.sendMsg(request)?.enqueue(object : MyCallback<String>(String::class.java) {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(t: String?) {
                        showLoading(false)
                        showToast("验证码获取成功")
                        // The countdown starts only after the send succeeds, so a failed send
                        // leaves the button usable.
                        binding?.smsBtn?.let {
                            getCount(it) {
                            }
                        }
                    }

                    override fun onSuccessArray(t: MutableList<String>?) {
                    }

                    override fun onFailed(message: String) {
                        showLoading(false)
                        disposable?.dispose()
                        showToast(message)
                    }
                })
            }
        }
    }
    data class LoginCode(val memberid: String?, val phone: String?)
    var disposable: Disposable? = null
    /**
     * Disables the button and counts down on the main thread, then re-enables it and calls
     * finished. interval emits 0 to 59 under take(60), and map turns those into 60 down to 1, so
     * the label reads 60s, 59s … 1s before onComplete runs.
     */
    fun getCount(getSMS: TextView, finished: () -> Unit) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .map { t -> 60 - t }
            .doOnSubscribe {
                // Runs before the first tick, so the button cannot be pressed again while the
                // first value is pending.
                getSMS.isEnabled = false
                getSMS.setTextColor(Color.GRAY)
                getSMS.text = "60s"
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnDispose() {
                getSMS.isEnabled = true
                getSMS.setTextColor(resources.getColor(R.color.main_color))
                getSMS.text = "重新获取验证码"
                finished()
            }
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Passes the subscription to addDisposable from BaseActivity. Disposing it
                    // there triggers the doOnDispose restore.
                    addDisposable(d)
                }
                @SuppressLint("SetTextI18n")
                override fun onNext(secondsLeft: Long) {
                    getSMS.text = "${secondsLeft}s"
                }

                // Repeats the restore from doOnDispose, because that block does not run on normal
                // completion.
                override fun onComplete() {
                    getSMS.isEnabled = true
                    getSMS.setTextColor(resources.getColor(R.color.main_color))
                    getSMS.text = "重新获取验证码"
                    finished()
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
