/*
 * Binds the activity_my_doctors layout, a LinearLayout root holding a KRecyclerView and a
 * CustomToolbar. inflate creates the tree, optionally attaches it, and then defers to bind. bind
 * checks both IDs and throws NullPointerException naming the missing one instead of returning a
 * partial binding.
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
import com.jalvenia.ght.krecyclerview.KRecyclerView;
import com.jalvenia.ght.widget.CustomToolbar;

public final class ActivityMyDoctorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityMyDoctorsBinding(@NonNull LinearLayout rootView,
      @NonNull KRecyclerView kRecyclerView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no LayoutParams from a container, and the caller
    // attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDoctorsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // findViewById also checks the root view itself, so an ID on the root would satisfy a lookup.
    // If an ID appears more than once, the first match reached is used.
    missingId: {
      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyDoctorsBinding((LinearLayout) rootView, kRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
