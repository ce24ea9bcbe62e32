/*
 * Turns the item_main_item layout into one object that holds its root ConstraintLayout and 35
 * child views, so callers read fields instead of calling findViewById. Calls flow from
 * inflate(inflater) to inflate(inflater, parent, attach), which builds the view tree and passes
 * its root to bind. bind can also be called directly on a view inflated elsewhere. bind looks up
 * every child by resource id, and the private constructor runs only when all of them are found.
 * The object keeps no other state, and its fields never change after construction.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

/**
 * Each instance wraps one view tree. Binding the same root twice gives two objects whose fields
 * point at the same views, while two separate inflations give separate views.
 */
public final class ItemMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btn1;

  @NonNull
  public final View btn10;

  @NonNull
  public final View btn2;

  @NonNull
  public final View btn3;

  @NonNull
  public final View btn4;

  @NonNull
  public final View btn5;

  @NonNull
  public final View btn6;

  @NonNull
  public final View btn7;

  @NonNull
  public final View btn8;

  @NonNull
  public final View btn9;

  @NonNull
  public final Guideline centerGuid;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv10;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView iv9;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final Guideline verticalGuid1;

  @NonNull
  public final Guideline verticalGuid2;

  @NonNull
  public final Guideline verticalGuid3;

  @NonNull
  public final Guideline verticalGuid4;

  /**
   * Private, so bind is the only way to build an instance. Every stored view has therefore already
   * been checked as non-null.
   */
  private ItemMainItemBinding(@NonNull ConstraintLayout rootView, @NonNull View btn1,
      @NonNull View btn10, @NonNull View btn2, @NonNull View btn3, @NonNull View btn4,
      @NonNull View btn5, @NonNull View btn6, @NonNull View btn7, @NonNull View btn8,
      @NonNull View btn9, @NonNull Guideline centerGuid, @NonNull ImageView iv1,
      @NonNull ImageView iv10, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull ImageView iv7, @NonNull ImageView iv8, @NonNull ImageView iv9, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull Guideline verticalGuid1, @NonNull Guideline verticalGuid2,
      @NonNull Guideline verticalGuid3, @NonNull Guideline verticalGuid4) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.centerGuid = centerGuid;
    this.iv1 = iv1;
    this.iv10 = iv10;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.verticalGuid1 = verticalGuid1;
    this.verticalGuid2 = verticalGuid2;
    this.verticalGuid3 = verticalGuid3;
    this.verticalGuid4 = verticalGuid4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, when it attaches, it returns the parent instead
    // of the layout root, and bind needs the root. A non-null parent is still used to generate the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_main_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on a break. After leaving the block, it
    // therefore holds the resource id of the first view that was not found.
    int id;
    // Any break jumps past the return straight to the error path. Normal completion of the block
    // is impossible because it ends in a return.
    missingId: {
      id = R.id.btn1;
      View btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn10;
      // Lookups run in field order. If the tree lacks both btn10 and btn2, the break at btn10
      // fires first, so the message names btn10 and btn2 is never checked.
      View btn10 = rootView.findViewById(id);
      if (btn10 == null) {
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

      id = R.id.btn4;
      View btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      View btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      View btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      View btn7 = rootView.findViewById(id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      View btn8 = rootView.findViewById(id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      View btn9 = rootView.findViewById(id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.center_guid;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-id message.
      Guideline centerGuid = rootView.findViewById(id);
      if (centerGuid == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv10;
      ImageView iv10 = rootView.findViewById(id);
      if (iv10 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = rootView.findViewById(id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ImageView iv8 = rootView.findViewById(id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv9;
      ImageView iv9 = rootView.findViewById(id);
      if (iv9 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.vertical_guid1;
      Guideline verticalGuid1 = rootView.findViewById(id);
      if (verticalGuid1 == null) {
        break missingId;
      }

      id = R.id.vertical_guid2;
      Guideline verticalGuid2 = rootView.findViewById(id);
      if (verticalGuid2 == null) {
        break missingId;
      }

      id = R.id.vertical_guid3;
      Guideline verticalGuid3 = rootView.findViewById(id);
      if (verticalGuid3 == null) {
        break missingId;
      }

      id = R.id.vertical_guid4;
      Guideline verticalGuid4 = rootView.findViewById(id);
      if (verticalGuid4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two arguments of the same
      // type would still compile, so the two orders must be kept aligned by hand.
      return new ItemMainItemBinding((ConstraintLayout) rootView, btn1, btn10, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, centerGuid, iv1, iv10, iv2, iv3, iv4, iv5, iv6, iv7, iv8,
          iv9, tv1, tv10, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, verticalGuid1, verticalGuid2,
          verticalGuid3, verticalGuid4);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view rather than a bare integer. Java keeps labels and local variables in separate
    // namespaces, so this String can share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on every field: no binding is ever returned with a
    // null child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
