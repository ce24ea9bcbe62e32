/*
 * Each page's root view serves as its own key. instantiateItem inflates a grid, fills its ten
 * cells from the page's list through bind, adds the grid to the container and returns it;
 * destroyItem removes that same view. Views are never reused, so every instantiate inflates and
 * binds afresh.
 */
package com.jalvenia.ght.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.jalvenia.ght.activity.ChooseDoctorActivity
import com.jalvenia.ght.databinding.ItemMainItemBinding
import com.jalvenia.ght.http.OKHttpUtils

/**
 * One item_main_item grid per page; each page shows up to ten departments, and a tap opens
 * ChooseDoctorActivity for that department.
 */
class Department2PagerAdapter(
    var fragment: MainFragment,
    private val pages: List<MainFragment.Department2Data?>
) : PagerAdapter() {

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached here; the root is added to the container only after its cells are filled.
        val binding = ItemMainItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        val cells = binding.run {
            listOf(
                Triple(btn1, iv1, tv1), Triple(btn2, iv2, tv2), Triple(btn3, iv3, tv3),
                Triple(btn4, iv4, tv4), Triple(btn5, iv5, tv5), Triple(btn6, iv6, tv6),
                Triple(btn7, iv7, tv7), Triple(btn8, iv8, tv8), Triple(btn9, iv9, tv9),
                Triple(btn10, iv10, tv10)
            )
        }
        // A null page shows ten invisible cells, and only the first ten items of a longer list are
        // shown, since only ten cells exist.
        val items = pages[position] ?: emptyList<MainFragment.Department2DataItem>()
        cells.forEachIndexed { index, (btn, iv, tv) ->
            val item = items.getOrNull(index)
            // Cells past the end of the page stay INVISIBLE, so the grid keeps its shape.
            if (item == null) {
                btn.visibility = View.INVISIBLE
                iv.visibility = View.INVISIBLE
                tv.visibility = View.INVISIBLE
            } else {
                bind(item, btn, iv, tv)
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    private fun bind(item: MainFragment.Department2DataItem, btn: View, iv: ImageView, tv: TextView) {
        btn.visibility = View.VISIBLE
        iv.visibility = View.VISIBLE
        tv.visibility = View.VISIBLE
        tv.text = item.name
        // baseUrl ends with "/", so an img of "dept/a.png" loads from baseUrl + "dept/a.png".
        Glide.with(iv.context).load(OKHttpUtils.baseUrl + item.img).into(iv)
        btn.setOnClickListener {
            // ChooseDoctorActivity receives the department's name under "department", not an id.
            fragment.startActivity(
                Intent(fragment.activity, ChooseDoctorActivity::class.java).putExtra("department", item.name)
            )
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // object is the root view that instantiateItem returned.
        container.removeView(`object` as View)
    }
}
