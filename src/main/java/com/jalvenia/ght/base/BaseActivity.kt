/*
 * Supplies a shared open base for activities: onCreate registers the activity with MyApp and
 * builds one LoadingDialog, which showLoading later opens or closes on the UI thread. RxJava
 * disposables collected through addDisposable are disposed in onDestroy before the superclass
 * runs. Helpers cover toasts, toolbar back handling, keyboard hiding and a transparent status bar
 * with light or dark icons. Subclasses must let super.onCreate run before calling showLoading,
 * otherwise the dialog is still null and the call does nothing.
 */
package com.jalvenia.ght.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import com.jalvenia.ght.MyApp
import com.jalvenia.ght.utils.BrandUtils
import com.jalvenia.ght.utils.ToastUtils
import com.jalvenia.ght.widget.CustomToolbar

import io.reactivex.disposables.Disposable

open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    fun showToast(content: String?) {
        // Null, empty or whitespace-only text is dropped, so no empty toast is shown.
        if (!content.isNullOrBlank()) {
            ToastUtils.showToast(content)
        }
    }

    /**
     * May hold nulls and is never cleared, so every entry stays until onDestroy walks the list.
     */
    private val disposables = ArrayList<Disposable?>()
    fun addDisposable(disposable: Disposable?) {
        disposables.add(disposable)
    }

    open fun showLoading(show: Boolean) {
        // On the main thread runOnUiThread runs the block at once, so show or close failures are
        // caught here; from other threads it only posts the block, and later failures escape this
        // try.
        try {
            if (show) {
                runOnUiThread {
                    loadingDialog?.show()
                }
            } else {
                runOnUiThread {
                    loadingDialog?.close()
                }
            }
        }catch (e:Exception){
            showToast("加载中，请稍后")
        }

    }

    override fun onDestroy() {
        // Skips null and already disposed entries; disposal happens before super.onDestroy, while
        // the activity still exists.
        disposables.forEach {
            if (it != null && !it.isDisposed) {
                it.dispose()
            }
        }
        super.onDestroy()
    }

    /**
     * 根据需求判断状态栏字体色 是白还是黑
     * 这个是针对在全通明状态栏时使用
     * @param needBlack 需要黑色字体
     */
    fun statusbar(needBlack: Boolean) {
        val window = window
        // The Flyme check runs first, so on those devices the version branches below are never
        // used.
        if (BrandUtils.isFlyme()) {//兼容魅族
            val c: Class<out Window?> = window.javaClass
            try {
                // Reads the dark-mode flag by reflection and passes it as the mask to
                // setExtraFlags, with the flag as value to set it or 0 to clear it; any missing
                // class, field or method is only printed.
                var clazz = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                val darkFlag = field.getInt(clazz)
                val meizuFlags = c.getMethod("setExtraFlags", Int::class.java, Int::class.java)
                meizuFlags.invoke(window, if (needBlack) darkFlag else 0, darkFlag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        ) {//5.0-6.0
            // Only API 21 and 22 reach this branch; needBlack is ignored, the bar becomes
            // translucent and content is laid out under it.
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android 6.0 以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            // Assigns rather than adds, so the final visibility is exactly LIGHT_STATUS_BAR plus
            // LAYOUT_FULLSCREEN, giving dark icons on the transparent bar.
            if (needBlack) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    //设置bar高度
    fun setHeight(statusBar: View) {
        val layoutParams = statusBar.layoutParams
        // The view must already have layout params; its height becomes the status bar height in
        // pixels.
        layoutParams.height = statusBarHeight
        statusBar.layoutParams = layoutParams
    }

    //获取bar高度
    val statusBarHeight: Int
        get() {
            // getIdentifier returns 0 when the platform has no such dimen, and
            // getDimensionPixelSize then throws.
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getInstance().addActivity(this)
        // Built once per creation and reused by every later showLoading call.
        loadingDialog = LoadingDialog(this)
            .setSuccessText("加载中")
            .setInterceptBack(true)
    }

    fun back(toolbar: CustomToolbar?){
        // With a null toolbar or back button no listener is set, and setSupportActionBar receives
        // null.
        toolbar?.backBtn?.setOnClickListener {
            finish()
        }
        setSupportActionBar(toolbar?.toolbar)
    }
    fun hideKeyboard() {
        try {
            // 隐藏软键盘
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides only when the input method is active and a focused view with a window token
            // exists; any exception is swallowed.
            if (imm.isActive && currentFocus != null) {
                if (currentFocus?.windowToken != null) {
                    imm.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Same wiring as back(toolbar), but the button runs the caller's callback instead of
     * finishing.
     */
    fun back(toolbar: CustomToolbar?, onBackPressed: () -> Unit){
        toolbar?.backBtn?.setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar?.toolbar)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The Up button finishes the activity, yet the result still comes from super, so other
            // items keep their default handling.
            android.R.id.home->finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
