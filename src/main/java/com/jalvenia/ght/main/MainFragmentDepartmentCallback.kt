/*
 * Each success rewrites fragment.titles1 in place, then calls initMagicIndicator and doctors on
 * the fragment, in that order; failures are ignored.
 */
package com.jalvenia.ght.main

import com.jalvenia.ght.http.MyCallback

/**
 * Replaces titles1 with the departments, rebuilds the department tabs and loads the doctors of the
 * first department, as MainFragmentDiseaseCallback does for the disease tabs.
 */
class MainFragmentDepartmentCallback(var fragment: MainFragment, c: Class<MainFragment.Department>?) :
    MyCallback<MainFragment.Department>(c) {
    /**
     * A single object is treated as a one-item list and replaces titles1.
     */
    override fun onSuccess(t: MainFragment.Department?) {
        if (t == null) return
        // titles1 is cleared and refilled, not replaced, so the same list object holds the new
        // departments.
        fragment.titles1.clear()
        fragment.titles1.add(t)
        fragment.initMagicIndicator()
        fragment.doctors(fragment.titles1[0].name)
    }

    override fun onSuccessArray(t: MutableList<MainFragment.Department?>?) {
        if (t == null) return
        fragment.titles1.clear()
        // titles1 holds no nulls, so null entries are dropped.
        t.forEach { it?.let { department -> fragment.titles1.add(department) } }
        // The list [A, null, B] leaves titles1 as [A, B] and loads A's doctors, while [null]
        // leaves it empty and loads none.
        fragment.initMagicIndicator()
        // The indicator is rebuilt first; doctors load for the first title only, and not at all
        // when empty.
        if (fragment.titles1.isNotEmpty()) fragment.doctors(fragment.titles1[0].name)
    }

    /**
     * Failures show no message and keep the existing tabs.
     */
    override fun onFailed(message: String?) {
    }
}
