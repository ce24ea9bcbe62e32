/*
 * Gives typed access to the seven views inside item_register_hospital, whose root is an LCardView.
 * Both inflate overloads end in bind. bind resolves address, hospital, main_title, position,
 * profile, rank and type in that order. It stops at the first one it cannot find and reports that
 * one's resource name in a NullPointerException. The fields are final and set once in the private
 * constructor, so a binding keeps referring to the views found when it was built.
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
import com.jalvenia.ght.widget.AutoTextView;

import www.linwg.org.lib.LCardView;

public final class ItemRegisterHospitalBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AutoTextView hospital;

  @NonNull
  public final ImageView mainTitle;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView type;

  private ItemRegisterHospitalBinding(@NonNull LCardView rootView, @NonNull TextView address,
      @NonNull AutoTextView hospital, @NonNull ImageView mainTitle, @NonNull TextView position,
      @NonNull ImageView profile, @NonNull TextView rank, @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.hospital = hospital;
    this.mainTitle = mainTitle;
    this.position = position;
    this.profile = profile;
    this.rank = rank;
    this.type = type;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only provides layout parameters. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_register_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterHospitalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out of the block, id is the ID
    // of the view that was not found.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.hospital;
      // findViewById's result is cast to the declared type, so the view with this ID must be an
      // AutoTextView or a subclass, or this line throws ClassCastException.
      AutoTextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.main_title;
      ImageView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // rootView must be an LCardView for this cast to succeed.
      return new ItemRegisterHospitalBinding((LCardView) rootView, address, hospital, mainTitle,
          position, profile, rank, type);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // entry is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
