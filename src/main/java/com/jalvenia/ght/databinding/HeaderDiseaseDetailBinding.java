/*
 * Binds the header_disease_detail layout, a FrameLayout root with 24 TextView children, to final
 * fields so callers can set the texts without their own lookups. Either inflate overload builds
 * the tree and hands it to bind. bind looks up every child by ID and builds the instance only when
 * all of them are found. Otherwise it throws and names the first ID that is absent. The fields
 * keep the view objects found at bind time for the life of the instance.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class HeaderDiseaseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView detail2;

  @NonNull
  public final TextView eighth;

  @NonNull
  public final TextView eighthTv;

  @NonNull
  public final TextView fifth;

  @NonNull
  public final TextView fifthTv;

  /**
   * first through nineth each pair with a matching Tv field, and seventh also has seventhSecondTv,
   * so that group holds three views.
   */
  @NonNull
  public final TextView first;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView forth;

  @NonNull
  public final TextView forthTv;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView nineth;

  @NonNull
  public final TextView ninethTv;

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
  public final TextView third;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final TextView titleBottom;

  /**
   * Private, so within this class only bind creates instances, and it does so after every view has
   * been checked for null. Parameters follow the field order. All but the root share the TextView
   * type, so two swapped arguments would still compile but store the wrong views.
   */
  private HeaderDiseaseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView department, @NonNull TextView detail, @NonNull TextView detail2,
      @NonNull TextView eighth, @NonNull TextView eighthTv, @NonNull TextView fifth,
      @NonNull TextView fifthTv, @NonNull TextView first, @NonNull TextView firstTv,
      @NonNull TextView forth, @NonNull TextView forthTv, @NonNull TextView hint,
      @NonNull TextView nineth, @NonNull TextView ninethTv, @NonNull TextView second,
      @NonNull TextView secondTv, @NonNull TextView seventh, @NonNull TextView seventhSecondTv,
      @NonNull TextView seventhTv, @NonNull TextView sixth, @NonNull TextView sixthTv,
      @NonNull TextView third, @NonNull TextView thirdTv, @NonNull TextView titleBottom) {
    this.rootView = rootView;
    this.department = department;
    this.detail = detail;
    this.detail2 = detail2;
    this.eighth = eighth;
    this.eighthTv = eighthTv;
    this.fifth = fifth;
    this.fifthTv = fifthTv;
    this.first = first;
    this.firstTv = firstTv;
    this.forth = forth;
    this.forthTv = forthTv;
    this.hint = hint;
    this.nineth = nineth;
    this.ninethTv = ninethTv;
    this.second = second;
    this.secondTv = secondTv;
    this.seventh = seventh;
    this.seventhSecondTv = seventhSecondTv;
    this.seventhTv = seventhTv;
    this.sixth = sixth;
    this.sixthTv = sixthTv;
    this.third = third;
    this.thirdTv = thirdTv;
    this.titleBottom = titleBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated root as the returned view
    // instead of parent. The addView call below then attaches it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_disease_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDiseaseDetailBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so a break out of the block leaves the ID that failed
    // for the message below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, and that order decides which ID is reported. For
      // example, if both hint and third were missing, hint is checked first and is the one named.
      id = R.id.department;
      TextView department = rootView.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail2;
      TextView detail2 = rootView.findViewById(id);
      if (detail2 == null) {
        break missingId;
      }

      id = R.id.eighth;
      TextView eighth = rootView.findViewById(id);
      if (eighth == null) {
        break missingId;
      }

      id = R.id.eighth_tv;
      TextView eighthTv = rootView.findViewById(id);
      if (eighthTv == null) {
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

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.nineth;
      TextView nineth = rootView.findViewById(id);
      if (nineth == null) {
        break missingId;
      }

      id = R.id.nineth_tv;
      TextView ninethTv = rootView.findViewById(id);
      if (ninethTv == null) {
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

      // seventh_second_tv sorts before seventh_tv, so it is checked first of the two.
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

      id = R.id.title_bottom;
      TextView titleBottom = rootView.findViewById(id);
      if (titleBottom == null) {
        break missingId;
      }

      // Argument order must match the constructor's. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new HeaderDiseaseDetailBinding((FrameLayout) rootView, department, detail, detail2,
          eighth, eighthTv, fifth, fifthTv, first, firstTv, forth, forthTv, hint, nineth, ninethTv,
          second, secondTv, seventh, seventhSecondTv, seventhTv, sixth, sixthTv, third, thirdTv,
          titleBottom);
    }
    // getResourceName turns the numeric ID into the package:id/name form, which is more readable
    // in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
