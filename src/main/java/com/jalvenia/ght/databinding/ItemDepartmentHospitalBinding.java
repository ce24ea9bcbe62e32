/*
 * Binds the item_department_hospital layout, whose root is an LCardView holding one ImageView with
 * ID profile. inflate builds the tree and calls bind, which looks up profile, casts the root to
 * LCardView and throws a NullPointerException naming the ID if profile is absent.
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

import www.linwg.org.lib.LCardView;

public final class ItemDepartmentHospitalBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final ImageView profile;

  private ItemDepartmentHospitalBinding(@NonNull LCardView rootView, @NonNull ImageView profile) {
    this.rootView = rootView;
    this.profile = profile;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent only supplies layout parameters; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_department_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentHospitalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      // The root must be an LCardView, or this cast fails with ClassCastException.
      return new ItemDepartmentHospitalBinding((LCardView) rootView, profile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
