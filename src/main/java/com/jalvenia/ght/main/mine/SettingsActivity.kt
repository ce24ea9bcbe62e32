/*
 * Builds a settings screen from a view binding and shows the logout and unsubscribe rows only when
 * SharedPreferencesUtils reports a logged-in user. Each row click either opens another activity,
 * copies a fixed string to the clipboard and shows a toast, or logs out. Logging out clears state
 * through SharedPreferencesUtils and finishes with a result intent carrying a logout flag, so the
 * launching screen decides what happens next. The version label is read from the package manager
 * once, at creation.
 */
package com.jalvenia.ght.main.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.jalvenia.ght.R
import com.jalvenia.ght.WebActivity
import com.jalvenia.ght.activity.UnsubscribeActivity
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivitySettingsBinding
import com.jalvenia.ght.room.SharedPreferencesUtils

class SettingsActivity : BaseActivity() {

    private var binding: ActivitySettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        statusbar(true)
        // Shadows the nullable property with a non-null local, so the click lambdas below can use
        // it without repeated !! checks.
        val binding = binding!!
        back(binding.toolbar)
        // Visibility is decided once in onCreate, so a login change while this screen stays open
        // does not update these rows.
        if (SharedPreferencesUtils.isLogin(this@SettingsActivity)) {
            binding.logout.visibility = View.VISIBLE
            binding.unsubscribe.visibility = View.VISIBLE
        } else {
            binding.logout.visibility = View.GONE
            binding.unsubscribe.visibility = View.GONE
        }
        binding.message.setOnClickListener { startActivity(Intent(this, MessageSettingsActivity::class.java)) }
        binding.cs.setOnClickListener {
            setClipboard("example_service")
            showToast("复制成功")
        }
        binding.copy.setOnClickListener {
            setClipboard("example_account")
            showToast("复制成功")
        }
        binding.version.text = "V " + version
        binding.privacy.setOnClickListener { startActivity(Intent(this, WebActivity::class.java).putExtra("url", "http://api.company.example/App/agreement/privacy/")) }
        binding.server.setOnClickListener { startActivity(Intent(this, WebActivity::class.java).putExtra("url", resources.getString(R.string.server))) }
        binding.logout.setOnClickListener {
            SharedPreferencesUtils.logout(this)
            // The result code is RESULT_CANCELED, so the caller has to check the "logout" extra
            // rather than the code to detect a logout.
            setResult(RESULT_CANCELED, Intent().putExtra("logout", true))
            finish()
        }
        binding.unsubscribe.setOnClickListener { startActivity(Intent(this, UnsubscribeActivity::class.java)) }
    }

    /**
     * Replaces the system primary clip with a plain-text clip; the label is only metadata and is
     * not what gets pasted.
     */
    private fun setClipboard(copyStr: String) {
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("Label", copyStr))
    }

    /**
     * Returns versionName from this package's own PackageInfo, or an empty string if the lookup
     * throws NameNotFoundException; the type is nullable because versionName itself may be null.
     */
    private val version: String?
        get() {
            val packageManager = packageManager
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return if (packageInfo != null) packageInfo.versionName else ""
        }
}
