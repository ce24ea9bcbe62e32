package com.jalvenia.ght.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The CommonNavigator the app's tab bars use; callers set its mReselectWhenLayout field: when
 * true, each layout applies the current page again, so a navigator rebuilt by
 * notifyDataSetChanged shows its titles and indicator at the current page.
 */
class CommonNavigatorFix(context: Context?) : CommonNavigator(context)
