/*
 * Binds the item_doc_hos_content layout, a FrameLayout root with four required children: btn,
 * confirm, confirmTv and contentTv. inflate creates the tree and calls bind. bind looks the
 * children up in that order and either returns a binding holding all four or throws a
 * NullPointerException naming the first one not found.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

import www.linwg.org.lib.LCardView;

public final class ItemDocHosContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btn is typed as FrameLayout, so without a cast only FrameLayout and View methods are available
   * on it.
   */
  @NonNull
  public final FrameLayout btn;

  @NonNull
  public final LCardView confirm;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  private ItemDocHosContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btn,
      @NonNull LCardView confirm, @NonNull TextView confirmTv, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.confirm = confirm;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocHosContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocHosContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doc_hos_content, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocHosContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run btn, confirm, confirmTv, contentTv; if confirm and contentTv were both missing,
    // the message would name confirm, the earlier one.
    missingId: {
      id = R.id.btn;
      FrameLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.confirm;
      LCardView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ItemDocHosContentBinding((FrameLayout) rootView, btn, confirm, confirmTv,
          contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
