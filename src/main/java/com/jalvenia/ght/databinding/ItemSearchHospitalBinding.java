/*
 * Binds the FrameLayout root of item_search_hospital and five child views into final fields:
 * content, the AutoTextView hospital, the profile image, rank and rank_name. The two inflate
 * overloads create the tree and delegate to bind. bind looks up the children in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.AutoTextView;

public final class ItemSearchHospitalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * hospital is the app's own AutoTextView rather than a plain TextView, so code using it can rely
   * on that type's members.
   */
  @NonNull
  public final AutoTextView hospital;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankName;

  private ItemSearchHospitalBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull AutoTextView hospital, @NonNull ImageView profile, @NonNull TextView rank,
      @NonNull TextView rankName) {
    this.rootView = rootView;
    this.content = content;
    this.hospital = hospital;
    this.profile = profile;
    this.rank = rank;
    this.rankName = rankName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached, and parent, when given, only supplies layout parameters.
    // addView then attaches it if requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHospitalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view. Order
    // is content, hospital, profile, rank, rank_name.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hospital;
      // The result is cast to AutoTextView on assignment, so a plain TextView under this ID throws
      // ClassCastException instead of being treated as missing.
      AutoTextView hospital = rootView.findViewById(id);
      if (hospital == null) {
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

      id = R.id.rank_name;
      TextView rankName = rootView.findViewById(id);
      if (rankName == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSearchHospitalBinding((FrameLayout) rootView, content, hospital, profile, rank,
          rankName);
    }
    // The missing ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
