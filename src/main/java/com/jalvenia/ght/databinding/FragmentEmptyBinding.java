/*
 * Binds the fragment_empty layout, which has no bound children. Its root is kept as a plain View,
 * so any view type is accepted.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // This null test is the only check in bind, since there is no child lookup and no cast of the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike bindings that cast their root, this one accepts a view of any class.
    return new FragmentEmptyBinding(rootView);
  }
}
