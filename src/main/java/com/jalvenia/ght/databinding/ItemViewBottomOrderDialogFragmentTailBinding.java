/*
 * Binds item_view_bottom_order_dialog_fragment_tail, a RelativeLayout root with a single TextView
 * named text. inflate builds the tree and delegates to bind. With only one child, bind needs no
 * running ID. It checks text directly and throws a NullPointerException with that ID's resource
 * name if it is absent.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class ItemViewBottomOrderDialogFragmentTailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  private ItemViewBottomOrderDialogFragmentTailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBottomOrderDialogFragmentTailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBottomOrderDialogFragmentTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only gives layout parameters. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_bottom_order_dialog_fragment_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBottomOrderDialogFragmentTailBinding bind(@NonNull View rootView) {
    // Only one view is needed, so the missing case is handled inline instead of through a labelled
    // block.
    TextView text = rootView.findViewById(R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout, or this cast throws ClassCastException.
    return new ItemViewBottomOrderDialogFragmentTailBinding((RelativeLayout) rootView, text);
  }
}
