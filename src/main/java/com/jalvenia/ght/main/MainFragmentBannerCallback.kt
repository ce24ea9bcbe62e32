/*
 * Both success paths reduce the answer to a list and hand it to show. show builds the image URLs,
 * makes a new BannerImageAdapter and sets it on the binding's banner; failures only show a toast.
 */
package com.jalvenia.ght.main

import com.jalvenia.ght.http.Banner
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.widget.BannerImageAdapter

/**
 * Fills the home banner. Images are served relative to the backend, so each URL is baseUrl
 * followed by img; each reply replaces the banner's adapter.
 */
class MainFragmentBannerCallback(var fragment: MainFragment, c: Class<Banner>?) : MyCallback<Banner>(c) {
    /**
     * A single object is shown as a one-image banner.
     */
    override fun onSuccess(t: Banner?) {
        // A null answer leaves the current banner as it is.
        if (t == null) return
        show(listOf(t))
    }

    /**
     * A null list keeps whatever banner was already shown.
     */
    override fun onSuccessArray(t: MutableList<Banner?>?) {
        if (t == null) return
        show(t)
    }

    override fun onFailed(message: String?) {
        // Failure keeps the banner already shown.
        fragment.showToast(message)
    }

    private fun show(banners: List<Banner?>) {
        // The binding declares the banner without type arguments, so it is typed here to take
        // this adapter.
        @Suppress("UNCHECKED_CAST")
        val banner = fragment.binding?.banner as? com.youth.banner.Banner<String, BannerImageAdapter> ?: return
        // An answer whose entries all lack img, such as [null, {"img":null}], still replaces the
        // banner with an empty adapter.
        val list = ArrayList<String>()
        banners.forEach {
            // Null entries are skipped, so only banners with an image are shown.
            it?.img?.let { img -> list.add(OKHttpUtils.baseUrl + img) }
        }
        // Nothing in the app says which screen a banner's type and tid open, so a tap does nothing.
        val adapter = BannerImageAdapter(banner.context, list, object : BannerImageAdapter.OnClickListener {
            override fun onItemClicked(index: Int) {
            }
        })
        // Ties the banner's looping to the fragment's start and stop.
        banner.addBannerLifecycleObserver(fragment)
        banner.setAdapter(adapter)
    }
}
