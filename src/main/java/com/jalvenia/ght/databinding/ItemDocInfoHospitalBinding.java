/*
 * Binds the item_doc_info_hospital layout, whose root is an LCardView containing two AutoTextView
 * fields, area and hospital, and an ImageView, youhao. inflate builds the tree and passes it to
 * bind, which finds the three children in that order, casts the root to LCardView and constructs
 * the binding. The first child not found is reported by resource name in a NullPointerException.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.AutoTextView;

import www.linwg.org.lib.LCardView;

public final class ItemDocInfoHospitalBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  /**
   * AutoTextView comes from the app's widget package, so if the layout declared area with an
   * unrelated class, assigning the lookup result in bind would fail with ClassCastException.
   */
  @NonNull
  public final AutoTextView area;

  @NonNull
  public final AutoTextView hospital;

  @NonNull
  public final ImageView youhao;

  private ItemDocInfoHospitalBinding(@NonNull LCardView rootView, @NonNull AutoTextView area,
      @NonNull AutoTextView hospital, @NonNull ImageView youhao) {
    this.rootView = rootView;
    this.area = area;
    this.hospital = hospital;
    this.youhao = youhao;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocInfoHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocInfoHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doc_info_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocInfoHospitalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.area;
      AutoTextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.hospital;
      AutoTextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.youhao;
      ImageView youhao = rootView.findViewById(id);
      if (youhao == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not an LCardView.
      return new ItemDocInfoHospitalBinding((LCardView) rootView, area, hospital, youhao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
