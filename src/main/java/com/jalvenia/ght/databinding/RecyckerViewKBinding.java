/*
 * Gives typed access to the views of the recycker_view_k layout, whose root is a
 * SmartRefreshLayout. Its children include a RecyclerView, an LCardView, separate empty, error and
 * loading LinearLayouts, and an image and text for the empty state. The inflate overloads end in
 * bind, which looks up seven children by id in a fixed order and throws on the first one missing.
 * The root itself is exposed twice, through getRoot and through the refreshLayout field.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvenia.ght.R;

import www.linwg.org.lib.LCardView;

public final class RecyckerViewKBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LCardView dialogView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView; it is the root cast to its type, not a looked-up child,
   * so it needs no id check.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RecyckerViewKBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LCardView dialogView, @NonNull ImageView emptyIv, @NonNull TextView emptyTv,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout errorView,
      @NonNull LinearLayout loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyckerViewKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyckerViewKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the SmartRefreshLayout root itself, which is what
    // bind needs. A given parent only supplies layout params until the explicit addView, and that
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.recycker_view_k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyckerViewKBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view. A
    // layout lacking both empty_tv and error_view reports empty_tv, the earlier of the two, and
    // the later ids are never checked.
    missingId:
    {
      id = R.id.dialog_view;
      LCardView dialogView = rootView.findViewById(R.id.dialog_view);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(R.id.empty_iv);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(R.id.empty_tv);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = rootView.findViewById(R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is used directly; a root that is not a SmartRefreshLayout fails here with
      // ClassCastException rather than with the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new RecyckerViewKBinding((SmartRefreshLayout) rootView, dialogView, emptyIv, emptyTv,
          emptyView, errorView, loadingView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
