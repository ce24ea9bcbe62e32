/*
 * Holds typed references to the views of the item_department_doctors layout, so callers can reach
 * them without repeated lookups. Either inflate method builds the layout and passes its root to
 * bind. bind finds each of the 23 child views by ID and stops at the first one it cannot find,
 * reporting it by resource name. Otherwise it hands all of them to the private constructor. The
 * fields are final and set once, so a binding always refers to the view tree it was made from, and
 * a new tree needs a new binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

import www.linwg.org.lib.LCardView;

public final class ItemDepartmentDoctorsBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it is given to FrameLayout, so the root of
   * item_department_doctors has to be a FrameLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LCardView confirmButton;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView ensureNum;

  @NonNull
  public final TextView ensureNumTitle;

  @NonNull
  public final TextView hospitalAndDepartment;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final TextView registrationFee;

  @NonNull
  public final TextView registrationFeeSymbol;

  @NonNull
  public final TextView registrationFeeTitle;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * changing this one shows or hides those views together.
   */
  @NonNull
  public final Group registrationGroup;

  @NonNull
  public final TextView satisfaction;

  @NonNull
  public final TextView satisfactionTitle;

  @NonNull
  public final LinearLayout topTitle;

  @NonNull
  public final LinearLayout zwhyTitle;

  /**
   * Private, so a binding can only come from bind or inflate, which pass in views that were all
   * found and are non-null.
   */
  private ItemDepartmentDoctorsBinding(@NonNull FrameLayout rootView,
      @NonNull LCardView confirmButton, @NonNull TextView confirmTv, @NonNull TextView content,
      @NonNull ImageView emptyIv, @NonNull TextView emptyTv, @NonNull LinearLayout emptyView,
      @NonNull TextView ensureNum, @NonNull TextView ensureNumTitle,
      @NonNull TextView hospitalAndDepartment, @NonNull TextView job, @NonNull TextView label,
      @NonNull TextView name, @NonNull ImageView profile, @NonNull TextView rate,
      @NonNull TextView rateTitle, @NonNull TextView registrationFee,
      @NonNull TextView registrationFeeSymbol, @NonNull TextView registrationFeeTitle,
      @NonNull Group registrationGroup, @NonNull TextView satisfaction,
      @NonNull TextView satisfactionTitle, @NonNull LinearLayout topTitle,
      @NonNull LinearLayout zwhyTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmTv = confirmTv;
    this.content = content;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.ensureNum = ensureNum;
    this.ensureNumTitle = ensureNumTitle;
    this.hospitalAndDepartment = hospitalAndDepartment;
    this.job = job;
    this.label = label;
    this.name = name;
    this.profile = profile;
    this.rate = rate;
    this.rateTitle = rateTitle;
    this.registrationFee = registrationFee;
    this.registrationFeeSymbol = registrationFeeSymbol;
    this.registrationFeeTitle = registrationFeeTitle;
    this.registrationGroup = registrationGroup;
    this.satisfaction = satisfaction;
    this.satisfactionTitle = satisfactionTitle;
    this.topTitle = topTitle;
    this.zwhyTitle = zwhyTitle;
  }

  /**
   * Returns the same view that bind received, typed as FrameLayout; this is the view to add to a
   * parent or use as an item view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and the view is left detached.
   */
  @NonNull
  public static ItemDepartmentDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters that match it. false
    // stops the inflater from attaching the view, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_department_doctors, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the single-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the child lookups, so a layout missing any required ID fails with
    // NullPointerException right after inflation.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and the lookups run in the order below.
   * For example, if both content and name were missing, the error would name content, because it
   * is looked up first.
   */
  @NonNull
  public static ItemDepartmentDoctorsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path;
    // finishing every lookup returns the binding instead.
    missingId: {
      id = R.id.confirm_button;
      LCardView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ensure_num;
      TextView ensureNum = rootView.findViewById(id);
      if (ensureNum == null) {
        break missingId;
      }

      id = R.id.ensure_num_title;
      TextView ensureNumTitle = rootView.findViewById(id);
      if (ensureNumTitle == null) {
        break missingId;
      }

      id = R.id.hospital_and_department;
      TextView hospitalAndDepartment = rootView.findViewById(id);
      if (hospitalAndDepartment == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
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

      id = R.id.rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = rootView.findViewById(id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.registration_fee;
      TextView registrationFee = rootView.findViewById(id);
      if (registrationFee == null) {
        break missingId;
      }

      id = R.id.registration_fee_symbol;
      TextView registrationFeeSymbol = rootView.findViewById(id);
      if (registrationFeeSymbol == null) {
        break missingId;
      }

      id = R.id.registration_fee_title;
      TextView registrationFeeTitle = rootView.findViewById(id);
      if (registrationFeeTitle == null) {
        break missingId;
      }

      id = R.id.registration_group;
      Group registrationGroup = rootView.findViewById(id);
      if (registrationGroup == null) {
        break missingId;
      }

      id = R.id.satisfaction;
      TextView satisfaction = rootView.findViewById(id);
      if (satisfaction == null) {
        break missingId;
      }

      id = R.id.satisfaction_title;
      TextView satisfactionTitle = rootView.findViewById(id);
      if (satisfactionTitle == null) {
        break missingId;
      }

      id = R.id.top_title;
      LinearLayout topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.zwhy_title;
      LinearLayout zwhyTitle = rootView.findViewById(id);
      if (zwhyTitle == null) {
        break missingId;
      }

      // All child lookups have passed by now, so only a root of the wrong type can still fail
      // here, with ClassCastException.
      return new ItemDepartmentDoctorsBinding((FrameLayout) rootView, confirmButton, confirmTv,
          content, emptyIv, emptyTv, emptyView, ensureNum, ensureNumTitle, hospitalAndDepartment,
          job, label, name, profile, rate, rateTitle, registrationFee, registrationFeeSymbol,
          registrationFeeTitle, registrationGroup, satisfaction, satisfactionTitle, topTitle,
          zwhyTitle);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message shows which entry, such as confirm_tv, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a caller that must cope with a layout lacking one of
    // these IDs has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
