/*
 * Hosts a bottom tab bar over five fragments that share one container. onCreate fills the fragment
 * list, wires each tab view to setFragment with its index, adds the fragments once through init()
 * and then shows tab 0. setFragment recolours the bar through highlightTab and commits one
 * transaction that hides every fragment but the chosen one, so switching tabs keeps each
 * fragment's state instead of recreating it. The back key needs two presses within two seconds
 * before the task is sent to the background.
 */
package com.jalvenia.ght

import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import com.jalvenia.ght.base.BaseActivity
import com.jalvenia.ght.databinding.ActivityMainBinding
import com.jalvenia.ght.main.HospitalFragment
import com.jalvenia.ght.main.MainFragment
import com.jalvenia.ght.main.MineFragment
import com.jalvenia.ght.main.RegisteDocFragment
import com.jalvenia.ght.main.WikiFragment

class MainActivity : BaseActivity() {
    /**
     * Nullable view binding, set in onCreate before any click listener can fire.
     */
    private var binding: ActivityMainBinding? =null
    private val fragments = ArrayList<Fragment>()
    /**
     * Time of the last back press that showed the hint toast; the start value 0 makes the first
     * press always show it.
     */
    private var firstTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Worked example: a press at 10000 ms stores 10000. A second press at 11500 gives
            // 1500, which is not above 2000, so the task moves back. A press at 12500 instead
            // gives 2500 and only shows the toast again.
            if (System.currentTimeMillis() - firstTime > 2000) {
                showToast("再按一次退出挂号通")
                firstTime = System.currentTimeMillis()
            } else {
                // moveTaskToBack keeps the activity and its fragments alive in the background
                // rather than finishing them.
                moveTaskToBack(true)
            }
            // Returning true consumes the back press, so the default back handling never finishes
            // this activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The list order is the tab index used by the click listeners, highlightTab() and setFragment(): 0
        // home, 1 hospital, 2 register, 3 wiki, 4 mine. A recreated activity takes back the
        // fragments the manager restored under their index tags instead of adding new copies.
        fragments.add(supportFragmentManager.findFragmentByTag("0") ?: MainFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("1") ?: HospitalFragment.newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("2") ?: RegisteDocFragment.newInstance(""))
        fragments.add(supportFragmentManager.findFragmentByTag("3") ?: WikiFragment())
        fragments.add(supportFragmentManager.findFragmentByTag("4") ?: MineFragment())
        statusbar(true)
        // Each view passes a fixed index, and the names do not match the indexes: btn3 opens index
        // 3 and the register view opens index 2.
        binding?.btn1?.setOnClickListener{
            setFragment(0)
        }
        binding?.btn2?.setOnClickListener{
            setFragment(1)
        }
        binding?.register?.setOnClickListener{
            setFragment(2)
        }
        binding?.btn3?.setOnClickListener{
            setFragment(3)
        }
        binding?.btn4?.setOnClickListener{
            setFragment(4)
        }
        // init must run after the list is complete and before setFragment(0). Both commits are
        // queued in that order, so the show/hide acts on fragments that are already added.
        init()
        setFragment(0)
    }

    /**
     * Gives the tab at position its active icon and main colour, and every other tab its grey icon
     * and text colour. The middle register tab only changes its text colour. A position outside
     * 0..4 leaves all tabs grey.
     */
    private fun highlightTab(position: Int) {
        if (position == 0) {
            binding?.btn1Iv?.setImageResource(R.mipmap.home)
            binding?.btn1Tv?.setTextColor(resources.getColor(R.color.main_color))
        } else {
            binding?.btn1Iv?.setImageResource(R.mipmap.home_gray)
            binding?.btn1Tv?.setTextColor(resources.getColor(R.color.text_color))
        }
        if (position == 1) {
            binding?.btn2Iv?.setImageResource(R.mipmap.regist)
            binding?.btn2Tv?.setTextColor(resources.getColor(R.color.main_color))
        } else {
            binding?.btn2Iv?.setImageResource(R.mipmap.regist_gray)
            binding?.btn2Tv?.setTextColor(resources.getColor(R.color.text_color))
        }
        if (position == 2) {
            binding?.midBtn?.setTextColor(resources.getColor(R.color.main_color))
        } else {
            binding?.midBtn?.setTextColor(resources.getColor(R.color.text_color))
        }
        if (position == 3) {
            binding?.btn3Iv?.setImageResource(R.mipmap.baike)
            binding?.btn3Tv?.setTextColor(resources.getColor(R.color.main_color))
        } else {
            binding?.btn3Iv?.setImageResource(R.mipmap.baike_gray)
            binding?.btn3Tv?.setTextColor(resources.getColor(R.color.text_color))
        }
        if (position == 4) {
            binding?.btn4Iv?.setImageResource(R.mipmap.mine)
            binding?.btn4Tv?.setTextColor(resources.getColor(R.color.main_color))
        } else {
            binding?.btn4Iv?.setImageResource(R.mipmap.mine_gray)
            binding?.btn4Tv?.setTextColor(resources.getColor(R.color.text_color))
        }
    }

    private fun init() {
        val transaction =
            supportFragmentManager.beginTransaction()
        // All fragments share the R.id.content container and stay stacked; setFragment decides
        // which one is visible. Restored ones are already in it.
        for (i in 0..fragments.size - 1) {
            // Tags are the list index as text, which is what onCreate looks up after recreation.
            // The isAdded check skips restored fragments, so none is added twice.
            if (!fragments[i].isAdded) transaction.add(R.id.content, fragments[i], "$i")
        }
        transaction.commit()
    }

    /**
     * Commits one transaction in which only the fragment at position ends up shown; the others are
     * hidden, not removed, so their views and state survive. For position 3, fragments 0, 1, 2 and
     * 4 are hidden and 3 is shown.
     */
    private fun setFragment(position: Int) {
        highlightTab(position)
        val transaction = supportFragmentManager.beginTransaction()
        for (i in 0..fragments.size - 1) {
            if (i == position) {
                transaction.hide(fragments[i])
                transaction.show(fragments[i])
            } else {
                transaction.hide(fragments[i])
            }
        }
        transaction.commit()
    }
}
