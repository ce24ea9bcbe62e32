/*
 * Binds the activity_disease_detail layout, exposing a back image, a bar view, a web-back frame, a
 * KRecyclerView and an LCardView search card under a LinearLayout root. inflate creates the tree
 * and delegates to bind. bind searches the root for each of the five ids in turn and builds the
 * binding only when all of them resolve. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.krecyclerview.KRecyclerView;

import www.linwg.org.lib.LCardView;

public final class ActivityDiseaseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed as plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final FrameLayout fragmentWebBack;

  @NonNull
  public final KRecyclerView kRecyclerView;

  @NonNull
  public final LCardView search;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private ActivityDiseaseDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull View bar, @NonNull FrameLayout fragmentWebBack,
      @NonNull KRecyclerView kRecyclerView, @NonNull LCardView search) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bar = bar;
    this.fragmentWebBack = fragmentWebBack;
    this.kRecyclerView = kRecyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so a non-null parent contributes layout parameters without the
    // root being added to it yet.
    View root = inflater.inflate(R.layout.activity_disease_detail, parent, false);
    // Requires a non-null parent when the flag is true; a null parent throws NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Order is back_iv, bar, fragment_web_back, k_recycler_view, search. If only fragment_web_back
    // and search are missing, the exception names fragment_web_back, because the search for search
    // is never reached.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fragment_web_back;
      FrameLayout fragmentWebBack = rootView.findViewById(id);
      if (fragmentWebBack == null) {
        break missingId;
      }

      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      LCardView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ActivityDiseaseDetailBinding((LinearLayout) rootView, backIv, bar,
          fragmentWebBack, kRecyclerView, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
