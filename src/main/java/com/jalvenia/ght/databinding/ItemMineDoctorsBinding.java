/*
 * Wraps the item_mine_doctors layout: an LCardView root with seven required children. inflate
 * builds the tree and calls bind. bind finds each child by id in field order and passes them all
 * to the private constructor. The first child that is absent stops the lookups, and its resource
 * name is reported in a NullPointerException.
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

public final class ItemMineDoctorsBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  /**
   * confirm has the same LCardView class as the root, while the other six children are TextView or
   * ImageView.
   */
  @NonNull
  public final LCardView confirm;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profile;

  private ItemMineDoctorsBinding(@NonNull LCardView rootView, @NonNull LCardView confirm,
      @NonNull TextView confirmTv, @NonNull TextView content, @NonNull TextView hospital,
      @NonNull TextView job, @NonNull TextView name, @NonNull ImageView profile) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmTv = confirmTv;
    this.content = content;
    this.hospital = hospital;
    this.job = job;
    this.name = name;
    this.profile = profile;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens separately
    // below, so bind always receives the root itself.
    View root = inflater.inflate(R.layout.item_mine_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDoctorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      LCardView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hospital;
      TextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      // Casting the root to LCardView throws ClassCastException if bind was given a view of
      // another class. This check comes after all seven lookups.
      return new ItemMineDoctorsBinding((LCardView) rootView, confirm, confirmTv, content, hospital,
          job, name, profile);
    }
    // id still holds the failed lookup's value, so the resource name identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
