/*
 * Binds fragment_search_doctor, whose root view is itself the KRecyclerView, so no child lookup
 * happens. getRoot and kRecyclerView return the same object. bind only checks for null and casts.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.krecyclerview.KRecyclerView;

public final class FragmentSearchDoctorBinding implements ViewBinding {
  @NonNull
  private final KRecyclerView rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  private FragmentSearchDoctorBinding(@NonNull KRecyclerView rootView,
      @NonNull KRecyclerView kRecyclerView) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
  }

  @Override
  @NonNull
  public KRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDoctorBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check throws with the parameter name instead of
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a KRecyclerView; any other view type throws ClassCastException here.
    KRecyclerView kRecyclerView = (KRecyclerView) rootView;

    return new FragmentSearchDoctorBinding((KRecyclerView) rootView, kRecyclerView);
  }
}
