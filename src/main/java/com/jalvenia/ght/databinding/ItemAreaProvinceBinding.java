/*
 * Binds the item_area_province layout, whose root is itself a TextView with no child views to
 * find. Either inflate overload builds that view and passes it to bind. bind checks it for null
 * and wraps it, so getRoot is the only way to reach the text.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

import java.util.Objects;

public final class ItemAreaProvinceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAreaProvinceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the TextView as the returned view. addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_area_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaProvinceBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException unless the root is a TextView.
    return new ItemAreaProvinceBinding((TextView) rootView);
  }
}
