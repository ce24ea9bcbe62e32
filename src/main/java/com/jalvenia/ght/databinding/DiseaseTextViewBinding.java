/*
 * Binds the disease_text_view layout, whose root is an LCardView, and exposes its single tv
 * TextView. Every inflate path funnels into bind. bind looks up tv, reports a missing view by its
 * resource name, and wraps the root and child in an immutable holder.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

import www.linwg.org.lib.LCardView;

public final class DiseaseTextViewBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final TextView tv;

  private DiseaseTextViewBinding(@NonNull LCardView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiseaseTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiseaseTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout root, even when a
    // parent is given for its layout params.
    View root = inflater.inflate(R.layout.disease_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiseaseTextViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception when that view is missing.
    int id;
    missingId: {
      id = R.id.tv;
      // findViewById searches the root and its descendants, so an id on the root itself would also
      // match.
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not an LCardView fails this cast with ClassCastException, after tv was
      // found.
      return new DiseaseTextViewBinding((LCardView) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
