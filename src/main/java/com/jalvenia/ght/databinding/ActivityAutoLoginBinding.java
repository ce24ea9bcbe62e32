/*
 * Gives typed access to the five child views of the activity_auto_login layout, whose root is a
 * LinearLayout. inflate builds the layout and forwards its root to bind. bind looks up the
 * children in a fixed order and constructs the binding only when all five exist; otherwise it
 * throws NullPointerException naming the first absent id.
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

import com.jalvenia.ght.R;

public final class ActivityAutoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loginAgreement;

  @NonNull
  public final FrameLayout loginAgreementBtn;

  @NonNull
  public final TextView loginAgreementBtn2;

  @NonNull
  public final ImageView loginAgreementIv;

  @NonNull
  public final TextView otherTel;

  private ActivityAutoLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loginAgreement, @NonNull FrameLayout loginAgreementBtn,
      @NonNull TextView loginAgreementBtn2, @NonNull ImageView loginAgreementIv,
      @NonNull TextView otherTel) {
    this.rootView = rootView;
    this.loginAgreement = loginAgreement;
    this.loginAgreementBtn = loginAgreementBtn;
    this.loginAgreementBtn2 = loginAgreementBtn2;
    this.loginAgreementIv = loginAgreementIv;
    this.otherTel = otherTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout params but leaves
    // attaching to the addView call below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_auto_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a LinearLayout and it
   * contains all five ids.
   */
  @NonNull
  public static ActivityAutoLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_agreement;
      FrameLayout loginAgreement = rootView.findViewById(id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.login_agreement_btn;
      FrameLayout loginAgreementBtn = rootView.findViewById(id);
      if (loginAgreementBtn == null) {
        break missingId;
      }

      id = R.id.login_agreement_btn2;
      TextView loginAgreementBtn2 = rootView.findViewById(id);
      if (loginAgreementBtn2 == null) {
        break missingId;
      }

      id = R.id.login_agreement_iv;
      ImageView loginAgreementIv = rootView.findViewById(id);
      if (loginAgreementIv == null) {
        break missingId;
      }

      id = R.id.other_tel;
      TextView otherTel = rootView.findViewById(id);
      if (otherTel == null) {
        break missingId;
      }

      return new ActivityAutoLoginBinding((LinearLayout) rootView, loginAgreement,
          loginAgreementBtn, loginAgreementBtn2, loginAgreementIv, otherTel);
    }
    // If login_agreement_btn2 is absent, id holds R.id.login_agreement_btn2 and the message ends
    // with its resource name, such as com.jalvenia.ght:id/login_agreement_btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
