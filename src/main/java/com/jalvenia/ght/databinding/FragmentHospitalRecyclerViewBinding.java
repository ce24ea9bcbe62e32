/*
 * Binds the fragment_hospital_recycler_view layout: a FrameLayout root with a KRecyclerView and a
 * FrameLayout named loading. Callers inflate it or bind an existing view. bind checks both
 * children in order, throws naming the first absent one, and otherwise returns an immutable holder
 * whose fields are all non-null.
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
import com.jalvenia.ght.krecyclerview.KRecyclerView;

public final class FragmentHospitalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  /**
   * loading and the root share the FrameLayout type but are distinct views found by id; the root
   * is never looked up.
   */
  @NonNull
  public final FrameLayout loading;

  /**
   * Private, so bind is its only caller and every argument has passed a null check.
   */
  private FragmentHospitalRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull KRecyclerView kRecyclerView, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHospitalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than the parent, which bind relies
    // on.
    View root = inflater.inflate(R.layout.fragment_hospital_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalRecyclerViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception when that view is missing.
    int id;
    missingId: {
      id = R.id.k_recycler_view;
      // This lookup runs first, so if both children are absent the message names k_recycler_view.
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; another root type throws ClassCastException after both
      // lookups succeed.
      return new FragmentHospitalRecyclerViewBinding((FrameLayout) rootView, kRecyclerView,
          loading);
    }
    // Turns the numeric id into its full resource name so the failure message identifies the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
