/*
 * Fetches department names once and keeps them in a shared in-memory list. getTitles hands back
 * that list directly when it is non-empty. Otherwise it posts a diseaseDepartment request and
 * fills the list from the array response. Calls made while the list is still empty each start
 * their own request. Callers receive the cached list itself, not a copy.
 */
package com.jalvenia.ght.main

import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.utils.ToastUtils

/**
 * 科室信息
 */
object RegistDocUtils {
    //缓存的科室名称
    val titles = arrayListOf<String>()
    fun getTitles(result: (ArrayList<String>) -> Unit) {
        if (titles.isNotEmpty()) {
            result.invoke(titles)
            return
        } else {
            OKHttpUtils.post(false) { api, requestBody ->
                api?.diseaseDepartment(requestBody)?.enqueue(object : MyCallback<DiseaseDepartment>(DiseaseDepartment::class.java) {
                    // A single-object response leaves the cache untouched and never calls result.
                    override fun onSuccess(t: DiseaseDepartment?) {

                    }

                    override fun onSuccessArray(t: MutableList<DiseaseDepartment?>?) {
                        // A null array also leaves result uncalled.
                        t?.apply {
                            // Clearing first stops overlapping responses from appending duplicate
                            // names.
                            titles.clear()
                            forEach {
                                // Null entries and entries without a name are skipped, so [A,
                                // null, unnamed, B] caches [A, B].
                                if (it != null) {
                                    if (it.name != null) {
                                        titles.add(it.name!!)
                                    }
                                }
                            }
                            result.invoke(titles)
                        }
                    }

                    // On failure the message is shown and result gets the empty cache, so the caller
                    // ends its loading; an empty cache makes the next call fetch again.
                    override fun onFailed(e: String?) {
                        ToastUtils.showToast(e)
                        result.invoke(titles)
                    }
                })
            }
        }
    }
}
