/*
 * Binds the fragment_main layout: a LinearLayout root with twenty-three required children of mixed
 * types, among them a Banner, a SmartRefreshLayout, two MagicIndicators and three ViewPagers.
 * Callers inflate it or bind an existing view, and both paths run bind's ordered walk. That walk
 * stops at the first child missing and throws its resource name. If none is missing, it passes the
 * views to the private constructor in a fixed order, and the holder's fields then stay non-null
 * and unchanging.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.jalvenia.ght.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.linwg.org.lib.LCardView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * area and the root are both LinearLayouts, but area is found by id inside the tree, and the
   * root is never looked up.
   */
  @NonNull
  public final LinearLayout area;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final Banner banner;

  /**
   * bar, page0 and page1 are typed as plain View, so any view class meets their lookups.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final LinearLayout contentLine1;

  @NonNull
  public final LinearLayout contentLine2;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final LCardView findDoc;

  @NonNull
  public final LCardView hospital;

  @NonNull
  public final LCardView keshiGuahao;

  /**
   * loadingView1 and loadingView2 are separate LCardViews with their own ids, as are findDoc,
   * hospital, keshiGuahao and search.
   */
  @NonNull
  public final LCardView loadingView1;

  @NonNull
  public final LCardView loadingView2;

  @NonNull
  public final FrameLayout moreDepartment;

  @NonNull
  public final FrameLayout moreDoctor;

  @NonNull
  public final View page0;

  @NonNull
  public final View page1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LCardView search;

  @NonNull
  public final MagicIndicator tabLayout1;

  @NonNull
  public final MagicIndicator tabLayout2;

  /**
   * The three ViewPager fields come from three distinct ids, so each must exist separately in the
   * layout.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPager1;

  @NonNull
  public final ViewPager viewPager2;

  /**
   * Private, so only bind builds a holder, and only after all twenty-three lookups returned
   * non-null.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout area,
      @NonNull TextView areaName, @NonNull Banner banner, @NonNull View bar,
      @NonNull LinearLayout contentLine1, @NonNull LinearLayout contentLine2,
      @NonNull RelativeLayout emptyView, @NonNull LCardView findDoc, @NonNull LCardView hospital,
      @NonNull LCardView keshiGuahao, @NonNull LCardView loadingView1,
      @NonNull LCardView loadingView2, @NonNull FrameLayout moreDepartment,
      @NonNull FrameLayout moreDoctor, @NonNull View page0, @NonNull View page1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LCardView search,
      @NonNull MagicIndicator tabLayout1, @NonNull MagicIndicator tabLayout2,
      @NonNull ViewPager viewPager, @NonNull ViewPager viewPager1, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.area = area;
    this.areaName = areaName;
    this.banner = banner;
    this.bar = bar;
    this.contentLine1 = contentLine1;
    this.contentLine2 = contentLine2;
    this.emptyView = emptyView;
    this.findDoc = findDoc;
    this.hospital = hospital;
    this.keshiGuahao = keshiGuahao;
    this.loadingView1 = loadingView1;
    this.loadingView2 = loadingView2;
    this.moreDepartment = moreDepartment;
    this.moreDoctor = moreDoctor;
    this.page0 = page0;
    this.page1 = page1;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.viewPager = viewPager;
    this.viewPager1 = viewPager1;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent, so bind receives the
    // view whose children it searches.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception when that view is missing.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id on the absent child.
    // Only the final return leaves the block without throwing.
    missingId: {
      id = R.id.area;
      LinearLayout area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.area_name;
      TextView areaName = rootView.findViewById(id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.banner;
      // findViewById is generic, so the assignment casts. A view with id banner of another class
      // throws ClassCastException instead of breaking out.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.content_line_1;
      LinearLayout contentLine1 = rootView.findViewById(id);
      if (contentLine1 == null) {
        break missingId;
      }

      id = R.id.content_line_2;
      LinearLayout contentLine2 = rootView.findViewById(id);
      if (contentLine2 == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.find_doc;
      LCardView findDoc = rootView.findViewById(id);
      if (findDoc == null) {
        break missingId;
      }

      id = R.id.hospital;
      LCardView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.keshi_guahao;
      LCardView keshiGuahao = rootView.findViewById(id);
      if (keshiGuahao == null) {
        break missingId;
      }

      id = R.id.loading_view_1;
      LCardView loadingView1 = rootView.findViewById(id);
      if (loadingView1 == null) {
        break missingId;
      }

      id = R.id.loading_view_2;
      LCardView loadingView2 = rootView.findViewById(id);
      if (loadingView2 == null) {
        break missingId;
      }

      id = R.id.more_department;
      FrameLayout moreDepartment = rootView.findViewById(id);
      if (moreDepartment == null) {
        break missingId;
      }

      id = R.id.more_doctor;
      FrameLayout moreDoctor = rootView.findViewById(id);
      if (moreDoctor == null) {
        break missingId;
      }

      id = R.id.page0;
      // page0 and page1 accept any View subclass; only their absence triggers the break.
      View page0 = rootView.findViewById(id);
      if (page0 == null) {
        break missingId;
      }

      id = R.id.page1;
      View page1 = rootView.findViewById(id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // As with every typed lookup, a view of the wrong class throws ClassCastException here
      // instead of reaching the null check.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      LCardView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout_1;
      MagicIndicator tabLayout1 = rootView.findViewById(id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tab_layout_2;
      MagicIndicator tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The ViewPager lookups run in the order view_pager, view_pager_1, view_pager_2, so the
      // first absent one is the one reported.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_1;
      ViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      ViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share types such as
      // LCardView, View or ViewPager, so a swap would compile but bind the wrong views.
      return new FragmentMainBinding((LinearLayout) rootView, area, areaName, banner, bar,
          contentLine1, contentLine2, emptyView, findDoc, hospital, keshiGuahao, loadingView1,
          loadingView2, moreDepartment, moreDoctor, page0, page1, refreshLayout, search, tabLayout1,
          tabLayout2, viewPager, viewPager1, viewPager2);
    }
    // Example: if area_name and search are both absent, the walk stops at area_name, the second
    // lookup. Only area_name's full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
