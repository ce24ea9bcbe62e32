/*
 * Binds the activity_choose_patient layout, exposing its confirm button, content container, count
 * text, SmartRefreshLayout and CustomToolbar as final fields on one object. Every path to an
 * instance goes through bind. bind resolves the five ids in a fixed order and stops at the first
 * one it cannot find, so a successful binding always holds all five views. The inflate overloads
 * differ only in whether a parent supplies layout parameters and receives the root.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.ConfirmButton;
import com.jalvenia.ght.widget.CustomToolbar;

public final class ActivityChoosePatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfirmButton confirm;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView count;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private. The fields are final and set once here, so they keep pointing at the views found
   * during bind.
   */
  private ActivityChoosePatientBinding(@NonNull LinearLayout rootView,
      @NonNull ConfirmButton confirm, @NonNull LinearLayout content, @NonNull TextView count,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.count = count;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the parent is used only for layout parameters. The manual
    // addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.activity_choose_patient, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePatientBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups go confirm, content, count, refresh_layout, toolbar. For example, if confirm and
    // content are found but count is missing, id holds R.id.count at the break, the message names
    // count, and the last two ids are never searched.
    missingId: {
      id = R.id.confirm;
      ConfirmButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the root view to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new ActivityChoosePatientBinding((LinearLayout) rootView, confirm, content, count,
          refreshLayout, toolbar);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
