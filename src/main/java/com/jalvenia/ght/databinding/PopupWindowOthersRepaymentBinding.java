/*
 * Gives typed access to the views of the popup_window_others_repayment layout: a FrameLayout root
 * holding three RelativeLayout rows and an ImageView. Both inflate overloads end in bind, which
 * can also be called on a view inflated elsewhere. bind looks up every child once and throws if
 * one is absent, so each public field is non-null once an instance exists.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class PopupWindowOthersRepaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout popupConsumeRepay;

  @NonNull
  public final RelativeLayout popupCreditRepay;

  @NonNull
  public final RelativeLayout popupEmptyRepay;

  @NonNull
  public final ImageView topTri;

  private PopupWindowOthersRepaymentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout popupConsumeRepay, @NonNull RelativeLayout popupCreditRepay,
      @NonNull RelativeLayout popupEmptyRepay, @NonNull ImageView topTri) {
    this.rootView = rootView;
    this.popupConsumeRepay = popupConsumeRepay;
    this.popupCreditRepay = popupCreditRepay;
    this.popupEmptyRepay = popupEmptyRepay;
    this.topTri = topTri;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowOthersRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOthersRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root and not the parent;
    // a non-null parent still supplies the root's layout params. Attaching happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_others_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOthersRepaymentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves it at the first
    // missing view and the exception names that view. For example, if the consume row exists but
    // the credit row does not, the message names popup_credit_repay.
    missingId:
    {
      id = R.id.popup_consume_repay;
      RelativeLayout popupConsumeRepay = rootView.findViewById(R.id.popup_consume_repay);
      if (popupConsumeRepay == null) {
        break missingId;
      }

      id = R.id.popup_credit_repay;
      RelativeLayout popupCreditRepay = rootView.findViewById(R.id.popup_credit_repay);
      if (popupCreditRepay == null) {
        break missingId;
      }

      id = R.id.popup_empty_repay;
      RelativeLayout popupEmptyRepay = rootView.findViewById(R.id.popup_empty_repay);
      if (popupEmptyRepay == null) {
        break missingId;
      }

      id = R.id.top_tri;
      ImageView topTri = rootView.findViewById(R.id.top_tri);
      if (topTri == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new PopupWindowOthersRepaymentBinding((FrameLayout) rootView, popupConsumeRepay,
          popupCreditRepay, popupEmptyRepay, topTri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
