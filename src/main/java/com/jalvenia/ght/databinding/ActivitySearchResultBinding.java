/*
 * Binds activity_search_result to typed fields under a LinearLayout root: an LCardView and a
 * TextView for the search area, a MagicIndicator tab strip, a CustomToolbar and a ViewPager.
 * inflate builds the tree detached, adds it to the parent only when asked, and then always goes
 * through bind. Both entry points therefore apply the same ID checks. The binding keeps no state
 * beyond the final view references set once in the constructor.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.CustomToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.linwg.org.lib.LCardView;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LCardView search;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LCardView search, @NonNull TextView searchTv, @NonNull MagicIndicator tabLayout,
      @NonNull CustomToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.search = search;
    this.searchTv = searchTv;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (search, search_tv, tab_layout, toolbar, view_pager) and stop
    // at the first miss, leaving id naming the missing view. For example, a layout lacking only
    // view_pager throws with view_pager's name after the other four lookups succeed.
    missingId: {
      id = R.id.search;
      LCardView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((LinearLayout) rootView, search, searchTv, tabLayout,
          toolbar, viewPager);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
