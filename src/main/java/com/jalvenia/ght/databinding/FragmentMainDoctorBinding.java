/*
 * Binds the fragment_main_doctor layout, whose LCardView root is also exposed as the contentView1
 * field, together with content1, dc_profile1 and name1. The inflate paths hand the tree to bind.
 * bind looks up content1, then casts the root for contentView1, then looks up the other two
 * children, and throws naming the first absent one.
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

public final class FragmentMainDoctorBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final TextView content1;

  /**
   * This refers to the same object as rootView, so getRoot() and contentView1 return one instance.
   */
  @NonNull
  public final LCardView contentView1;

  @NonNull
  public final ImageView dcProfile1;

  @NonNull
  public final TextView name1;

  /**
   * Private, so bind is the only caller, and every view argument has already passed its null
   * check.
   */
  private FragmentMainDoctorBinding(@NonNull LCardView rootView, @NonNull TextView content1,
      @NonNull LCardView contentView1, @NonNull ImageView dcProfile1, @NonNull TextView name1) {
    this.rootView = rootView;
    this.content1 = content1;
    this.contentView1 = contentView1;
    this.dcProfile1 = dcProfile1;
    this.name1 = name1;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the LCardView root that bind casts, rather than any parent.
    View root = inflater.inflate(R.layout.fragment_main_doctor, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDoctorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception when that view is missing.
    int id;
    missingId: {
      id = R.id.content1;
      // This lookup runs before the root cast. A missing content1 on a root that is not an
      // LCardView reports the missing id, not a ClassCastException.
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      // The root card itself is the content view.
      LCardView contentView1 = (LCardView) rootView;

      // Reached only after the cast succeeded, so a wrong root type stops bind before this lookup.
      id = R.id.dc_profile1;
      ImageView dcProfile1 = rootView.findViewById(id);
      if (dcProfile1 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the same LCardView fills both rootView and
      // contentView1.
      return new FragmentMainDoctorBinding((LCardView) rootView, content1, contentView1, dcProfile1,
          name1);
    }
    // Example: if content1 is present but dc_profile1 and name1 are absent, dc_profile1 is
    // reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
