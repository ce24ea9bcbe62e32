/*
 * Binds the activity_hospital_info layout, whose root is a LinearLayout, to 18 typed fields. Both
 * inflate methods inflate the layout and pass its root to bind. bind resolves each id in turn,
 * aborts at the first missing one with a NullPointerException naming it, and otherwise builds an
 * instance whose fields are set once by the private constructor.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.AutoTextView;
import com.jalvenia.ght.widget.CustomToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.linwg.org.lib.LCardView;

public final class ActivityHospitalInfoBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind. All fields were found in its subtree, and getRoot returns
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView content1;

  @NonNull
  public final View contentBtn;

  @NonNull
  public final TextView doc;

  @NonNull
  public final LCardView locationBtn;

  @NonNull
  public final ImageView locationIv;

  /**
   * The view at this id must be an AutoTextView or a subclass. A plain TextView there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AutoTextView name;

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
  public final CustomToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityHospitalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView content1, @NonNull View contentBtn,
      @NonNull TextView doc, @NonNull LCardView locationBtn, @NonNull ImageView locationIv,
      @NonNull AutoTextView name, @NonNull ImageView profile, @NonNull TextView rankName1,
      @NonNull TextView rankName2, @NonNull TextView rankName3, @NonNull TextView rankName4,
      @NonNull MagicIndicator tabLayout, @NonNull TextView tel, @NonNull TextView title,
      @NonNull CustomToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.content1 = content1;
    this.contentBtn = contentBtn;
    this.doc = doc;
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
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive the root's layout params from
    // parent without attaching it. The explicit addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.activity_hospital_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still leaves the inflated root inside parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view that is a LinearLayout and contains all 18 ids; the views need not be direct
   * children, since findViewById searches the whole subtree.
   */
  @NonNull
  public static ActivityHospitalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break from inside skips the return below and reaches the error path with id set to the
    // lookup that just failed.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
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

      id = R.id.doc;
      TextView doc = rootView.findViewById(id);
      if (doc == null) {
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
      AutoTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // If, for example, only view_pager is absent, all 17 earlier lookups succeed, id ends as
      // R.id.view_pager, and the message names view_pager.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new ActivityHospitalInfoBinding((LinearLayout) rootView, address, appBarLayout,
          content1, contentBtn, doc, locationBtn, locationIv, name, profile, rankName1, rankName2,
          rankName3, rankName4, tabLayout, tel, title, toolbar, viewPager);
    }
    // Converts the failing numeric id into its readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
