/*
 * Binds the activity_disease_wiki layout, giving typed fields for a KRecyclerView, a
 * LetterSideBarView, a search EditText and a CustomToolbar inside a LinearLayout root. Instances
 * are created only by bind, which either inflate overload reaches after creating the tree. bind
 * checks the four ids in order and fails on the first one not found.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.krecyclerview.KRecyclerView;
import com.jalvenia.ght.widget.CustomToolbar;
import com.jalvenia.ght.widget.LetterSideBarView;

public final class ActivityDiseaseWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  @NonNull
  public final LetterSideBarView sbvLetter;

  @NonNull
  public final EditText search;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so a binding only exists once bind has found all four views.
   */
  private ActivityDiseaseWikiBinding(@NonNull LinearLayout rootView,
      @NonNull KRecyclerView kRecyclerView, @NonNull LetterSideBarView sbvLetter,
      @NonNull EditText search, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
    this.sbvLetter = sbvLetter;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here. Attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_disease_wiki, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseWikiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Checked in order k_recycler_view, sbv_letter, search, toolbar. If sbv_letter is missing, the
    // message names sbv_letter, and search and toolbar are never looked up.
    missingId: {
      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.sbv_letter;
      LetterSideBarView sbvLetter = rootView.findViewById(id);
      if (sbvLetter == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all four ids
      // resolve.
      return new ActivityDiseaseWikiBinding((LinearLayout) rootView, kRecyclerView, sbvLetter,
          search, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
