/*
 * Binds the header_hospital_info layout, a FrameLayout root plus 19 children of mixed types, into
 * typed final fields. The children are text and image views, a LinearLayout, a FrameLayout, an
 * LCardView, a MagicIndicator and a ViewPager. Either inflate overload builds the tree and hands
 * it to bind. bind finds each child by ID and returns an instance only when all are present. Each
 * lookup result is assigned to its declared type, so a view whose class does not match fails
 * inside bind with ClassCastException rather than later in the caller.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvenia.ght.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.linwg.org.lib.LCardView;

public final class HeaderHospitalInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Declared as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final TextView content1;

  /**
   * Plain View like bar, with no narrower type required.
   */
  @NonNull
  public final View contentBtn;

  @NonNull
  public final LinearLayout contentLine;

  @NonNull
  public final TextView doc;

  /**
   * Typed as FrameLayout, so the view under the loading ID must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LCardView locationBtn;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView rankName1;

  @NonNull
  public final TextView rankName2;

  @NonNull
  public final TextView rankName3;

  @NonNull
  public final TextView rankName4;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so within this class only bind constructs instances, and it does so after all 19
   * lookups succeed. Several parameters share the TextView type, so a swapped argument compiles
   * but stores the wrong view.
   */
  private HeaderHospitalInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull View bar, @NonNull TextView content1, @NonNull View contentBtn,
      @NonNull LinearLayout contentLine, @NonNull TextView doc, @NonNull FrameLayout loading,
      @NonNull LCardView locationBtn, @NonNull ImageView locationIv, @NonNull TextView name,
      @NonNull ImageView profile, @NonNull TextView rankName1, @NonNull TextView rankName2,
      @NonNull TextView rankName3, @NonNull TextView rankName4, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tel, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.address = address;
    this.bar = bar;
    this.content1 = content1;
    this.contentBtn = contentBtn;
    this.contentLine = contentLine;
    this.doc = doc;
    this.loading = loading;
    this.locationBtn = locationBtn;
    this.locationIv = locationIv;
    this.name = name;
    this.profile = profile;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.rankName4 = rankName4;
    this.tabLayout = tabLayout;
    this.tel = tel;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHospitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated root as the returned view.
    // addView then attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_hospital_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHospitalInfoBinding bind(@NonNull View rootView) {
    // Every lookup first stores its ID here, so a break leaves the failing ID for the message.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID. If both bar and tel were missing, bar is checked
      // first and is the ID reported.
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_btn;
      View contentBtn = rootView.findViewById(id);
      if (contentBtn == null) {
        break missingId;
      }

      id = R.id.content_line;
      LinearLayout contentLine = rootView.findViewById(id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView doc = rootView.findViewById(id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_btn;
      LCardView locationBtn = rootView.findViewById(id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      // The four rank name IDs are checked in numeric order, so a missing rank_name_2 is found
      // before rank_name_3 is looked up.
      id = R.id.rank_name_1;
      TextView rankName1 = rootView.findViewById(id);
      if (rankName1 == null) {
        break missingId;
      }

      id = R.id.rank_name_2;
      TextView rankName2 = rootView.findViewById(id);
      if (rankName2 == null) {
        break missingId;
      }

      id = R.id.rank_name_3;
      TextView rankName3 = rootView.findViewById(id);
      if (rankName3 == null) {
        break missingId;
      }

      id = R.id.rank_name_4;
      TextView rankName4 = rootView.findViewById(id);
      if (rankName4 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new HeaderHospitalInfoBinding((FrameLayout) rootView, address, bar, content1,
          contentBtn, contentLine, doc, loading, locationBtn, locationIv, name, profile, rankName1,
          rankName2, rankName3, rankName4, tabLayout, tel, title, viewPager);
    }
    // The numeric ID is turned into its package:id/name form so the exception names the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
