/*
 * Handles the response of a department request for the main fragment by resetting its two page
 * indicators and its refresh state, and, when a list arrives, rebuilding the view pager from it.
 * Every outcome (a single item, a list or a failure) first marks page0 as selected, marks page1 as
 * unselected and ends the pull-to-refresh. Only the list path touches the pager: it swaps in a
 * fresh page-change listener and a new adapter built from the list. Each UI step is skipped when
 * the fragment's binding or the targeted view is null.
 */
package com.jalvenia.ght.main

import com.jalvenia.ght.R
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.utils.ToastUtils

class MainFragmentDepartment2Callback(var fragment: MainFragment, c: Class<out MainFragment.Department2Data?>?) :
    MyCallback<MainFragment.Department2Data?>(c) {
    /**
     * A single item only resets the indicators and the refresh; the pager keeps its current
     * adapter and listener.
     */
    override fun onSuccess(t: MainFragment.Department2Data?) {
        if (fragment.binding != null && fragment.binding?.page0 != null) fragment.binding?.page0?.setBackgroundResource(
            R.drawable.ine_bottom_bg_selected
        )
        if (fragment.binding != null && fragment.binding?.page1 != null) fragment.binding?.page1?.setBackgroundResource(
            R.drawable.ine_bottom_bg
        )
        if (fragment.binding != null && fragment.binding?.refreshLayout != null) fragment.binding?.refreshLayout?.finishRefresh()
    }

    override fun onSuccessArray(t: MutableList<MainFragment.Department2Data?>?) {
        if (fragment.binding != null && fragment.binding?.page0 != null) fragment.binding?.page0?.setBackgroundResource(
            R.drawable.ine_bottom_bg_selected
        )
        if (fragment.binding != null && fragment.binding?.page1 != null) fragment.binding?.page1?.setBackgroundResource(
            R.drawable.ine_bottom_bg
        )
        if (fragment.binding != null && fragment.binding?.refreshLayout != null) fragment.binding?.refreshLayout?.finishRefresh()
        // A null list still resets the indicators and ends the refresh, but it leaves the previous
        // adapter and listener in place.
        if (t == null) return
        // The listener of an earlier response is dropped, so each page change runs one.
        if (fragment.binding != null && fragment.binding?.viewPager != null) fragment.binding?.viewPager?.clearOnPageChangeListeners()
        if (fragment.binding != null && fragment.binding?.viewPager != null) fragment.binding?.viewPager?.addOnPageChangeListener(
            Department2PageChangeListener(fragment)
        )
        // The new adapter replaces any earlier one and gets the list exactly as received,
        // including any null entries.
        if (fragment.binding != null && fragment.binding?.viewPager != null) fragment.binding?.viewPager?.adapter =
            Department2PagerAdapter(
                fragment,
                t
            )
    }

    override fun onFailed(message: String?) {
        if (fragment.binding != null && fragment.binding?.page0 != null) fragment.binding?.page0?.setBackgroundResource(
            R.drawable.ine_bottom_bg_selected
        )
        if (fragment.binding != null && fragment.binding?.page1 != null) fragment.binding?.page1?.setBackgroundResource(
            R.drawable.ine_bottom_bg
        )
        if (fragment.binding != null && fragment.binding?.refreshLayout != null) fragment.binding?.refreshLayout?.finishRefresh()
        // Failure resets the same indicator and refresh state as success before showing the
        // message.
        ToastUtils.showToast(message)
    }
}
