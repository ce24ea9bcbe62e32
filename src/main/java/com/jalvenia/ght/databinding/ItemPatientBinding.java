/*
 * Wraps the item_patient layout: an LCardView root with four required children, the ImageView
 * edit, the View editBtn and the TextViews name and sex. inflate produces the tree and calls bind,
 * which resolves each child by id and stores them through the private constructor. A missing child
 * aborts with a NullPointerException that names it.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

import www.linwg.org.lib.LCardView;

public final class ItemPatientBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final ImageView edit;

  /**
   * Declared as plain View, so whatever class the layout uses for edit_btn, callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View editBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sex;

  private ItemPatientBinding(@NonNull LCardView rootView, @NonNull ImageView edit,
      @NonNull View editBtn, @NonNull TextView name, @NonNull TextView sex) {
    this.rootView = rootView;
    this.edit = edit;
    this.editBtn = editBtn;
    this.name = name;
    this.sex = sex;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      View editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      // The root is cast to LCardView here, after all four lookups succeed, so a wrong root class
      // surfaces as ClassCastException.
      return new ItemPatientBinding((LCardView) rootView, edit, editBtn, name, sex);
    }
    // Converts the id of the first absent child into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
