/*
 * Binds the fragment_main_articles layout: a FrameLayout root with bottom_tv1, iv1 and title1. The
 * inflate paths create the tree and pass it to bind. bind looks up the three children in a fixed
 * order, throws naming the first absent one, and otherwise returns a holder with all three fields
 * non-null.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class FragmentMainArticlesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomTv1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView title1;

  /**
   * Reached only from bind once all three lookups are non-null, so callers never need null checks
   * on these fields.
   */
  private FragmentMainArticlesBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomTv1,
      @NonNull ImageView iv1, @NonNull TextView title1) {
    this.rootView = rootView;
    this.bottomTv1 = bottomTv1;
    this.iv1 = iv1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the result is a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, even with a parent present.
    View root = inflater.inflate(R.layout.fragment_main_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainArticlesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception when that view is missing.
    int id;
    missingId: {
      id = R.id.bottom_tv1;
      // The lookup order decides the reported id. If bottom_tv1 and title1 are both missing, the
      // error names bottom_tv1.
      TextView bottomTv1 = rootView.findViewById(id);
      if (bottomTv1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new FragmentMainArticlesBinding((FrameLayout) rootView, bottomTv1, iv1, title1);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
