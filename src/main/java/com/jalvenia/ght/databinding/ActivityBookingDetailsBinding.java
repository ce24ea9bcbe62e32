/*
 * Gives typed access to the twenty-five child views of the activity_booking_details layout, whose
 * root is a LinearLayout. inflate creates the layout and passes its root to bind. bind looks up
 * the ids in alphabetical order of their names and constructs the binding through the private
 * constructor only when every lookup succeeds. Because the fields are final and all set in that
 * one constructor call, a returned binding has no null fields. The constructor's parameter order
 * must match the argument order in bind: many parameters share the type TextView, so a swap would
 * still compile.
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

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.CustomToolbar;

import www.linwg.org.lib.LCardView;

public final class ActivityBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LCardView bookAgain;

  @NonNull
  public final LCardView bookAgain2;

  @NonNull
  public final LCardView cancelBook;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView fifth;

  @NonNull
  public final TextView fifthTv;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView forth;

  @NonNull
  public final TextView forthTv;

  /**
   * Declared as plain View, so this lookup accepts whatever view class carries the guide id.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LCardView outOfDate;

  @NonNull
  public final LCardView pay;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView seventh;

  @NonNull
  public final TextView seventhSecondTv;

  @NonNull
  public final TextView seventhTv;

  @NonNull
  public final TextView sixth;

  @NonNull
  public final TextView sixthTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is why every
   * field can be marked NonNull.
   */
  private ActivityBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LCardView bookAgain, @NonNull LCardView bookAgain2, @NonNull LCardView cancelBook,
      @NonNull TextView cancelTv, @NonNull TextView fifth, @NonNull TextView fifthTv,
      @NonNull TextView first, @NonNull TextView firstTv, @NonNull TextView forth,
      @NonNull TextView forthTv, @NonNull View guide, @NonNull TextView hint,
      @NonNull LCardView outOfDate, @NonNull LCardView pay, @NonNull TextView second,
      @NonNull TextView secondTv, @NonNull TextView seventh, @NonNull TextView seventhSecondTv,
      @NonNull TextView seventhTv, @NonNull TextView sixth, @NonNull TextView sixthTv,
      @NonNull TextView statusTv, @NonNull TextView third, @NonNull TextView thirdTv,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.bookAgain = bookAgain;
    this.bookAgain2 = bookAgain2;
    this.cancelBook = cancelBook;
    this.cancelTv = cancelTv;
    this.fifth = fifth;
    this.fifthTv = fifthTv;
    this.first = first;
    this.firstTv = firstTv;
    this.forth = forth;
    this.forthTv = forthTv;
    this.guide = guide;
    this.hint = hint;
    this.outOfDate = outOfDate;
    this.pay = pay;
    this.second = second;
    this.secondTv = secondTv;
    this.seventh = seventh;
    this.seventhSecondTv = seventhSecondTv;
    this.seventhTv = seventhTv;
    this.sixth = sixth;
    this.sixthTv = sixthTv;
    this.statusTv = statusTv;
    this.third = third;
    this.thirdTv = thirdTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which for inflate is the freshly
    // inflated layout root.
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false; the root is neither attached nor
   * given parent layout params.
   */
  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. If inflate attached the view itself it would return the
    // parent, and bind would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_booking_details, parent, false);
    // A null parent with attachToParent true ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover rootView itself and all its descendants. A match of the wrong class, such as a
   * non-TextView carrying the hint id, throws ClassCastException at that assignment instead of
   * reaching the missing-view path.
   */
  @NonNull
  public static ActivityBookingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.book_again;
      LCardView bookAgain = rootView.findViewById(id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.book_again2;
      LCardView bookAgain2 = rootView.findViewById(id);
      if (bookAgain2 == null) {
        break missingId;
      }

      id = R.id.cancel_book;
      LCardView cancelBook = rootView.findViewById(id);
      if (cancelBook == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.fifth;
      TextView fifth = rootView.findViewById(id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.fifth_tv;
      TextView fifthTv = rootView.findViewById(id);
      if (fifthTv == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_tv;
      TextView firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.forth;
      TextView forth = rootView.findViewById(id);
      if (forth == null) {
        break missingId;
      }

      id = R.id.forth_tv;
      TextView forthTv = rootView.findViewById(id);
      if (forthTv == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.out_of_date;
      LCardView outOfDate = rootView.findViewById(id);
      if (outOfDate == null) {
        break missingId;
      }

      id = R.id.pay;
      LCardView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.seventh;
      TextView seventh = rootView.findViewById(id);
      if (seventh == null) {
        break missingId;
      }

      id = R.id.seventh_second_tv;
      TextView seventhSecondTv = rootView.findViewById(id);
      if (seventhSecondTv == null) {
        break missingId;
      }

      id = R.id.seventh_tv;
      TextView seventhTv = rootView.findViewById(id);
      if (seventhTv == null) {
        break missingId;
      }

      id = R.id.sixth;
      TextView sixth = rootView.findViewById(id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.sixth_tv;
      TextView sixthTv = rootView.findViewById(id);
      if (sixthTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_tv;
      TextView thirdTv = rootView.findViewById(id);
      if (thirdTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-five lookups pass, so a layout whose root is not
      // a LinearLayout fails here with ClassCastException.
      return new ActivityBookingDetailsBinding((LinearLayout) rootView, bookAgain, bookAgain2,
          cancelBook, cancelTv, fifth, fifthTv, first, firstTv, forth, forthTv, guide, hint,
          outOfDate, pay, second, secondTv, seventh, seventhSecondTv, seventhTv, sixth, sixthTv,
          statusTv, third, thirdTv, toolbar);
    }
    // With out_of_date absent, the twelve lookups before it succeed and id is left at
    // R.id.out_of_date. The remaining twelve ids are never looked up, and the message ends with a
    // name like com.jalvenia.ght:id/out_of_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
