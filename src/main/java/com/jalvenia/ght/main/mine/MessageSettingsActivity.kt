/*
 * Shows a switch for targeted push notifications, taking its starting state from
 * SharedPreferencesUtils and saving each toggle back there with a toast.
 */
package com.jalvenia.ght.main.mine

import android.os.Bundle
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityMessageSettingsBinding
import com.jalvenia.ght.room.SharedPreferencesUtils

class MessageSettingsActivity : BaseActivity() {
    private var binding: ActivityMessageSettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageSettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.apply {
            // The saved state is set before the listener below is attached, so opening the screen
            // neither fires a toast nor rewrites the stored value.
            back(toolbar)
            //根据选择情况初始化switch
            tuisong.isChecked = SharedPreferencesUtils.isChecked(this@MessageSettingsActivity)
            //选择监听
            tuisong.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    showToast("已开启定向推送")
                    // Saving each change lets the next opening of this screen start the switch in
                    // the same position.
                    SharedPreferencesUtils.check(this@MessageSettingsActivity,true)
                } else {
                    showToast("已关闭定向推送")
                    SharedPreferencesUtils.check(this@MessageSettingsActivity,false)
                }
            }
        }
    }
}
