/*
 * Binds activity_pay, a LinearLayout root holding a ConfirmButton, ten TextViews, two plain Views,
 * a CustomToolbar and a FrameLayout. Either inflate overload inflates the layout and passes its
 * root to bind, the single place where views are looked up. bind writes each ID into id before
 * searching, so a failure always names the exact missing view. The resulting binding exposes every
 * view as a final public field.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.ConfirmButton;
import com.jalvenia.ght.widget.CustomToolbar;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfirmButton confirm;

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
   * Typed as plain View, so a widget of any type carrying the guide ID passes the lookup; only its
   * presence is required. guide2 below works the same way.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final View guide2;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final FrameLayout wechat;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ConfirmButton confirm,
      @NonNull TextView fifth, @NonNull TextView fifthTv, @NonNull TextView first,
      @NonNull TextView firstTv, @NonNull TextView forth, @NonNull TextView forthTv,
      @NonNull View guide, @NonNull View guide2, @NonNull TextView second,
      @NonNull TextView secondTv, @NonNull TextView third, @NonNull TextView thirdTv,
      @NonNull CustomToolbar toolbar, @NonNull FrameLayout wechat) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.fifth = fifth;
    this.fifthTv = fifthTv;
    this.first = first;
    this.firstTv = firstTv;
    this.forth = forth;
    this.forthTv = forthTv;
    this.guide = guide;
    this.guide2 = guide2;
    this.second = second;
    this.secondTv = secondTv;
    this.third = third;
    this.thirdTv = thirdTv;
    this.toolbar = toolbar;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects. The conditional addView
    // then does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // There are fifteen lookups, in the order confirm, fifth, fifth_tv, first, first_tv, forth,
    // forth_tv, guide, guide2, second, second_tv, third, third_tv, toolbar and then the
    // FrameLayout field. For example, if both first_tv and third are absent, the message names
    // first_tv because it is checked earlier.
    missingId: {
      id = R.id.confirm;
      ConfirmButton confirm = rootView.findViewById(id);
      if (confirm == null) {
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

      id = R.id.guide2;
      View guide2 = rootView.findViewById(id);
      if (guide2 == null) {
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

      id = R.id.wechat;
      FrameLayout wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // Arguments are positional and many share the type TextView, so reordering them would still
      // compile yet bind fields to the wrong views. The order must match the constructor's
      // parameter list.
      return new ActivityPayBinding((LinearLayout) rootView, confirm, fifth, fifthTv, first,
          firstTv, forth, forthTv, guide, guide2, second, secondTv, third, thirdTv, toolbar, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
