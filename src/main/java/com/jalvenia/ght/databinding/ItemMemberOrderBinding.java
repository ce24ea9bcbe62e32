/*
 * Wraps the item_member_order layout, whose root is an LCardView, and exposes its 18 children as
 * final fields. inflate creates the tree and optionally attaches it, then hands the root to bind.
 * bind resolves every child by id in name order and builds the instance through the private
 * constructor. A single missing id aborts with a NullPointerException that names it. The object
 * holds no state beyond these view references.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

import www.linwg.org.lib.LCardView;

/**
 * Sixteen of the children are TextView. pay is an LCardView like the root, and guide1 is a plain
 * View.
 */
public final class ItemMemberOrderBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final TextView billId;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final TextView bookAgain;

  @NonNull
  public final TextView cancelBooking;

  @NonNull
  public final TextView cancelRegist;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorTitle;

  @NonNull
  public final View guide1;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final TextView outOfDate;

  @NonNull
  public final TextView patient;

  @NonNull
  public final TextView patientTitle;

  @NonNull
  public final LCardView pay;

  @NonNull
  public final TextView registCanceled;

  @NonNull
  public final TextView registFee;

  @NonNull
  public final TextView registSucceed;

  private ItemMemberOrderBinding(@NonNull LCardView rootView, @NonNull TextView billId,
      @NonNull TextView billTitle, @NonNull TextView bookAgain, @NonNull TextView cancelBooking,
      @NonNull TextView cancelRegist, @NonNull TextView date, @NonNull TextView dateTitle,
      @NonNull TextView doctorName, @NonNull TextView doctorTitle, @NonNull View guide1,
      @NonNull TextView hospital, @NonNull TextView outOfDate, @NonNull TextView patient,
      @NonNull TextView patientTitle, @NonNull LCardView pay, @NonNull TextView registCanceled,
      @NonNull TextView registFee, @NonNull TextView registSucceed) {
    this.rootView = rootView;
    this.billId = billId;
    this.billTitle = billTitle;
    this.bookAgain = bookAgain;
    this.cancelBooking = cancelBooking;
    this.cancelRegist = cancelRegist;
    this.date = date;
    this.dateTitle = dateTitle;
    this.doctorName = doctorName;
    this.doctorTitle = doctorTitle;
    this.guide1 = guide1;
    this.hospital = hospital;
    this.outOfDate = outOfDate;
    this.patient = patient;
    this.patientTitle = patientTitle;
    this.pay = pay;
    this.registCanceled = registCanceled;
    this.registFee = registFee;
    this.registSucceed = registSucceed;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params.
    // The caller's eventual parent must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that it returns the LCardView root, which bind
    // requires, rather than the parent.
    View root = inflater.inflate(R.layout.item_member_order, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the child that was absent. For
    // example, if bill_title and pay are both missing, bill_title is reported.
    int id;
    missingId: {
      id = R.id.bill_id;
      TextView billId = rootView.findViewById(id);
      if (billId == null) {
        break missingId;
      }

      id = R.id.bill_title;
      TextView billTitle = rootView.findViewById(id);
      if (billTitle == null) {
        break missingId;
      }

      id = R.id.book_again;
      TextView bookAgain = rootView.findViewById(id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.cancel_booking;
      TextView cancelBooking = rootView.findViewById(id);
      if (cancelBooking == null) {
        break missingId;
      }

      id = R.id.cancel_regist;
      TextView cancelRegist = rootView.findViewById(id);
      if (cancelRegist == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctor_title;
      TextView doctorTitle = rootView.findViewById(id);
      if (doctorTitle == null) {
        break missingId;
      }

      id = R.id.guide1;
      View guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.hospital;
      TextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.out_of_date;
      TextView outOfDate = rootView.findViewById(id);
      if (outOfDate == null) {
        break missingId;
      }

      id = R.id.patient;
      TextView patient = rootView.findViewById(id);
      if (patient == null) {
        break missingId;
      }

      id = R.id.patient_title;
      TextView patientTitle = rootView.findViewById(id);
      if (patientTitle == null) {
        break missingId;
      }

      id = R.id.pay;
      // The generic findViewById casts at this assignment. A view with id pay that is not an
      // LCardView throws ClassCastException here rather than reaching the missing-id path.
      LCardView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.regist_canceled;
      TextView registCanceled = rootView.findViewById(id);
      if (registCanceled == null) {
        break missingId;
      }

      id = R.id.regist_fee;
      TextView registFee = rootView.findViewById(id);
      if (registFee == null) {
        break missingId;
      }

      id = R.id.regist_succeed;
      TextView registSucceed = rootView.findViewById(id);
      if (registSucceed == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameter order, and mistakes between two TextView arguments would not be
      // caught by the compiler.
      return new ItemMemberOrderBinding((LCardView) rootView, billId, billTitle, bookAgain,
          cancelBooking, cancelRegist, date, dateTitle, doctorName, doctorTitle, guide1, hospital,
          outOfDate, patient, patientTitle, pay, registCanceled, registFee, registSucceed);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. The
    // exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
