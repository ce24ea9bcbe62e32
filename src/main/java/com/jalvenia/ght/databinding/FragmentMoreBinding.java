/*
 * Binds the fragment_more layout, rooted at a LinearLayout, holding three LCardView children and a
 * ConfirmButton. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * all four views in order and either constructs the immutable binding or throws naming the first
 * missing id.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.ConfirmButton;

import www.linwg.org.lib.LCardView;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LCardView btn1;

  @NonNull
  public final LCardView btn2;

  @NonNull
  public final LCardView btn3;

  @NonNull
  public final ConfirmButton confirmButton;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LCardView btn1,
      @NonNull LCardView btn2, @NonNull LCardView btn3, @NonNull ConfirmButton confirmButton) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, and attaching
    // happens manually afterwards. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported when several are missing: btn1, btn2, btn3, then
    // confirm_button.
    missingId: {
      id = R.id.btn1;
      LCardView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      LCardView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      LCardView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ConfirmButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after all lookups
      // succeed.
      return new FragmentMoreBinding((LinearLayout) rootView, btn1, btn2, btn3, confirmButton);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
