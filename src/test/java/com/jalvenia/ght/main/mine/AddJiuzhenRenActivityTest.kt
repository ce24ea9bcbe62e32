package com.jalvenia.ght.main.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jalvenia.ght.R
import com.jalvenia.ght.TestBackend
import com.jalvenia.ght.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Add or edit a patient (AddJiuzhenRenActivity): required fields, sex, relation, save. */
@RunWith(RobolectricTestRunner::class)
class AddJiuzhenRenActivityTest {

    @Test
    fun requiresPhoneNameAndIdThenSavesWithSexAndRelation() {
        TestBackend.use()
        val member = TestBackend.login("13800001101")
        val add = Robolectric.buildActivity(AddJiuzhenRenActivity::class.java).setup().get()
        for ((field, value, toast) in listOf(
            Triple(R.id.tel_et, "13800001102", "请输入手机号"),
            Triple(R.id.name_et, "李四", "请输入姓名"),
            Triple(R.id.id_no_et, "11010119900101002X", "请输入身份证号"))) {
            add.findViewById<View>(R.id.confirm).performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            add.findViewById<EditText>(field).setText(value)
        }
        add.findViewById<View>(R.id.sex_female).performClick()
        assertEquals(R.mipmap.select, shadowOf(add.findViewById<ImageView>(R.id.female_iv).drawable).createdFromResId)
        add.findViewById<View>(R.id.relation_btn).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.tap("亲戚")
        assertEquals("亲戚", add.findViewById<TextView>(R.id.relation_tv).text.toString())

        add.findViewById<View>(R.id.confirm).performClick()
        TestBackend.await { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val saved = TestBackend.post("App/patient/index", "memberid" to member).asJsonArray.single().asJsonObject
        assertEquals(listOf("李四", "13800001102", "11010119900101002X", "0", "亲戚"),
            listOf("user", "phone", "idcard", "sex", "relation").map { saved[it].asString })
    }
}
