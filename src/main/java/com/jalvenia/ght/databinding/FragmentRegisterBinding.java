/*
 * Binds the fragment_register layout, whose LinearLayout root holds thirteen required views. Two
 * are bare views, two are LCardView buttons, and there is a KRecyclerView list, a
 * SelectorContentView, a LinearLayout item container, and two sort controls built from a
 * LinearLayout, ImageView and TextView each. Both inflate overloads end in bind. bind checks every
 * id in declaration order and returns an immutable binding, or throws naming the first id it could
 * not find. The view set and lookup order are the same as FragmentRegisteDocBinding; only the
 * inflated layout differs.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.krecyclerview.KRecyclerView;
import com.jalvenia.ght.widget.SelectorContentView;

import www.linwg.org.lib.LCardView;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Private and surfaced through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bar;

  @NonNull
  public final LCardView confirmButton;

  @NonNull
  public final KRecyclerView kRecyclerView;

  @NonNull
  public final LCardView reset;

  @NonNull
  public final LinearLayout selectItemContent;

  @NonNull
  public final SelectorContentView selectorContent;

  @NonNull
  public final LinearLayout sort1Btn;

  @NonNull
  public final ImageView sort1Iv;

  @NonNull
  public final TextView sort1Tv;

  @NonNull
  public final LinearLayout sort2Btn;

  @NonNull
  public final ImageView sort2Iv;

  @NonNull
  public final TextView sort2Tv;

  /**
   * Private, so every instance passes through bind's checks and holds only non-null views.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull View bar, @NonNull LCardView confirmButton, @NonNull KRecyclerView kRecyclerView,
      @NonNull LCardView reset, @NonNull LinearLayout selectItemContent,
      @NonNull SelectorContentView selectorContent, @NonNull LinearLayout sort1Btn,
      @NonNull ImageView sort1Iv, @NonNull TextView sort1Tv, @NonNull LinearLayout sort2Btn,
      @NonNull ImageView sort2Iv, @NonNull TextView sort2Tv) {
    this.rootView = rootView;
    this.background = background;
    this.bar = bar;
    this.confirmButton = confirmButton;
    this.kRecyclerView = kRecyclerView;
    this.reset = reset;
    this.selectItemContent = selectItemContent;
    this.selectorContent = selectorContent;
    this.sort1Btn = sort1Btn;
    this.sort1Iv = sort1Iv;
    this.sort1Tv = sort1Tv;
    this.sort2Btn = sort2Btn;
    this.sort2Iv = sort2Iv;
    this.sort2Tv = sort2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not applied until a container
    // adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind, not the parent.
    // Attaching, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would call addView on null, so callers must pass a
      // parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block exits early on the first null lookup, leaving id at that view's resource id. If
    // every lookup succeeds, control returns from inside and the error path is skipped.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // Read as an LCardView. If the layout declares another type under this id, the assignment
      // throws ClassCastException.
      LCardView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.k_recycler_view;
      // findViewById walks rootView and its descendants. A matching id anywhere under the root
      // satisfies the check.
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset;
      LCardView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.select_item_content;
      LinearLayout selectItemContent = rootView.findViewById(id);
      if (selectItemContent == null) {
        break missingId;
      }

      id = R.id.selector_content;
      SelectorContentView selectorContent = rootView.findViewById(id);
      if (selectorContent == null) {
        break missingId;
      }

      id = R.id.sort1_btn;
      LinearLayout sort1Btn = rootView.findViewById(id);
      if (sort1Btn == null) {
        break missingId;
      }

      id = R.id.sort1_iv;
      ImageView sort1Iv = rootView.findViewById(id);
      if (sort1Iv == null) {
        break missingId;
      }

      id = R.id.sort1_tv;
      TextView sort1Tv = rootView.findViewById(id);
      if (sort1Tv == null) {
        break missingId;
      }

      id = R.id.sort2_btn;
      LinearLayout sort2Btn = rootView.findViewById(id);
      if (sort2Btn == null) {
        break missingId;
      }

      id = R.id.sort2_iv;
      ImageView sort2Iv = rootView.findViewById(id);
      if (sort2Iv == null) {
        break missingId;
      }

      id = R.id.sort2_tv;
      TextView sort2Tv = rootView.findViewById(id);
      if (sort2Tv == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout. Otherwise this cast fails after all
      // thirteen lookups have passed.
      return new FragmentRegisterBinding((LinearLayout) rootView, background, bar, confirmButton,
          kRecyclerView, reset, selectItemContent, selectorContent, sort1Btn, sort1Iv, sort1Tv,
          sort2Btn, sort2Iv, sort2Tv);
    }
    // Resolves the int id to its resource name so the message says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
