/*
 * Shows a web page whose address arrives in the launching intent, inside a WebView with a toolbar,
 * a loading indicator and a tappable error view. The two inner clients share the activity's
 * fields: the page client sets isError and isRedirect, which the error view and the toolbar's back
 * action read. When a page form asks for a file, the chrome client keeps the WebView's callback in
 * a field, checks file permission, then opens a video picker, an image picker or the system
 * document picker. Each picker answers through that stored callback, either directly or through
 * onActivityResult.
 */
package com.jalvenia.ght

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.yanzhenjie.album.Album
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityWebBinding
import com.jalvenia.ght.utils.PermissionUtils
import java.io.File

class WebActivity : BaseActivity() {

    private lateinit var setting: WebSettings
    /**
     * Callback from the older openFileChooser path; it takes a single Uri, or null on cancel.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Callback from onShowFileChooser; it takes an array of Uris, where null tells the WebView the
     * choice was cancelled.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Address to load; it stays empty when the intent carries no "url" extra.
     */
    private var url: String = ""
    /**
     * Set by main-frame load errors and cleared by onPageStarted, so onPageFinished knows whether
     * to hide the error view.
     */
    private var isError = false
    /**
     * Updated on each overridden navigation from Android N on; below that it keeps its last value,
     * false at first.
     */
    private var isRedirect = false
    private var binding: ActivityWebBinding? = null

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        showLoading(true)
        url = intent?.getStringExtra("url") ?: ""
        Log.d("web", url)
        binding?.apply {
            // The back action steps back through the WebView's history and closes the activity
            // only when there is no page left to go back to.
            back(toolbar, onBackPressed = {
                if (isRedirect) {
                    finish()
                }
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }

            })
            setting = webView.settings
            setting.javaScriptEnabled = true
            setting.domStorageEnabled = true
            setting.setLoadWithOverviewMode(true)
            setting.displayZoomControls = false
            setting.allowFileAccess = true
            setting.cacheMode = WebSettings.LOAD_DEFAULT
            setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            setting.useWideViewPort = true
            setting.loadWithOverviewMode = true
            // Both clients are inner classes, so they can change the activity's binding and flags
            // directly.
            webView.webViewClient = MyWebViewClient()
            webView.webChromeClient = MyWebChromeClient()

        }
        // A tap reloads the page. onPageStarted clears isError, and onPageFinished then hides the
        // view again if the reload succeeds.
        binding?.errorView?.setOnClickListener {
            binding?.webView?.reload()
        }

        binding?.webView?.loadUrl(url)

    }

    override fun onResume() {
        super.onResume()
        setting.javaScriptEnabled = true
    }

    override fun onDestroy() {
        // Loading a blank page first stops the current page's content before the WebView is
        // destroyed, and both happen before super.onDestroy.
        binding?.webView?.loadUrl("about:blank")
        binding?.webView?.destroy()
        super.onDestroy()
    }

    // The document picker's answer: the picked file, or null when it was cancelled.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 is the request code used by the document-picker branch of openFileChooser, so other
        // results are ignored here.
        if (requestCode != 1234) return
        val uri = if (resultCode == RESULT_OK) data?.data else null
        uploadMessage?.onReceiveValue(uri)
        // An empty pick becomes a null array, not an empty one, which the WebView treats as a
        // cancelled choice.
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
    }

    inner class MyWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                isRedirect = request?.isRedirect ?: false
            }
            // The super call returns false, so the WebView still loads every URL itself; this
            // override only records whether it was a redirect.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            // Never load pages whose certificate failed validation
            handler?.cancel()
        }

        @Suppress("OverridingDeprecatedMember")
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // From Android M on, the request-based overload below handles errors, so this one
            // returns at once and the view is not updated twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return
            // An error whose description has the "net::" prefix shows the error view; any other
            // error hides it.
            isError = description!!.contains("net::")
            if (isError) {
                binding?.errorView?.visibility = View.VISIBLE
            } else {
                binding?.errorView?.visibility = View.GONE
            }
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            Log.d("5158error", error?.description!!.toString())
            // Only main-frame failures change the error view, so a failed image or script inside a
            // page that loaded does not cover it.
            if (request?.isForMainFrame()!!) {
                // 在这里显示自定义错误页
                isError = error?.description?.contains("net::") ?: false
                if (isError) {
                    binding?.errorView?.visibility = View.VISIBLE
                } else {
                    binding?.errorView?.visibility = View.GONE
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            isError = false
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            showLoading(false)
            // A load that ended without a main-frame error (e.g. a reload from the error view)
            // hides the error view again.
            if (!isError) binding?.errorView?.visibility = View.GONE
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title leaves the toolbar text as it was.
            title?.let { binding?.toolbar?.setToolbarTitle(it) }
        }

        //表单的上传文件操作
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
            Log.e("WangJ", "运行方法 openFileChooser-3 (acceptType: $acceptType; capture: $capture)")
            this@WebActivity.uploadMessage = uploadMsg
            openFileChooser(acceptType, 0)
        }

        //表单的上传文件操作
        override fun onShowFileChooser(webView: WebView, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            // The callback is kept until a picker answers; returning true promises the WebView
            // that it will be called.
            this@WebActivity.filePathCallback = valueCallback
            // Only the first accept type decides which picker opens; the mode is passed along too.
            openFileChooser(fileChooserParams.acceptTypes[0], fileChooserParams.mode)
            return true
        }

        private fun openFileChooser(acceptType: String, mode: Int) {
            // Every path goes through the permission check first; a refusal answers the stored
            // callbacks with null at once so the form is not left waiting.
            PermissionUtils.checkFilePermission(this@WebActivity, object : PermissionUtils.OnCheckPermissionSucceed {
                override fun onSucceed() {
                    if ("$acceptType".contains("video")) {
                        Album.video(this@WebActivity)
                            .singleChoice()
                            .camera(false)
                            .columnCount(4)
                            .onResult { result ->
                                if (result.get(0) != null) {
                                    val file = File(result[0].path)
                                    val uri = Uri.fromFile(file)
                                    uploadMessage?.onReceiveValue(uri)
                                    filePathCallback?.onReceiveValue(arrayOf(uri))
                                }
                            }
                            .onCancel {
                                uploadMessage?.onReceiveValue(null)
                                filePathCallback?.onReceiveValue(null)
                            }
                            .start()
                    } else if ("$acceptType".contains("image")) {
                        Album.album(this@WebActivity)
                            .singleChoice()
                            .camera(false)
                            .columnCount(4)
                            .onResult { result ->
                                if (result.get(0) != null) {
                                    val file = File(result[0].path)
                                    val uri = Uri.fromFile(file)
                                    uploadMessage?.onReceiveValue(uri)
                                    filePathCallback?.onReceiveValue(arrayOf(uri))
                                }
                            }
                            .onCancel {
                                uploadMessage?.onReceiveValue(null)
                                filePathCallback?.onReceiveValue(null)
                            }
                            .start()
                    } else {
                        // GET_CONTENT with the OPENABLE category lists any file that can be opened
                        // as a stream; the answer arrives in onActivityResult under request code
                        // 1234.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "*/*"
                        startActivityForResult(intent, 1234)
                    }
                }

                override fun onFailed() {
                    uploadMessage?.onReceiveValue(null)
                    filePathCallback?.onReceiveValue(null)
                }
            })

        }
    }

}
