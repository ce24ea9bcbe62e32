/*
 * Gives typed access to the toolbar_custom layout, a LinearLayout root whose descendants include a
 * Toolbar, a title TextView, an ImageView, a FrameLayout and a plain View. The inflate overloads
 * end in bind, which checks five ids in a fixed order and throws on the first one missing, so each
 * public field is non-null afterwards.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class ToolbarCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * This is typed only as View, so any widget class carrying the bar id satisfies the lookup.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final FrameLayout fragmentWebBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull View bar, @NonNull FrameLayout fragmentWebBack, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bar = bar;
    this.fragmentWebBack = fragmentWebBack;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the LinearLayout root that bind casts. A
    // non-null parent is required when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first missing view. With back_iv
    // present and bar absent, the message reports bar and the later ids are never checked.
    missingId:
    {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = rootView.findViewById(R.id.bar);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fragment_web_back;
      FrameLayout fragmentWebBack = rootView.findViewById(R.id.fragment_web_back);
      if (fragmentWebBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarCustomBinding((LinearLayout) rootView, backIv, bar, fragmentWebBack, title,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
