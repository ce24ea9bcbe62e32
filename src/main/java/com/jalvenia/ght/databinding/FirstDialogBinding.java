/*
 * Binds the first_dialog layout, whose RelativeLayout root holds eleven required children, and
 * exposes them as non-null public fields. The inflate overloads create the view tree and hand it
 * to bind. bind looks up each child in a fixed order and stops at the first one missing. It then
 * throws with that child's resource name, and it builds the holder only when all eleven were
 * found.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.MyMaxHeightScrollView;

public final class FirstDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView chucunIv;

  @NonNull
  public final TextView chucunTitle;

  /**
   * Typed as MyMaxHeightScrollView, so a view with id sc of any other class fails the lookup cast.
   */
  @NonNull
  public final MyMaxHeightScrollView sc;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * view1 and view2 are kept as plain View, so any view type satisfies their lookups.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this private constructor, after every lookup returned non-null, so each field
   * stays non-null for the holder's lifetime.
   */
  private FirstDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addressIv,
      @NonNull TextView addressTitle, @NonNull ImageView chucunIv, @NonNull TextView chucunTitle,
      @NonNull MyMaxHeightScrollView sc, @NonNull TextView tv1, @NonNull TextView tvAgree,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.addressIv = addressIv;
    this.addressTitle = addressTitle;
    this.chucunIv = chucunIv;
    this.chucunTitle = chucunTitle;
    this.sc = sc;
    this.tv1 = tv1;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always passes attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs, rather than the parent
    // that attaching inflation would return.
    View root = inflater.inflate(R.layout.first_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception when that view is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the child that
    // was absent. The only normal exit is the return at the end of the block.
    missingId: {
      id = R.id.address_iv;
      ImageView addressIv = rootView.findViewById(id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.chucun_iv;
      ImageView chucunIv = rootView.findViewById(id);
      if (chucunIv == null) {
        break missingId;
      }

      id = R.id.chucun_title;
      TextView chucunTitle = rootView.findViewById(id);
      if (chucunTitle == null) {
        break missingId;
      }

      id = R.id.sc;
      // findViewById is generic, so the assignment casts the result. A view with this id but a
      // different class throws ClassCastException rather than reaching the null check.
      MyMaxHeightScrollView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      // view_1 and view_2 can be any View subclass; only their absence breaks out.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several of these share a
      // type, so a swap would still compile but bind the wrong fields.
      return new FirstDialogBinding((RelativeLayout) rootView, addressIv, addressTitle, chucunIv,
          chucunTitle, sc, tv1, tvAgree, tvCancel, tvTitle, view1, view2);
    }
    // Example: if tv_agree and view_2 are both absent, the walk stops at tv_agree. Only that id's
    // full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
