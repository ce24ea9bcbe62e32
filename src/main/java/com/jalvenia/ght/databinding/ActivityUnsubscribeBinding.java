/*
 * Binds activity_unsubscribe: a LinearLayout root with a ConfirmButton, two TextViews, an EditText
 * and a CustomToolbar. inflate produces the tree, attaches it only when asked, then defers to
 * bind. bind checks the five IDs in order and builds the binding only when all are present, so no
 * field is ever null.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.ConfirmButton;
import com.jalvenia.ght.widget.CustomToolbar;

public final class ActivityUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfirmButton confirm;

  @NonNull
  public final TextView contentHint;

  @NonNull
  public final TextView first;

  @NonNull
  public final EditText firstTv;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ActivityUnsubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull ConfirmButton confirm, @NonNull TextView contentHint, @NonNull TextView first,
      @NonNull EditText firstTv, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.contentHint = contentHint;
    this.first = first;
    this.firstTv = firstTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view. Attaching happens only below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if confirm, content_hint and first are found but first_tv is absent, the break
    // leaves id equal to R.id.first_tv and the message names first_tv. toolbar is then never
    // looked up.
    missingId: {
      id = R.id.confirm;
      ConfirmButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content_hint;
      TextView contentHint = rootView.findViewById(id);
      if (contentHint == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_tv;
      // firstTv is typed as EditText. A plain TextView or other class under first_tv fails this
      // assignment with ClassCastException.
      EditText firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUnsubscribeBinding((LinearLayout) rootView, confirm, contentHint, first,
          firstTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
