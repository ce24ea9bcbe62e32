/*
 * Shows one doctor's profile screen and lets the user pick a hospital and book a schedule slot
 * there. onCreate reads the doctor id and starts two independent requests: one fills the profile,
 * and one builds a row of hospital cards. Picking a card, whether by default or by tap, goes
 * through selected(), which highlights that card and then asks for that hospital's schedule and
 * details. workHospitalId holds the latest pick; the schedule and detail callbacks drop any reply
 * for an older pick. Bookable schedule rows store the slot on DoctorDetails and open
 * CheckMsgActivity.
 */
package com.jalvenia.ght.main.doctors

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jalvenia.ght.R
import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityDoctorInfoBinding
import com.jalvenia.ght.http.MyCallback
import com.jalvenia.ght.http.OKHttpUtils
import com.jalvenia.ght.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale
import www.linwg.org.lib.LCardView

class DoctorInfoActivity : BaseActivity(){

    private var binding:ActivityDoctorInfoBinding?=null
    private var docId=""
    private var hospitalId=""
    private var hospitalAddress=""
    // The hospital chosen last; answers for an earlier choice are dropped.
    private var workHospitalId:String?=null
    /**
     * Cards in the order they were added to horizontalContent, so an index here is the same
     * position that selected() receives.
     */
    val selectViews= arrayListOf<LCardView>()
    /**
     * Reads the server's yyyy-MM-dd dates; getDay() reformats them with requestFormatter2 into the
     * month-day form shown in schedule rows.
     */
    private val requestFormatter =SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val requestFormatter2 =SimpleDateFormat("MM月dd日", Locale.CHINA)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityDoctorInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(false)
        // A missing extra leaves docId empty, and both requests below are still sent with that
        // empty id.
        docId=intent.getStringExtra("doctorsid")?:""
        binding?.apply {
            back(toolbar)
            contentHint.text=("1、挂号费和收费标准与医院现场挂号相同，本平台不额外收取任何费用。\n" +
                    "2、请您持有效证件（身份证/就诊卡/医保卡等）实名就医，提前30分钟到医院完成取号，不能按时就诊请提前一天网上自行取消。\n" +
                    "3、因专家号源紧缺，国家提倡专家多点执业，本平台提供尽量多的专家号源，您可自行选择就诊机构。\n" +
                    "4、特殊原因可能会有医生临时停诊，本平台获悉后会第一时间通知您，请您谅解。")
        }
        // The profile and hospital requests run in parallel, and neither waits for the other's
        // reply.
        doctorsContent()
        doctorsHospital()
    }

    data class DoctorContent(
        val adept:String?,
        val content:String?,
        val department:String?,
        val evaluatehnum:String?,
        val hospital:String?,
        val hospitalname:String?,
        val hpnum:String?,
        val job:String?,
        val position:String?,
        val ordernum:String?,
        val tags:String?,
        val user:String?,
        val user_department:String?,
        val userimg:String?)

    /**
     * Posts the doctor id, fills the header views from the reply, and copies department, job and
     * name onto DoctorDetails. DoctorDetails is reached through its type name, so those values
     * outlive this activity instance.
     */
    private fun doctorsContent(){
        showLoading(true)
        OKHttpUtils.post(false, params = arrayOf("id" to docId)){ it, body ->
            it?.doctorsContent(body)?.enqueue(object : MyCallback<DoctorContent>(DoctorContent::class.java){
                override fun onSuccess(t: DoctorContent?) {
                    showLoading(false)
                    // The doctor label lets hospital and content below name the reply's fields
                    // rather than the binding's views of the same name.
                    t?.apply doctor@{
                        DoctorDetails.department=user_department?:""
                        DoctorDetails.doctorJob=position?:""
                        DoctorDetails.doctorName=user?:""
                        binding?.apply {
                            name.text=user
                            Glide.with(this@DoctorInfoActivity)
                                    .load(OKHttpUtils.baseUrl+userimg)
                                    .placeholder(R.mipmap.profile)
                                    .circleCrop().into(profile)
                            job.text=position
                            hospital.text=this@doctor.hospital
                            // A blank or "0" count shows "---" instead of a zero; evaluatehnum on
                            // the next line follows the same rule.
                            orderNum.text=if (ordernum.isNullOrBlank()||ordernum=="0") "---" else ordernum
                            hpNum.text=if (evaluatehnum.isNullOrBlank()||evaluatehnum=="0")"---" else evaluatehnum
                            // Blank, the literal text "null", or "0" all show as 100%; any other
                            // value is shown as sent, so "98" becomes "98%".
                            val satisf=if (hpnum.isNullOrBlank()||hpnum=="null"||hpnum=="0") "100" else hpnum
                            satisfactionNum.text="$satisf%"

                            // The leading spaces indent the first line of each text block; the
                            // intro text is converted from HTML by StringUtils.getHtml first.
                            content1.text="                   ${adept?:""}"
                            if (this@doctor.content.isNullOrBlank()){
                                content2.text=""
                            }else{
                                content2.text = "                   ${StringUtils.getHtml(this@doctor.content)}"
                            }

                            // This flag is captured by the click listener, so each profile reply
                            // gets its own toggle state.
                            var isExpand=false
                            // Each tap flips both text blocks together, between a 3-line limit
                            // with "了解医生" and no limit with "收起".
                            contentBtn.setOnClickListener {
                                if (isExpand){
                                    isExpand=false
                                    content1.maxLines=3
                                    content2.maxLines=3
                                    doc.text="了解医生"
                                }else{
                                    isExpand=true
                                    content1.maxLines=Int.MAX_VALUE
                                    content2.maxLines=Int.MAX_VALUE
                                    doc.text="收起"
                                }
                            }
                        }
                    }
                }

                // A list reply only hides the loading indicator; no profile is drawn from it.
                override fun onSuccessArray(t: List<DoctorContent>?) {
                    showLoading(false)
                }

                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }
            })
        }
    }

    data class DoctoHospital(
        val doctorsid:String?,
        val hospitalid:String?,
        val name:String?,
        val worknum:String?)


    /**
     * Highlights the card at position and scrolls it to the left edge, resets every other card's
     * colours, and then loads schedule and details for hospitalid. A position outside selectViews
     * highlights nothing, but both requests still run.
     */
    fun selected(position:Int, hospitalname:String?,hospitalid:String?,doctorsid:String?){
        selectViews.forEachIndexed{ i,c->
            if (position==i){
                binding?.horizontalScrollView?.scrollTo(c.left,0)
                c.setCardBackgroundColor(resources.getColor(R.color.doc_hos_selected_color))
                c.findViewById<TextView>(R.id.hospital).setTextColor(resources.getColor(R.color.main_color))
            }else{
                c.setCardBackgroundColor(resources.getColor(R.color.doc_info_hospitals_bg))
                c.findViewById<TextView>(R.id.hospital).setTextColor(resources.getColor(R.color.text_black_color))
            }
        }
        /**
         * Puts the doctor's department into the hospital-name label. This only shows a value if
         * the profile reply has already set DoctorDetails.department.
         */
        binding?.hospitalName?.text=DoctorDetails.department
        /**
         * doctorsWork must run first because it sets workHospitalId, which hospitalInfo's reply is
         * checked against.
         */
        doctorsWork(doctorsid,hospitalid)
        hospitalInfo(hospitalid)
    }
    /**
     * Builds the hospital card row from either a single-object reply or a list reply. Both paths
     * clear the old cards and selectViews first, so indexes start again at 0.
     */
    private fun doctorsHospital(){
        OKHttpUtils.post(false, params = arrayOf("id" to docId)){it, body ->
            it?.doctorsHospital(body)?.enqueue(object :MyCallback<DoctoHospital>(DoctoHospital::class.java){
                override fun onSuccess(t: DoctoHospital?) {
                    binding?.horizontalContent?.apply {
                        removeAllViews()
                        selectViews.clear()

                        t?.apply {
                            // Inflated with no parent, so the card has no layout params until
                            // addView gives it defaults.
                            val card = LayoutInflater.from(this@DoctorInfoActivity).inflate(R.layout.item_doc_info_hospital,null) as LCardView
                            // The youhao marker is hidden only when worknum is exactly "0"; null
                            // or any other value shows it.
                            if(worknum=="0"){
                                card.findViewById<View>(R.id.youhao).visibility = View.GONE
                            }else{
                                card.findViewById<View>(R.id.youhao).visibility = View.VISIBLE
                            }

                            addView(card)
                            selectViews.add(card)
                            // Called after the card is added to selectViews, so the highlight
                            // loop inside selected() marks it.
                            selected(0,name,hospitalid,doctorsid)
                            card.findViewById<TextView>(R.id.hospital).text = name
                            // Runs after selected(), so the hospital's name replaces the
                            // department text that selected() just wrote to this label.
                            binding?.hospitalName?.text=name

                            card.setOnClickListener {
                                // With a single hospital the only position is 0, so a tap reloads
                                // that hospital's schedule and details.
                                selected(0,name,hospitalid,doctorsid)
                            }
                        }


                    }

                }

                // Sorts the hospitals by worknum, adds one card per entry, and selects the first
                // card that doesn't report "0". An empty or null list adds no cards and selects
                // nothing, so no schedule request is sent.
                override fun onSuccessArray(t: List<DoctoHospital>?) {
                    binding?.horizontalContent?.apply {
                        removeAllViews()
                        selectViews.clear()
                        //如果第一个无号源，则选择有号源的
                        val datas= arrayListOf<DoctoHospital?>()
                        (t as? List<DoctoHospital?>)?.forEach {
                            datas.add(it)
                        }
                        //有号源的排序
                        datas.sortWith(kotlin.Comparator { o1, o2 ->
                            var sort=0
                            // Only pairs where both worknum values are non-blank are ordered,
                            // largest first. For example, "3" and "10" give 10 - 3 = 7, which puts
                            // "10" ahead. A pair with a blank value compares as equal.
                            if (!o1?.worknum.isNullOrBlank()&&!o2?.worknum.isNullOrBlank()){
                                sort =(o2?.worknum?.toInt()?:0)-(o1?.worknum?.toInt()?:0)
                            }

                            sort
                        })
                        //选择最前面的

                        var needSelect=true
                        // Stays 0 if every hospital reports "0", so the first card is selected
                        // even though its marker is hidden.
                        var checkPosition=0
                        datas.onEachIndexed { index, hospital ->
                                val card = LayoutInflater.from(this@DoctorInfoActivity).inflate(R.layout.item_doc_info_hospital,null) as LCardView
                                // The card is added before its layout params are read; before that
                                // they are null and the cast below would fail. The cast relies on
                                // the parent creating LinearLayout.LayoutParams.
                                addView(card)
                                selectViews.add(card)
                                // Each card gets a fixed size from dp_158 by dp_44 and a dp_15
                                // left margin.
                                val height = this.resources.getDimensionPixelSize(R.dimen.dp_44)
                                val width = this.resources.getDimensionPixelSize(R.dimen.dp_158)
                                card.layoutParams.let {
                                    var layoutParams  = it as LinearLayout.LayoutParams
                                    layoutParams.width=width
                                    layoutParams.height = height
                                    layoutParams.leftMargin = this.resources.getDimensionPixelSize(R.dimen.dp_15)
                                    card.layoutParams=layoutParams
                                }

                                if(hospital?.worknum=="0"){
                                    card.findViewById<View>(R.id.youhao).visibility = View.GONE
                                }else{
                                    // needSelect keeps only the first index whose worknum isn't
                                    // "0"; a null worknum counts as available here.
                                    if (needSelect){
                                        needSelect=false
                                        checkPosition=index
                                    }
                                    card.findViewById<View>(R.id.youhao).visibility = View.VISIBLE
                                }

                                card.findViewById<TextView>(R.id.hospital).text = hospital?.name
                                card.setOnClickListener {
                                    // index refers to the sorted list, which matches the card's
                                    // slot in selectViews because cards are added in the same
                                    // loop.
                                    selected(index,hospital?.name,hospital?.hospitalid,hospital?.doctorsid)
                                }
                        }
                        // getOrNull guards the empty list, where checkPosition 0 has no entry.
                        datas.getOrNull(checkPosition)?.apply {
                            selected(checkPosition,name,hospitalid,doctorsid)
                        }
                    }

                }

                override fun onFailed(message: String?) {
                    // On failure the card row is emptied and no hospital is selected.
                    binding?.horizontalContent?.removeAllViews()
                }
            })
        }
    }

    data class DoctorsWork(
        val date:String?,
        val price:String?,
        val status:String?,
        val timeslot:String?,
        val week:String?,
        val workid:String?)

    /**
     * Converts a yyyy-MM-dd string to the MM月dd日 form, and null to an empty string. Text that
     * doesn't match the pattern makes SimpleDateFormat.parse throw ParseException, and nothing
     * here catches it.
     */
    fun getDay(content:String?):String{
        if (content==null) return ""
        var result=""
        requestFormatter.parse(content)?.let {
            result = requestFormatter2.format(it)
        }
        return result
    }

    /**
     * Loads the schedule for one doctor at one hospital and redraws contentView with one row per
     * slot. If no rows are added, it shows the doc_empty layout instead.
     */
    private fun doctorsWork(doctorsid: String?, hospitalid: String?) {
        // This is set before the request is sent, so a reply for a hospital picked earlier finds a
        // different id and returns at the checks below.
        workHospitalId=hospitalid
        showLoading(true)
        OKHttpUtils.post(false, params = arrayOf("doctorsid" to doctorsid, "hospitalid" to hospitalid)){it, body ->
            it?.doctorsWork(body)?.enqueue(object :MyCallback<DoctorsWork>(DoctorsWork::class.java){
                override fun onSuccess(t: DoctorsWork?) {
                    // A dropped stale reply leaves the loading indicator on; the reply to the
                    // latest pick turns it off.
                    if (hospitalid!=workHospitalId) return
                    showLoading(false)
                    binding?.contentView?.apply {

                        binding?.orderContentView?.visibility= View.VISIBLE
                        removeAllViews()
                        t?.apply {
                            // The row is added before its params are cast, for the same reason as
                            // the hospital cards; the result is full width and dp_34 tall.
                            val view=LayoutInflater.from(this@DoctorInfoActivity).inflate(R.layout.item_doc_hos_content,null)
                            addView(view)
                            val height = resources.getDimensionPixelSize(R.dimen.dp_34)
                            val width = ViewGroup.LayoutParams.MATCH_PARENT
                            view.layoutParams.let {
                                var layoutParams  = it as LinearLayout.LayoutParams
                                layoutParams.width=width
                                layoutParams.height = height
                                view.layoutParams=layoutParams
                            }

                            // Row text is the reformatted date, weekday, time slot and price; a
                            // null field is written as the text "null".
                            view.findViewById<TextView>(R.id.content_tv).text="${getDay(date)}/$week ${timeslot}  (${price}元）"

                            var isYuyue=false
                            val confirm=view.findViewById<LCardView>(R.id.confirm)
                            val confirmTV=view.findViewById<TextView>(R.id.confirm_tv)
                            // Only a status that is not null, not "0" and not "-1" makes the row
                            // bookable. Null and "0" both read 无号, and "-1" reads 约满.
                            when(status) {
                                null -> {
                                    confirm.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                                    confirmTV.text="无号"
                                }
                                "0" -> {
                                    confirm.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                                    confirmTV.text="无号"
                                }
                                "-1" -> {
                                    confirm.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                                    confirmTV.text="约满"
                                }
                                else -> {
                                    isYuyue=true
                                    confirm.setCardBackgroundColor(resources.getColor(R.color.main_color))
                                    confirmTV.text="预约"
                                }
                            }

                            // Taps on rows that aren't bookable do nothing. A bookable tap stores
                            // date and timeslot joined with no separator, plus the price, then
                            // passes workid and the raw date to CheckMsgActivity.
                            view.setOnClickListener {
                                if (!isYuyue) return@setOnClickListener
                                DoctorDetails.date="$date$timeslot"
                                DoctorDetails.pay=price?:""

                                startActivity(Intent(this@DoctorInfoActivity,CheckMsgActivity::class.java)
                                        .putExtra("workid",workid).putExtra("date",date))
                            }
                        }
                        // A null reply skips the row above, so childCount is 0 and the empty
                        // placeholder is shown.
                        if (childCount==0){
                            addView(LayoutInflater.from(this@DoctorInfoActivity).inflate(R.layout.doc_empty,null))
                        }
                    }

                }

                // Same row building as the single-slot reply, once per entry; a null entry still
                // gets a row, showing "null" text and 无号.
                override fun onSuccessArray(t: List<DoctorsWork>?) {
                    if (hospitalid!=workHospitalId) return
                    showLoading(false)
                    binding?.contentView?.apply {
                        binding?.orderContentView?.visibility= View.VISIBLE
                        removeAllViews()

                        (t as? List<DoctorsWork?>)?.onEachIndexed { _, work ->
                            val view=LayoutInflater.from(this@DoctorInfoActivity).inflate(R.layout.item_doc_hos_content,null)
                            addView(view)
                            val height = this.resources.getDimensionPixelSize(R.dimen.dp_34)
                            val width = ViewGroup.LayoutParams.MATCH_PARENT
                            view.layoutParams.let {
                                var layoutParams  = it as LinearLayout.LayoutParams
                                layoutParams.width=width
                                layoutParams.height = height
                                view.layoutParams=layoutParams
                            }

                            view.findViewById<TextView>(R.id.content_tv).text="${getDay(work?.date)}/${work?.week} ${work?.timeslot}  (${work?.price}元）"
                            var isYuyue=false
                            val confirm=view.findViewById<LCardView>(R.id.confirm)
                            val confirmTV=view.findViewById<TextView>(R.id.confirm_tv)
                            when (work?.status) {
                                null -> {
                                    confirm.setCardBackgroundColor(this.resources.getColor(R.color.dividing_line_color))
                                    confirmTV.text="无号"
                                }
                                "0" -> {
                                    confirm.setCardBackgroundColor(this.resources.getColor(R.color.dividing_line_color))
                                    confirmTV.text="无号"
                                }
                                "-1" -> {
                                    confirm.setCardBackgroundColor(this.resources.getColor(R.color.dividing_line_color))
                                    confirmTV.text="约满"
                                }
                                else -> {
                                    isYuyue=true
                                    confirm.setCardBackgroundColor(this.resources.getColor(R.color.main_color))
                                    confirmTV.text="预约"
                                }
                            }
                            view.setOnClickListener {
                                if (!isYuyue) return@setOnClickListener
                                DoctorDetails.date="${work?.date}${work?.timeslot}"
                                DoctorDetails.pay=work?.price?:""

                                startActivity(Intent(this@DoctorInfoActivity,CheckMsgActivity::class.java)
                                        .putExtra("workid",work?.workid).putExtra("date",work?.date))
                            }
                        }
                        // An empty or null list, or a reply that isn't a list, ends with no rows,
                        // so the placeholder is added.
                        if (childCount==0){
                            addView(LayoutInflater.from(this@DoctorInfoActivity).inflate(R.layout.doc_empty,null))
                        }
                    }
                }

                // A failure for the current hospital clears the old rows and shows the empty
                // placeholder; the message is not shown to the user.
                override fun onFailed(message: String?) {
                    if (hospitalid!=workHospitalId) return
                    showLoading(false)
                    binding?.contentView?.apply {
                        binding?.orderContentView?.visibility= View.VISIBLE
                        removeAllViews()
                        addView(LayoutInflater.from(this@DoctorInfoActivity).inflate(R.layout.doc_empty,null))
                    }
                }


            })
        }
    }

    /**
     * Loads the selected hospital's name, address and tags into the detail card, and stores the
     * name and address on DoctorDetails. List replies and failures are ignored, so the previous
     * hospital's details stay on screen.
     */
    private fun hospitalInfo(hospitalid: String?) {
        OKHttpUtils.post(false, params = arrayOf("hospitalid" to hospitalid)){it, body ->
            it?.hospitalInfo(body)?.enqueue(object :MyCallback<HospitalInfo>(HospitalInfo::class.java){
                override fun onSuccess(t: HospitalInfo?) {
                    // Uses the workHospitalId set by doctorsWork, so details for an earlier pick
                    // are not drawn over the current one.
                    if (hospitalid!=workHospitalId) return
                    t?.apply info@{
                        DoctorDetails.hospitalName=name
                        DoctorDetails.hospitalAddress=address
                        binding?.apply {
                            hospitalDetail.visibility=View.VISIBLE
                            hospitalDetailName.text=this@info.name
                            // Tags come as one comma-separated string. For example, "a,b,c,d,e"
                            // splits into five parts, of which only the first four are shown. An
                            // empty string splits into one empty part, which makes rankName1
                            // visible with no text.
                            val list = tags?.split(",")
                            val tagTvs= arrayOf<TextView?>(rankName1,rankName2,rankName3,rankName4)
                            // All four tag views are hidden first so that tags from a previously
                            // selected hospital don't stay visible.
                            tagTvs.forEach {
                                it?.visibility=View.GONE
                            }
                            list?.onEachIndexed { index, s ->
                                if (index<=3){
                                    tagTvs[index]?.text=s
                                    tagTvs[index]?.visibility=View.VISIBLE
                                }
                            }
                            hospitalAddress.text=this@info.address
                        }

                    }
                }

                override fun onSuccessArray(t: List<HospitalInfo>?) {
                }

                override fun onFailed(message: String?) {
                }
            })
        }
    }
    /**
     * address, name and tel are declared non-null, while tags may be null, in which case no tag
     * views are shown.
     */
    data class HospitalInfo(
        val address:String,
        val name:String,
        val tags:String?,
        val tel:String)
}
