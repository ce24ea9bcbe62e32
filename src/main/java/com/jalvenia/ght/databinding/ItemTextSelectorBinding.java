/*
 * Binds item_text_selector, a FrameLayout root holding an LCardView and an AutoTextView, into the
 * fields lcard and tv. inflate creates the tree and passes it to bind. bind finds both children
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.AutoTextView;

import www.linwg.org.lib.LCardView;

public final class ItemTextSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LCardView lcard;

  @NonNull
  public final AutoTextView tv;

  private ItemTextSelectorBinding(@NonNull FrameLayout rootView, @NonNull LCardView lcard,
      @NonNull AutoTextView tv) {
    this.rootView = rootView;
    this.lcard = lcard;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_text_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSelectorBinding bind(@NonNull View rootView) {
    int id;
    // lcard is looked up before tv, so if both are absent the exception names lcard.
    missingId: {
      id = R.id.lcard;
      LCardView lcard = rootView.findViewById(id);
      if (lcard == null) {
        break missingId;
      }

      id = R.id.tv;
      // The found view is cast to AutoTextView on assignment. A view of another type with this ID
      // throws ClassCastException.
      AutoTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemTextSelectorBinding((FrameLayout) rootView, lcard, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
