/*
 * Wraps the fragment_wiki layout so callers reach its views as typed fields instead of repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. Callers that
 * already hold a tree call bind directly. bind finds the bar view and the KRecyclerView child and
 * keeps them together with the LinearLayout root.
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

public final class FragmentWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final KRecyclerView kRecyclerView;

  private FragmentWikiBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull KRecyclerView kRecyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.kRecyclerView = kRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, but false keeps the layout root as the
    // returned view. The root is attached by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWikiBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentWikiBinding((LinearLayout) rootView, bar, kRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
