/*
 * Fills the fragment's titles2 list with disease entries, rebuilds the second indicator from it
 * and requests articles for the first entry's name.
 */
package com.jalvenia.ght.main

import com.jalvenia.ght.http.MyCallback

class MainFragmentDiseaseCallback(var fragment: MainFragment, c: Class<out MainFragment.Disease?>?) :
    MyCallback<MainFragment.Disease?>(c) {
    /**
     * A single object becomes a one-entry list, replacing the previous titles.
     */
    override fun onSuccess(t: MainFragment.Disease?) {
        if (t == null) return
        fragment.titles2.clear()
        fragment.titles2.add(t)
        fragment.initMagicIndicator2()
        if (fragment.titles2.isNotEmpty()) fragment.articles(fragment.titles2[0]?.name)
    }

    override fun onSuccessArray(t: MutableList<MainFragment.Disease?>?) {
        if (t == null) return
        fragment.titles2.clear()
        // Null entries are dropped, so index 0 holds the first non-null disease.
        fragment.titles2.addAll(t.filterNotNull())
        fragment.initMagicIndicator2()
        if (fragment.titles2.isNotEmpty()) fragment.articles(fragment.titles2[0]?.name)
    }

    /**
     * On failure, titles2 and the indicator keep their earlier contents.
     */
    override fun onFailed(message: String?) {
    }
}
