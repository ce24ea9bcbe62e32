/*
 * Exposes the FlowLayout that forms the whole item_recycler_view_header layout; there are no child
 * views to look up. bind makes no findViewById call. It only checks for null and casts, so
 * rootView and flowLayout end up as the same object.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.FlowLayout;

public final class ItemRecyclerViewHeaderBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  private ItemRecyclerViewHeaderBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent still supplies layout parameters. It is attached
    // below only when asked.
    View root = inflater.inflate(R.layout.item_recycler_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding bind(@NonNull View rootView) {
    // A null rootView throws here, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a FlowLayout.
    FlowLayout flowLayout = (FlowLayout) rootView;

    return new ItemRecyclerViewHeaderBinding((FlowLayout) rootView, flowLayout);
  }
}
