package com.jalvenia.ght.main.search

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.main.doctors.DoctorInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The disease detail (header with intro/method sheets, doctors for the key, doctor opens detail). */
@RunWith(RobolectricTestRunner::class)
class DiseaseDetailActivityTest {

    @Test
    fun headerSheetsAndDoctorsForKey() {
        TestBackend.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), DiseaseDetailActivity::class.java)
            .putExtra("diseaseId", "6").putExtra("key", "近视")
        val activity = Robolectric.buildActivity(DiseaseDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun text(id: Int) = list.findViewById<TextView>(id)?.text?.toString()
        TestBackend.await { text(R.id.first_tv) == "近视" }
        assertEquals(
            listOf("近视眼", "眼", "青少年", "看远处模糊", "视网膜脱离", "否", "就诊科室：眼科"),
            listOf(R.id.second_tv, R.id.third_tv, R.id.forth_tv, R.id.fifth_tv, R.id.sixth_tv, R.id.seventh_tv, R.id.department).map { text(it) }
        )

        fun sheet(button: Int): String {
            list.findViewById<TextView>(button).performClick()
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            return dialog.findViewById<TextView>(R.id.content).text.toString().also { dialog.dismiss() }
        }
        assertEquals("近视是平行光线经眼屈光后聚焦在视网膜之前的屈光不正。", sheet(R.id.detail))
        assertEquals("佩戴眼镜、角膜塑形或屈光手术。", sheet(R.id.detail2))

        list.scrollToPosition(1)
        TestBackend.await { text(R.id.name) == "吴静" }
        (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.name) != null }.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DoctorInfoActivity::class.java.name, next.component!!.className)
        assertEquals("109", next.getStringExtra("doctorsid"))
    }
}
