/*
 * Binds the item_search_doctor layout, whose root is a FrameLayout, to seventeen typed view
 * fields. One is a clickable-looking LCardView with its label, and others are TextViews for values
 * and their titles. There is also a ConstraintLayout Group covering the registration-fee views.
 * inflate builds the tree and passes it to bind. bind looks up every child in declaration order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * missing ID. No lookup happens after construction; all fields are final.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

import www.linwg.org.lib.LCardView;

public final class ItemSearchDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * confirm is typed as the external LCardView, so the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final LCardView confirm;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView ensureNum;

  @NonNull
  public final TextView ensureNumTitle;

  @NonNull
  public final TextView hospitalAndDepartment;

  @NonNull
  public final TextView job;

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
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one view's visibility shows or hides several views at once.
   */
  @NonNull
  public final Group registrationGroup;

  @NonNull
  public final TextView satisfaction;

  @NonNull
  public final TextView satisfactionTitle;

  /**
   * Many parameters share the type TextView and are matched only by position. Swapping two
   * arguments in the call inside bind would still compile but would wire the wrong views to these
   * fields.
   */
  private ItemSearchDoctorBinding(@NonNull FrameLayout rootView, @NonNull LCardView confirm,
      @NonNull TextView confirmTv, @NonNull TextView content, @NonNull TextView ensureNum,
      @NonNull TextView ensureNumTitle, @NonNull TextView hospitalAndDepartment,
      @NonNull TextView job, @NonNull TextView name, @NonNull ImageView profile,
      @NonNull TextView rate, @NonNull TextView rateTitle, @NonNull TextView registrationFee,
      @NonNull TextView registrationFeeSymbol, @NonNull TextView registrationFeeTitle,
      @NonNull Group registrationGroup, @NonNull TextView satisfaction,
      @NonNull TextView satisfactionTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmTv = confirmTv;
    this.content = content;
    this.ensureNum = ensureNum;
    this.ensureNumTitle = ensureNumTitle;
    this.hospitalAndDepartment = hospitalAndDepartment;
    this.job = job;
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
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new tree detached while parent still supplies layout
    // parameters. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_search_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDoctorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves it
    // pointing at the view that was not found. With seventeen lookups in a fixed order, only the
    // first missing view is reported. For example, if ensure_num and rate were both absent, the
    // message would name ensure_num.
    missingId: {
      id = R.id.confirm;
      // The result of findViewById is cast to LCardView on assignment, so a view of another type
      // under this ID throws ClassCastException here rather than returning null.
      LCardView confirm = rootView.findViewById(id);
      if (confirm == null) {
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
      // A Group is looked up like any other view and must exist in the layout, or binding fails.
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

      // The root itself is cast to FrameLayout here. The argument order must match the
      // constructor's parameter list exactly.
      return new ItemSearchDoctorBinding((FrameLayout) rootView, confirm, confirmTv, content,
          ensureNum, ensureNumTitle, hospitalAndDepartment, job, name, profile, rate, rateTitle,
          registrationFee, registrationFeeSymbol, registrationFeeTitle, registrationGroup,
          satisfaction, satisfactionTitle);
    }
    // getResourceName gives the full name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
