/*
 * Binds the activity_message_settings layout, whose root must be a LinearLayout, to four typed
 * fields: a TextView, a RelativeLayout, a CustomToolbar and a SwitchCompat. Both inflate overloads
 * lead into bind, which resolves the views in a fixed order. It either returns a fully populated
 * binding or throws, naming the first ID it could not find.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.CustomToolbar;

public final class ActivityMessageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final SwitchCompat tuisong;

  private ActivityMessageSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RelativeLayout message, @NonNull CustomToolbar toolbar,
      @NonNull SwitchCompat tuisong) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
    this.toolbar = toolbar;
    this.tuisong = tuisong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. Attaching is done
    // separately below, and only that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookup order is content, message, toolbar, tuisong. If several are missing, only the first
    // in that order is reported.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tuisong;
      SwitchCompat tuisong = rootView.findViewById(id);
      if (tuisong == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ActivityMessageSettingsBinding((LinearLayout) rootView, content, message, toolbar,
          tuisong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
