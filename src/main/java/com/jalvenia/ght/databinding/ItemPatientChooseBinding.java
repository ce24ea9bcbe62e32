/*
 * Holds typed references to the root FrameLayout and four child views of the item_patient_choose
 * layout, so callers reach them without looking each one up again. An instance comes from inflate,
 * which builds the view tree, or from bind, which wraps a tree that already exists. Both paths end
 * in bind, which finds each child by ID and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class ItemPatientChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView sex;

  private ItemPatientChooseBinding(@NonNull FrameLayout rootView, @NonNull View edit,
      @NonNull TextView name, @NonNull ImageView selectIv, @NonNull TextView sex) {
    this.rootView = rootView;
    this.edit = edit;
    this.name = name;
    this.selectIv = selectIv;
    this.sex = sex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters and attaching happens in the next step. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_patient_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientChooseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break it names the missing view. Lookups
    // run in the order edit, name, select_iv, sex and stop at the first one absent.
    missingId: {
      id = R.id.edit;
      View edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a FrameLayout, even when all four
      // children were found.
      return new ItemPatientChooseBinding((FrameLayout) rootView, edit, name, selectIv, sex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
