/*
 * Loads the area list from the server and builds a screen of region headers, each followed by a
 * selector of its provinces. onCreate sets up the binding and the close button, then area()
 * enqueues the request, and onSuccessArray fills the content container and titleViews. Tapping a
 * province saves its name and id through SharedPreferencesUtils, clears the previously tracked
 * selector through selected(), records the new area index in selectedPosition and closes the
 * screen. The province saved earlier shows as pre-selected when the list is built.
 */
package com.jalvenia.ght.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityChooseAreaBinding
import com.jalvenia.ght.http.APIClass
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.room.SharedPreferencesUtils
import com.jalvenia.ght.widget.CitySelectorContentView

class ChooseAreaActivity : BaseActivity() {
    private var binding: ActivityChooseAreaBinding? = null
    /**
     * One selector per area in response order, including areas without a name, so titleViews[i]
     * belongs to area i.
     */
    private val titleViews: ArrayList<CitySelectorContentView> = ArrayList()
    /**
     * Area index of the last tapped selector; it stays -1 until a tap, and selected() treats -1 as
     * nothing to clear.
     */
    var selectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseAreaBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.close?.setOnClickListener {
            finish()
        }
        area()
    }

    data class Area(
        val id: String?,
        val name: String?,
        val province: ArrayList<Province>?
    )

    data class Province(val id: String?, val name: String?)

    /**
     * Passes -1 to the selected() of the selector at that area index; -1 is also the value the
     * list uses when no province matches the stored id.
     */
    fun selected(position: Int) {
        if (position == -1) return
        titleViews[position].selected(-1)
    }

    private fun area() {
        OKHttpUtils.post(
            false, arrayOf()
        ) { apic: APIClass?, request: HashMap<String?, Any?> ->
            apic?.areaIndex(request)?.enqueue(object : MyCallback<Area>(Area::class.java) {
                override fun onSuccess(t: Area?) {
                }

                override fun onFailed(message: String?) {
                }

                // Only the array callback builds the view; single-object success and failure leave
                // the screen empty.
                override fun onSuccessArray(t: MutableList<Area>?) {
                    titleViews.clear()
                    t?.forEachIndexed { i, it ->
                        if (it?.name.isNullOrEmpty().not()) {
                            // Inflated with a null root, the header has no layout params until
                            // addView gives it the container's defaults, so the params are read
                            // only after it is added.
                            val nameView = LayoutInflater.from(this@ChooseAreaActivity)
                                .inflate(R.layout.item_area_province, null) as TextView
                            nameView.text = it?.name
                            binding?.content?.addView(nameView)
                            val layoutParams = nameView.layoutParams
                            layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_40)
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            nameView.layoutParams = layoutParams
                        }

                        // These are parallel lists: a click position indexes both, and a null name
                        // or id becomes an empty string so the positions stay aligned.
                        val citys = ArrayList<String>()
                        val citysId = ArrayList<String>()
                        var selected = -1
                        it?.province?.forEachIndexed { index, province ->
                            citys.add(province.name ?: "")
                            citysId.add(province.id ?: "")
                            // With stored id "p2" and provinces p1, p2, p3, selected becomes 1; if
                            // none match it stays -1, and with duplicate ids the last match wins.
                            if (province.id == SharedPreferencesUtils.getProvinceId())
                                selected = index
                        }
                        val citySelectorContentView = CitySelectorContentView(this@ChooseAreaActivity)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.dp_8)
                        layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_8)
                        citySelectorContentView.layoutParams = layoutParams
                        citySelectorContentView.init(this@ChooseAreaActivity, -1, citys)
                        citySelectorContentView.isNeedSelected(true)
                        citySelectorContentView.selected(selected)
                        citySelectorContentView.setOnItemClickListener(object :
                            CitySelectorContentView.OnItemClicked {
                            override fun onItemClicked(position: Int) {
                                SharedPreferencesUtils.setProvinceId(
                                    this@ChooseAreaActivity,
                                    citys[position],
                                    citysId[position]
                                )
                                selected(selectedPosition)
                                selectedPosition = i
                                finish()
                            }
                        })
                        titleViews.add(citySelectorContentView)
                        binding?.content?.addView(citySelectorContentView)
                    }
                }

            })
        }
    }
}
