/*
 * Shows a paged list of hospitals, filtered by a department picked from a loaded title list and
 * ordered by one of four sort labels. Loading starts once: on the first resume inside
 * ChooseHospitalActivity, or on the first reveal inside MainActivity. From MainActivity it also
 * restarts whenever the stored province id differs from the one last seen. init obtains location
 * permission and coordinates, then departmentDoctors posts coordinates, department, page and sort
 * key and hands the results to kRecyclerView. One selector panel serves both header buttons, and
 * type records which button opened it so confirm and reset update the matching fields.
 */
package com.jalvenia.ght.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jalvenia.ght.MainActivity
import com.jalvenia.ght.R
import com.jalvenia.ght.activity.ChooseHospitalActivity
import com.jalvenia.ght.base.BaseFragment
import com.jalvenia.ght.databinding.FragmentRegisterBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.krecyclerview.KAdapter
import com.jalvenia.ght.main.hospital.HospitalInfoActivity
import com.jalvenia.ght.room.SharedPreferencesUtils
import com.jalvenia.ght.utils.LocationUtils
import com.jalvenia.ght.utils.ViewUtils
import com.jalvenia.ght.widget.MyAlertDialog
import com.jalvenia.ght.widget.OnDialogCloseListener
import com.jalvenia.ght.widget.RoundCornersTransformation

class HospitalFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every later use goes through safe calls, so work is skipped while
     * it is null.
     */
    var binding: FragmentRegisterBinding? = null

    /**
     * Index of the chosen sort option; 0 is the first entry, "综合排序", which reset restores.
     */
    private var selectedIndex2 = 0

    /**
     * 0 when the selector panel was opened by the department button, 1 when opened by the sort
     * button; confirm and reset branch on it.
     */
    private var type = 0

    /**
     * Department label sent unchanged to the server; empty means no department filter.
     */
    private var department = ""
    /**
     * Sort label as displayed; departmentDoctors maps it to the server's sort key.
     */
    private var sort = ""

    /**
     * Cleared on the first load, so onResume and onHiddenChanged call init only once per instance;
     * later reloads depend on a province change.
     */
    private var isFirst = true

    /**
     * -1 means no department is selected and is passed to the selector as the highlighted index.
     */
    var selectedIndex1 = -1

    /**
     * Both stay empty if location permission is denied, so the request then carries empty lat and
     * long.
     */
    var lon = ""
    var lat = ""

    /**
     * Province id seen at the last load; onHiddenChanged compares it with the stored value to
     * detect a change.
     */
    var provinceId: String = ""

    /**
     * Loads page "1" in every branch, with coordinates when permission is already held or granted
     * now, and without them when the user denies it.
     */
    fun init(){
        if (XXPermissions.isGranted(requireContext(),
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
        ) {
            LocationUtils.getLocation(context) { mLon, mLat ->
                lon = mLon
                lat = mLat
                departmentDoctors("1")
            }
        } else {
            MyAlertDialog(requireContext()).run {
                // The request only starts after the user closes this explanation dialog, so the
                // system prompt never appears before it.
                showAlertDialog("申请位置权限说明","获取位置信息便于您查看您当前位置附件的医院。")
                setOnDialogCloseListener(object : OnDialogCloseListener{
                    override fun onDialogClosed() {
                        XXPermissions.with(this@HospitalFragment.requireContext())
                            .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                            .request(object : OnPermissionCallback {
                                // Runs whether or not allGranted is true, so location is attempted
                                // after a partial grant too.
                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    LocationUtils.getLocation(this@HospitalFragment.context) { mLon, mLat ->
                                        lon = mLon
                                        lat = mLat
                                        departmentDoctors("1")
                                    }
                                }

                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    // The list still loads, sending empty coordinates.
                                    departmentDoctors("1")
                                }
                            })
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the ChooseHospitalActivity host loads here; inside MainActivity loading is driven
        // by show and hide changes instead.
        if(activity is ChooseHospitalActivity){
            if(isFirst){
                isFirst = false
                provinceId = SharedPreferencesUtils.getProvinceId()
                init()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            if(activity is MainActivity){
                if(isFirst){
                    isFirst = false
                    provinceId = SharedPreferencesUtils.getProvinceId()
                    init()
                }else{
                    // For example, if the stored province changed while this tab was hidden,
                    // showing it again reloads from page "1".
                    if(SharedPreferencesUtils.getProvinceId() != provinceId){
                        provinceId = SharedPreferencesUtils.getProvinceId()
                        init()
                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegisterBinding.inflate(inflater,container,false)
        return binding?.root
    }

    /**
     * Restores both headers to black text and black arrows; every path that closes the panel calls
     * it.
     */
    private fun unselected() {
        binding?.run {
            sort1Tv.setTextColor(resources.getColor(R.color.text_black_color))
            sort1Iv.setImageResource(R.mipmap.black_tri)
            sort2Tv.setTextColor(resources.getColor(R.color.text_black_color))
            sort2Iv.setImageResource(R.mipmap.black_tri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setHeight(context,binding?.bar)
        binding?.run {
            sort1Btn.setOnClickListener {
                // While the panel is open, tapping either header only closes it; a second tap is
                // needed to open it again.
                if (selectItemContent.visibility == View.VISIBLE) {
                    selectItemContent.visibility = View.GONE
                    unselected()
                    return@setOnClickListener
                }
                type = 0
                showLoading(true)
                // Titles arrive asynchronously, so the loading indicator covers the wait.
                RegistDocUtils.getTitles {
                    showLoading(false)
                    // The screen may have been left while the titles were loading.
                    if (!isAdded) return@getTitles
                    selectorContent.init(context, selectedIndex1, it)
                    selectItemContent.visibility = View.VISIBLE
                    sort1Tv.setTextColor(resources.getColor(R.color.main_color))
                    sort1Iv.setImageResource(R.mipmap.up_tri_blue)
                }
            }
            sort2Btn.setOnClickListener {
                if (selectItemContent.visibility == View.VISIBLE) {
                    selectItemContent.visibility = View.GONE
                    unselected()
                    return@setOnClickListener
                }
                type = 1
                // These labels must match the ones in departmentDoctors' when; the first has no
                // mapping and yields an empty sort key.
                selectorContent.init(context, selectedIndex2, arrayListOf("综合排序", "挂号量排序", "距离排序", "医保"))
                selectItemContent.visibility = View.VISIBLE
                sort2Tv.setTextColor(resources.getColor(R.color.main_color))
                sort2Iv.setImageResource(R.mipmap.up_tri_blue)
            }
            confirmButton.setOnClickListener {
                val text: String
                if (type == 0) {
                    // selectedContent's first value becomes the stored index and its second is the
                    // label; an empty label means nothing was chosen, so the header shows the
                    // placeholder and the filter is cleared.
                    selectedIndex1 = selectorContent.selectedContent().first.toInt()
                    text = if (selectorContent.selectedContent().second.isEmpty()) {
                        "选择科室"
                    } else {
                        selectorContent.selectedContent().second
                    }
                    department = if (selectorContent.selectedContent().second.isEmpty()) {
                        ""
                    } else selectorContent.selectedContent().second
                    sort1Tv.text = text
                } else {
                    selectedIndex2 = selectorContent.selectedContent().first.toInt()
                    text = if (selectorContent.selectedContent().second.isEmpty()) {
                        "不限"
                    } else {
                        selectorContent.selectedContent().second
                    }
                    sort = if (selectorContent.selectedContent().second.isEmpty()) {
                        ""
                    } else selectorContent.selectedContent().second
                    sort2Tv.text = text
                }
                // Reloads the list through kRecyclerView, which passes a page value on to
                // departmentDoctors.
                kRecyclerView.autoRefresh { departmentDoctors(it as String) }
                showLoading(true)
                selectItemContent.visibility = View.GONE
                unselected()
            }
            reset.setOnClickListener {
                if (type == 0) {
                    // -1 removes the department highlight, while the sort menu falls back to index
                    // 0 because it always has a selection.
                    selectorContent.selected(-1)
                    selectedIndex1 = -1
                    department = ""
                    sort1Tv.text = "选择科室"
                } else {
                    selectorContent.selected(0)
                    selectedIndex2 = 0
                    sort2Tv.text = "综合排序"
                    sort = ""
                }
                kRecyclerView.autoRefresh { departmentDoctors(it as String) }
                showLoading(true)
                selectItemContent.visibility = View.GONE
                unselected()
            }
            background.setOnClickListener {
                selectItemContent.visibility = View.GONE
                unselected()
            }
        }
        // Receives the row factory and binder, 15, and two lambdas; both cast the page value they
        // receive to String and forward it to departmentDoctors.
        binding?.kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<Hospital> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_register_hospital, parent, false))
            }

            override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder, t: Hospital?) {
                if (holder is MyViewHolder && t != null) {
                    // img is a path relative to OKHttpUtils.baseUrl. The placeholder shows while
                    // the image loads, and the picture is center-cropped before its corners are
                    // rounded by dp_8.
                    Glide.with(this@HospitalFragment).load(OKHttpUtils.baseUrl + t.img).placeholder(R.mipmap.default_hospital)
                        .transform(MultiTransformation(CenterCrop(), RoundCornersTransformation(context, resources.getDimensionPixelSize(R.dimen.dp_8), RoundCornersTransformation.CornerType.ALL)))
                        .into(holder.profile)
                    holder.hospital.text = t.name
                    holder.type.text = t.typename
                    holder.rank.text = t.rankname
                    // Opens the detail screen, passing the hospital's id and address as extras.
                    holder.itemView.setOnClickListener {
                        startActivity(
                            Intent(activity, HospitalInfoActivity::class.java)
                                .putExtra("hospitalid", t.id)
                                .putExtra("address", t.address)
                        )
                    }
                    holder.address.text = t.address
                    // The distance is shown only for numeric text, e.g. "1.234" becomes "1.23km".
                    // Null, blank or text like "abc" clears the view, so a recycled row keeps no
                    // earlier distance.
                    if(isNumeric(t.positions)){
                        t.positions?.toDoubleOrNull()?.let {
                            holder.positionTv.text = "${String.format("%.2f", it)}km"
                        }
                    }else{
                        holder.positionTv.text = ""
                    }
                }
            }
        },15,{departmentDoctors(it as String)}){departmentDoctors(it as String)}
    }

    /**
     * Accepts a whole string made of digits, at most one dot, more optional digits and an optional
     * d or D; "12", "3.5" and "7." match, while ".5", "-1" and "1,5" do not.
     */
    fun isNumeric(str: String?): Boolean {
        // 判空
        if (str == null || str.isBlank()) {
            return false
        }
        // 用正则表达式匹配数字格式
        val pattern = "[0-9]+[.]{0,1}[0-9]*[dD]{0,1}".toPattern()
        return pattern.matcher(str).matches()
    }

    /**
     * Looks up each row's views once so binding does not repeat findViewById.
     */
    inner class MyViewHolder(view: View): RecyclerView.ViewHolder(view){
        val profile = view.findViewById<ImageView>(R.id.profile)
        val hospital = view.findViewById<TextView>(R.id.hospital)
        val address = view.findViewById<TextView>(R.id.address)
        val type = view.findViewById<TextView>(R.id.type)
        val rank = view.findViewById<TextView>(R.id.rank)
        val positionTv = view.findViewById<TextView>(R.id.position)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HospitalFragment = HospitalFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * Sends one page request with the current filter state; results go into kRecyclerView through
     * finishLoadMore and also turn the loading indicator off.
     */
    fun departmentDoctors(page: String) {
        // For example, "距离排序" maps to "positions", while "综合排序" or an empty label maps to an empty
        // key.
        val sortType = when(sort){
            "挂号量排序"->{
                "ordernum"
            }
            "距离排序"->{
                "positions"
            }
            "医保"->{
                "insurance"
            }
            else -> {""}
        }
        OKHttpUtils.post(
            false,
            "lat" to lat,
            "long" to lon,
            "department" to department,
            "page" to page,
            "sort" to sortType
        ){ apic, request ->
            apic?.hospital(request)?.enqueue(object : MyCallback<Hospital>(Hospital::class.java){
                // A single-object response is wrapped in a one-item list so kRecyclerView receives
                // the same shape as an array response; null is forwarded as null.
                override fun onSuccess(t: Hospital?) {
                    showLoading(false)
                    if (t != null) {
                        binding?.kRecyclerView?.finishLoadMore(arrayListOf(t))
                    }else{
                        binding?.kRecyclerView?.finishLoadMore(null)
                    }
                }

                override fun onSuccessArray(t: MutableList<Hospital>?) {
                    showLoading(false)
                    // Records the currently stored province as the one last loaded, which
                    // onHiddenChanged compares against.
                    provinceId = SharedPreferencesUtils.getProvinceId()
                    binding?.kRecyclerView?.finishLoadMore(t)
                }

                override fun onFailed(message: String?) {
                    // On failure kRecyclerView receives true instead of a list.
                    binding?.kRecyclerView?.finishLoadMore(true)
                    showLoading(false)
                }
            })
        }
    }

    /**
     * One list row; positions holds distance text that may be null and is checked with isNumeric
     * before display, while id and address are forwarded to the detail screen.
     */
    data class Hospital(
        val address: String, val cityname: String,
        val id: String, val img: String, val name: String,
        val positions: String?,
        val rankname: String, val typename: String,
        val x: String, val y: String
    )

}
