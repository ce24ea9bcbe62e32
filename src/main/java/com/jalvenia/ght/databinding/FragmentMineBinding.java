/*
 * Wraps the inflated fragment_mine layout, whose root is a LinearLayout, and keeps direct
 * references to twelve of its descendant views so callers skip repeated lookups. Both inflate
 * overloads lead to the three-argument one, which inflates the layout and passes the root to bind.
 * bind can also be called alone on a root inflated elsewhere. bind resolves each required id in a
 * fixed order, then either builds the immutable binding through the private constructor or throws
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.CustomToolbar;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the LinearLayout type rather than
   * plain View so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btn1;

  @NonNull
  public final View btn2;

  @NonNull
  public final View btn3;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final View login;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final TextView tel;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView vip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull View btn1,
      @NonNull View btn2, @NonNull View btn3, @NonNull Guideline guide1, @NonNull Guideline guide3,
      @NonNull ImageView iv1, @NonNull View login, @NonNull ImageView profile,
      @NonNull FrameLayout settings, @NonNull TextView tel, @NonNull CustomToolbar toolbar,
      @NonNull TextView vip) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.guide1 = guide1;
    this.guide3 = guide3;
    this.iv1 = iv1;
    this.login = login;
    this.profile = profile;
    this.settings = settings;
    this.tel = tel;
    this.toolbar = toolbar;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, and
    // bind needs that root. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup jumps to the shared error path below with id still holding the offending
    // resource id. Reaching the return inside the block means all twelve lookups succeeded.
    missingId: {
      id = R.id.btn1;
      // findViewById searches rootView and all its descendants. Lookups run top to bottom, so if
      // btn1 and vip are both missing, the exception names btn1.
      View btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      View btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      View btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = rootView.findViewById(id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.login;
      View login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type throws
      // ClassCastException here even after every child was found.
      return new FragmentMineBinding((LinearLayout) rootView, btn1, btn2, btn3, guide1, guide3, iv1,
          login, profile, settings, tel, toolbar, vip);
    }
    // Converts the int id into its package:type/entry resource name so the message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The String local reuses the block label's name, which Java allows because labels live in a
    // separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
