/*
 * Gives typed, ready-made access to the views of the activity_doctor_info layout, so callers read
 * fields instead of repeating id lookups. Every instance comes from bind, which both inflate
 * methods call after inflating that layout. bind looks up 32 ids under one root in a fixed order,
 * stops at the first id that is absent and throws a NullPointerException naming it. Every field is
 * final and set once by the private constructor, and getRoot hands back the FrameLayout that was
 * bound.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.CustomToolbar;

import www.linwg.org.lib.LCardView;

public final class ActivityDoctorInfoBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to FrameLayout. Every public field below was found
   * inside its subtree, so those fields only show on screen while this root is part of the visible
   * hierarchy.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields typed narrower than View, such as TextView here, require the layout's view at that id
   * to be that class or a subclass. Otherwise the assignment in bind throws ClassCastException
   * before any null check runs.
   */
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * Typed as plain View, so whatever widget sits at this id is accepted; hospitalBtn works the
   * same way.
   */
  @NonNull
  public final View contentBtn;

  @NonNull
  public final TextView contentHint;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView doc;

  @NonNull
  public final TextView grjjTitle;

  @NonNull
  public final LinearLayout horizontalContent;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final TextView hospitalAddress;

  @NonNull
  public final View hospitalBtn;

  @NonNull
  public final LCardView hospitalDetail;

  @NonNull
  public final TextView hospitalDetailName;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final TextView hpNum;

  @NonNull
  public final TextView hpTitle;

  @NonNull
  public final TextView job;

  @NonNull
  public final LCardView ljyxLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LCardView orderContentView;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ImageView profile;

  /**
   * The four rank views are separate fields rather than a list, and bind resolves them in numbered
   * order.
   */
  @NonNull
  public final TextView rankName1;

  @NonNull
  public final TextView rankName2;

  @NonNull
  public final TextView rankName3;

  @NonNull
  public final TextView rankName4;

  @NonNull
  public final TextView sanjia;

  @NonNull
  public final TextView satisfactionNum;

  @NonNull
  public final TextView satisfactionTitle;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance. It only stores references and checks
   * nothing, relying on bind having already rejected any missing view.
   */
  private ActivityDoctorInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView content1,
      @NonNull TextView content2, @NonNull View contentBtn, @NonNull TextView contentHint,
      @NonNull LinearLayout contentView, @NonNull TextView doc, @NonNull TextView grjjTitle,
      @NonNull LinearLayout horizontalContent, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull TextView hospital, @NonNull TextView hospitalAddress, @NonNull View hospitalBtn,
      @NonNull LCardView hospitalDetail, @NonNull TextView hospitalDetailName,
      @NonNull TextView hospitalName, @NonNull TextView hpNum, @NonNull TextView hpTitle,
      @NonNull TextView job, @NonNull LCardView ljyxLayout, @NonNull TextView name,
      @NonNull LCardView orderContentView, @NonNull TextView orderNum, @NonNull TextView orderTitle,
      @NonNull ImageView profile, @NonNull TextView rankName1, @NonNull TextView rankName2,
      @NonNull TextView rankName3, @NonNull TextView rankName4, @NonNull TextView sanjia,
      @NonNull TextView satisfactionNum, @NonNull TextView satisfactionTitle,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.contentBtn = contentBtn;
    this.contentHint = contentHint;
    this.contentView = contentView;
    this.doc = doc;
    this.grjjTitle = grjjTitle;
    this.horizontalContent = horizontalContent;
    this.horizontalScrollView = horizontalScrollView;
    this.hospital = hospital;
    this.hospitalAddress = hospitalAddress;
    this.hospitalBtn = hospitalBtn;
    this.hospitalDetail = hospitalDetail;
    this.hospitalDetailName = hospitalDetailName;
    this.hospitalName = hospitalName;
    this.hpNum = hpNum;
    this.hpTitle = hpTitle;
    this.job = job;
    this.ljyxLayout = ljyxLayout;
    this.name = name;
    this.orderContentView = orderContentView;
    this.orderNum = orderNum;
    this.orderTitle = orderTitle;
    this.profile = profile;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.rankName4 = rankName4;
    this.sanjia = sanjia;
    this.satisfactionNum = satisfactionNum;
    this.satisfactionTitle = satisfactionTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact FrameLayout given to bind, which is the view to place on screen for the
   * fields to be visible.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the explicit addView below. The call returns the layout's
    // own root, never parent.
    View root = inflater.inflate(R.layout.activity_doctor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Returns only when all 32 lookups succeed. rootView need not come from inflate, but it must be
   * a FrameLayout holding every id, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityDoctorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      // Example: if the layout has content1 but lacks content2, this check passes. id is then set
      // to R.id.content2, that lookup returns null, and the break leaves id there, so the
      // exception names content2 and no later id is tried.
      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_btn;
      View contentBtn = rootView.findViewById(id);
      if (contentBtn == null) {
        break missingId;
      }

      id = R.id.content_hint;
      TextView contentHint = rootView.findViewById(id);
      if (contentHint == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView doc = rootView.findViewById(id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.grjj_title;
      TextView grjjTitle = rootView.findViewById(id);
      if (grjjTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_content;
      LinearLayout horizontalContent = rootView.findViewById(id);
      if (horizontalContent == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.hospital;
      TextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.hospital_address;
      TextView hospitalAddress = rootView.findViewById(id);
      if (hospitalAddress == null) {
        break missingId;
      }

      id = R.id.hospital_btn;
      View hospitalBtn = rootView.findViewById(id);
      if (hospitalBtn == null) {
        break missingId;
      }

      id = R.id.hospital_detail;
      LCardView hospitalDetail = rootView.findViewById(id);
      if (hospitalDetail == null) {
        break missingId;
      }

      id = R.id.hospital_detail_name;
      TextView hospitalDetailName = rootView.findViewById(id);
      if (hospitalDetailName == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      TextView hospitalName = rootView.findViewById(id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.hp_num;
      TextView hpNum = rootView.findViewById(id);
      if (hpNum == null) {
        break missingId;
      }

      id = R.id.hp_title;
      TextView hpTitle = rootView.findViewById(id);
      if (hpTitle == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.ljyx_layout;
      LCardView ljyxLayout = rootView.findViewById(id);
      if (ljyxLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_content_view;
      LCardView orderContentView = rootView.findViewById(id);
      if (orderContentView == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = rootView.findViewById(id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      // If several rank views are missing, only the lowest-numbered absent one is reported, since
      // the block stops at the first failure.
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

      id = R.id.sanjia;
      TextView sanjia = rootView.findViewById(id);
      if (sanjia == null) {
        break missingId;
      }

      id = R.id.satisfaction_num;
      TextView satisfactionNum = rootView.findViewById(id);
      if (satisfactionNum == null) {
        break missingId;
      }

      id = R.id.satisfaction_title;
      TextView satisfactionTitle = rootView.findViewById(id);
      if (satisfactionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the constructor
      // take all its arguments as non-null.
      return new ActivityDoctorInfoBinding((FrameLayout) rootView, content1, content2, contentBtn,
          contentHint, contentView, doc, grjjTitle, horizontalContent, horizontalScrollView,
          hospital, hospitalAddress, hospitalBtn, hospitalDetail, hospitalDetailName, hospitalName,
          hpNum, hpTitle, job, ljyxLayout, name, orderContentView, orderNum, orderTitle, profile,
          rankName1, rankName2, rankName3, rankName4, sanjia, satisfactionNum, satisfactionTitle,
          toolbar);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no instance ever exists with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
