/*
 * Gives fragments a toast shortcut and a loading dialog that is built in onViewCreated and toggled
 * on the host activity's UI thread. Before onViewCreated, or once detached from its activity,
 * showLoading does nothing.
 */
package com.jalvenia.ght.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import com.jalvenia.ght.utils.ToastUtils

open class BaseFragment: Fragment() {
    /**
     * An empty override with no super call, so hide and show changes are ignored here.
     */
    override fun onHiddenChanged(hidden: Boolean) {

    }
    fun showToast(message: String?) {
        ToastUtils.showToast(message)
    }
    private var loadingDialog: LoadingDialog?=null
    fun showLoading(show:Boolean) {
        if(show){

            activity?.runOnUiThread {
                loadingDialog?.show()
            }
        }else{
            activity?.runOnUiThread {
                loadingDialog?.close()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(context)
            .setSuccessText("加载中")
            .setInterceptBack(true)
    }
}
