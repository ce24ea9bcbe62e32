/*
 * Wraps the doc_empty layout, which has no bound child views. Only its LinearLayout root is
 * exposed, so the binding reduces to inflating and casting.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class DocEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DocEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.doc_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit test and the cast below are the only checks, so a
    // null view fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a LinearLayout throws ClassCastException.
    return new DocEmptyBinding((LinearLayout) rootView);
  }
}
