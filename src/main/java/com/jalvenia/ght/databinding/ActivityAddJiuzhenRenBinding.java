/*
 * Holds typed references to the views of the activity_add_jiuzhen_ren layout, so callers use
 * fields instead of repeated lookups. Callers either call inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a view tree they already have. bind looks up
 * sixteen child ids in a fixed order and builds the instance through the private constructor only
 * after all of them are found, so every public field is set once and is never null. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.ConfirmButton;
import com.jalvenia.ght.widget.CustomToolbar;

public final class ActivityAddJiuzhenRenBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfirmButton confirm;

  @NonNull
  public final ImageView femaleIv;

  @NonNull
  public final EditText idNoEt;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ImageView maleIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final FrameLayout relationBtn;

  @NonNull
  public final TextView relationTitle;

  @NonNull
  public final TextView relationTv;

  @NonNull
  public final LinearLayout sexFemale;

  @NonNull
  public final LinearLayout sexMale;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final EditText telEt;

  @NonNull
  public final TextView telTitle;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityAddJiuzhenRenBinding(@NonNull LinearLayout rootView,
      @NonNull ConfirmButton confirm, @NonNull ImageView femaleIv, @NonNull EditText idNoEt,
      @NonNull TextView idTitle, @NonNull ImageView maleIv, @NonNull EditText nameEt,
      @NonNull TextView nameTitle, @NonNull FrameLayout relationBtn,
      @NonNull TextView relationTitle, @NonNull TextView relationTv,
      @NonNull LinearLayout sexFemale, @NonNull LinearLayout sexMale, @NonNull TextView sexTitle,
      @NonNull EditText telEt, @NonNull TextView telTitle, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.femaleIv = femaleIv;
    this.idNoEt = idNoEt;
    this.idTitle = idTitle;
    this.maleIv = maleIv;
    this.nameEt = nameEt;
    this.nameTitle = nameTitle;
    this.relationBtn = relationBtn;
    this.relationTitle = relationTitle;
    this.relationTv = relationTv;
    this.sexFemale = sexFemale;
    this.sexMale = sexMale;
    this.sexTitle = sexTitle;
    this.telEt = telEt;
    this.telTitle = telTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAddJiuzhenRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddJiuzhenRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets the root's layout params be
    // generated for that parent, and attaching separately keeps the inflated root, not the parent,
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_add_jiuzhen_ren, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. A view found with the right id but a
   * different class fails with ClassCastException at its assignment, not with the missing-view
   * message.
   */
  @NonNull
  public static ActivityAddJiuzhenRenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      ConfirmButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.female_iv;
      ImageView femaleIv = rootView.findViewById(id);
      if (femaleIv == null) {
        break missingId;
      }

      id = R.id.id_no_et;
      EditText idNoEt = rootView.findViewById(id);
      if (idNoEt == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = rootView.findViewById(id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.male_iv;
      ImageView maleIv = rootView.findViewById(id);
      if (maleIv == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.relation_btn;
      FrameLayout relationBtn = rootView.findViewById(id);
      if (relationBtn == null) {
        break missingId;
      }

      id = R.id.relation_title;
      TextView relationTitle = rootView.findViewById(id);
      if (relationTitle == null) {
        break missingId;
      }

      id = R.id.relation_tv;
      TextView relationTv = rootView.findViewById(id);
      if (relationTv == null) {
        break missingId;
      }

      id = R.id.sex_female;
      LinearLayout sexFemale = rootView.findViewById(id);
      if (sexFemale == null) {
        break missingId;
      }

      id = R.id.sex_male;
      LinearLayout sexMale = rootView.findViewById(id);
      if (sexMale == null) {
        break missingId;
      }

      id = R.id.sex_title;
      TextView sexTitle = rootView.findViewById(id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.tel_et;
      EditText telEt = rootView.findViewById(id);
      if (telEt == null) {
        break missingId;
      }

      id = R.id.tel_title;
      TextView telTitle = rootView.findViewById(id);
      if (telTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new ActivityAddJiuzhenRenBinding((LinearLayout) rootView, confirm, femaleIv, idNoEt,
          idTitle, maleIv, nameEt, nameTitle, relationBtn, relationTitle, relationTv, sexFemale,
          sexMale, sexTitle, telEt, telTitle, toolbar);
    }
    // For example, if only name_et is absent, id still holds R.id.name_et, getResourceName gives a
    // name like com.jalvenia.ght:id/name_et, and the thrown message ends with that name; views
    // after it in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
