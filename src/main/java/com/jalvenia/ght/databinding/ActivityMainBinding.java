/*
 * Gives typed, non-null handles to the views of the activity_main layout, whose root must be a
 * FrameLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated view to bind. Both routes end in bind, which looks up all fifteen child views
 * by ID and builds the binding only if every lookup succeeds. The private constructor only stores
 * those references, so each public field is final and set once, and getRoot returns the same root
 * that was passed to bind.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btn1;

  @NonNull
  public final ImageView btn1Iv;

  @NonNull
  public final TextView btn1Tv;

  @NonNull
  public final LinearLayout btn2;

  @NonNull
  public final ImageView btn2Iv;

  @NonNull
  public final TextView btn2Tv;

  @NonNull
  public final LinearLayout btn3;

  @NonNull
  public final ImageView btn3Iv;

  @NonNull
  public final TextView btn3Tv;

  @NonNull
  public final LinearLayout btn4;

  @NonNull
  public final ImageView btn4Iv;

  @NonNull
  public final TextView btn4Tv;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView midBtn;

  @NonNull
  public final FrameLayout register;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is ever null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btn1,
      @NonNull ImageView btn1Iv, @NonNull TextView btn1Tv, @NonNull LinearLayout btn2,
      @NonNull ImageView btn2Iv, @NonNull TextView btn2Tv, @NonNull LinearLayout btn3,
      @NonNull ImageView btn3Iv, @NonNull TextView btn3Tv, @NonNull LinearLayout btn4,
      @NonNull ImageView btn4Iv, @NonNull TextView btn4Tv, @NonNull FrameLayout content,
      @NonNull TextView midBtn, @NonNull FrameLayout register) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn1Iv = btn1Iv;
    this.btn1Tv = btn1Tv;
    this.btn2 = btn2;
    this.btn2Iv = btn2Iv;
    this.btn2Tv = btn2Tv;
    this.btn3 = btn3;
    this.btn3Iv = btn3Iv;
    this.btn3Tv = btn3Tv;
    this.btn4 = btn4;
    this.btn4Iv = btn4Iv;
    this.btn4Tv = btn4Tv;
    this.content = content;
    this.midBtn = midBtn;
    this.register = register;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false; the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is the view bind has to search from. A non-null parent only supplies LayoutParams, and
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores the ID in id before searching, so after any break id names the view that
    // was not found, and reaching the return means all fifteen were found. A view of the wrong
    // type passes the null check but fails with ClassCastException at the assignment, not with the
    // exception below.
    missingId: {
      id = R.id.btn_1;
      LinearLayout btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn1_iv;
      ImageView btn1Iv = rootView.findViewById(id);
      if (btn1Iv == null) {
        break missingId;
      }

      id = R.id.btn1_tv;
      TextView btn1Tv = rootView.findViewById(id);
      if (btn1Tv == null) {
        break missingId;
      }

      id = R.id.btn_2;
      LinearLayout btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn2_iv;
      ImageView btn2Iv = rootView.findViewById(id);
      if (btn2Iv == null) {
        break missingId;
      }

      id = R.id.btn2_tv;
      TextView btn2Tv = rootView.findViewById(id);
      if (btn2Tv == null) {
        break missingId;
      }

      id = R.id.btn_3;
      LinearLayout btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn3_iv;
      ImageView btn3Iv = rootView.findViewById(id);
      if (btn3Iv == null) {
        break missingId;
      }

      id = R.id.btn3_tv;
      TextView btn3Tv = rootView.findViewById(id);
      if (btn3Tv == null) {
        break missingId;
      }

      id = R.id.btn_4;
      LinearLayout btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn4_iv;
      ImageView btn4Iv = rootView.findViewById(id);
      if (btn4Iv == null) {
        break missingId;
      }

      id = R.id.btn4_tv;
      TextView btn4Tv = rootView.findViewById(id);
      if (btn4Tv == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mid_btn;
      TextView midBtn = rootView.findViewById(id);
      if (midBtn == null) {
        break missingId;
      }

      id = R.id.register;
      FrameLayout register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout, and it runs only after every child
      // was found.
      return new ActivityMainBinding((FrameLayout) rootView, btn1, btn1Iv, btn1Tv, btn2, btn2Iv,
          btn2Tv, btn3, btn3Iv, btn3Tv, btn4, btn4Iv, btn4Tv, content, midBtn, register);
    }
    // getResourceName gives the full package:type/entry form. For example, if btn2_iv is absent,
    // the message ends with <package>:id/btn2_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
