/*
 * Binds the header_wiki layout, a LinearLayout root holding a Banner, a SelectorContentView and an
 * LCardView, to typed final fields. Either inflate overload builds the tree and passes it to bind.
 * bind looks up the three children in the order banner, content, search. It returns an instance
 * only when all three are found, and otherwise throws naming the first ID missing.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.SelectorContentView;

import www.linwg.org.lib.LCardView;

public final class HeaderWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SelectorContentView content;

  @NonNull
  public final LCardView search;

  /**
   * Private, so within this class only bind creates instances, after each child has been checked
   * for null.
   */
  private HeaderWikiBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull SelectorContentView content, @NonNull LCardView search) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated root as the return value. The
    // manual addView then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWikiBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the missing one here.
    int id;
    missingId: {
      // Each result is assigned to its declared type, so a view of another class under this ID
      // throws ClassCastException here.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      SelectorContentView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.search;
      LCardView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new HeaderWikiBinding((LinearLayout) rootView, banner, content, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
