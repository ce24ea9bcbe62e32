// A small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
// this app, with only the members the app calls: bind(MagicIndicator, ViewPager).
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    /**
     * Passes the pager's scroll, selection and scroll state on to the indicator, and selects the
     * pager's current page there now.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Unlike the library, whose bind only adds the listener, this stub also selects the
        // current page here.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
