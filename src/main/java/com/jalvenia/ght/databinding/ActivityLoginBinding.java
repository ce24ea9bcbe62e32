/*
 * Binds the activity_login layout, whose root is a ConstraintLayout, to 13 typed fields, including
 * two EditText inputs and two plain View guides. Both inflate methods inflate the layout and pass
 * its root to bind. bind looks each id up in order and either returns an instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.CustomToolbar;

import www.linwg.org.lib.LCardView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind. Every field lives in its subtree, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a86;

  @NonNull
  public final LCardView confirmButton;

  /**
   * guide1 and guide2 are typed as View, so any widget at those ids is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View guide1;

  @NonNull
  public final View guide2;

  @NonNull
  public final FrameLayout loginAgreementBtn;

  @NonNull
  public final TextView loginAgreementBtn2;

  @NonNull
  public final TextView loginAgreementBtn3;

  @NonNull
  public final ImageView loginAgreementIv;

  @NonNull
  public final TextView loginServer;

  @NonNull
  public final TextView smsBtn;

  /**
   * smsEt and telNo require EditText or a subclass at their ids; any other TextView there makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText smsEt;

  @NonNull
  public final EditText telNo;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private and free of checks; bind guarantees every argument is non-null before calling it.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView a86,
      @NonNull LCardView confirmButton, @NonNull View guide1, @NonNull View guide2,
      @NonNull FrameLayout loginAgreementBtn, @NonNull TextView loginAgreementBtn2,
      @NonNull TextView loginAgreementBtn3, @NonNull ImageView loginAgreementIv,
      @NonNull TextView loginServer, @NonNull TextView smsBtn, @NonNull EditText smsEt,
      @NonNull EditText telNo, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.a86 = a86;
    this.confirmButton = confirmButton;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.loginAgreementBtn = loginAgreementBtn;
    this.loginAgreementBtn2 = loginAgreementBtn2;
    this.loginAgreementBtn3 = loginAgreementBtn3;
    this.loginAgreementIv = loginAgreementIv;
    this.loginServer = loginServer;
    this.smsBtn = smsBtn;
    this.smsEt = smsEt;
    this.telNo = telNo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on parent
   * directly otherwise.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it. The
    // root is attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root holding all 13 ids, searched anywhere in its subtree. A missing
   * id throws NullPointerException, and a wrong root type throws ClassCastException at
   * construction.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each break lands after this block with id naming the failed lookup, so only the first
    // missing view is ever reported.
    missingId: {
      // Example: if a86 is absent, id is R.id.a86 when the break fires. None of the other 12 ids
      // are looked up, and the message names a86.
      id = R.id.a86;
      TextView a86 = rootView.findViewById(id);
      if (a86 == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      LCardView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.guide1;
      View guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      View guide2 = rootView.findViewById(id);
      if (guide2 == null) {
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

      id = R.id.login_agreement_btn3;
      TextView loginAgreementBtn3 = rootView.findViewById(id);
      if (loginAgreementBtn3 == null) {
        break missingId;
      }

      id = R.id.login_agreement_iv;
      ImageView loginAgreementIv = rootView.findViewById(id);
      if (loginAgreementIv == null) {
        break missingId;
      }

      id = R.id.login_server;
      TextView loginServer = rootView.findViewById(id);
      if (loginServer == null) {
        break missingId;
      }

      id = R.id.sms_btn;
      TextView smsBtn = rootView.findViewById(id);
      if (smsBtn == null) {
        break missingId;
      }

      id = R.id.sms_et;
      EditText smsEt = rootView.findViewById(id);
      if (smsEt == null) {
        break missingId;
      }

      id = R.id.tel_no;
      EditText telNo = rootView.findViewById(id);
      if (telNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned non-null views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, a86, confirmButton, guide1,
          guide2, loginAgreementBtn, loginAgreementBtn2, loginAgreementBtn3, loginAgreementIv,
          loginServer, smsBtn, smsEt, telNo, toolbar);
    }
    // Turns the failing numeric id into its full package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
