/*
 * Binds the activity_settings layout: a LinearLayout root with fourteen required child views.
 * These are seven RelativeLayouts, three TextViews, two ImageViews, a ConfirmButton and a
 * CustomToolbar. Callers inflate through either overload or hand an existing tree to bind, and
 * both paths end in bind. bind resolves every ID in declaration order and throws
 * NullPointerException naming the first one absent. The constructor is private and only bind calls
 * it, so every field of a returned binding is non-null. Each view is found once, when the binding
 * is built, not on every access.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;
import com.jalvenia.ght.widget.ConfirmButton;
import com.jalvenia.ght.widget.CustomToolbar;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityIdentityApproveRenzhengshenfenIv;

  @NonNull
  public final TextView activityIdentityApproveRenzhengshenfenNameTv;

  @NonNull
  public final ImageView activityIdentityApproveRenzhengshenfenXiaye;

  @NonNull
  public final TextView activityPersonalCenterLevel;

  @NonNull
  public final RelativeLayout copy;

  @NonNull
  public final RelativeLayout cs;

  @NonNull
  public final RelativeLayout level;

  @NonNull
  public final ConfirmButton logout;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout server;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final RelativeLayout unsubscribe;

  @NonNull
  public final TextView version;

  /**
   * Takes the fourteen children in the same order as the field declarations. Only bind calls it,
   * after checking each argument for null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityIdentityApproveRenzhengshenfenIv,
      @NonNull TextView activityIdentityApproveRenzhengshenfenNameTv,
      @NonNull ImageView activityIdentityApproveRenzhengshenfenXiaye,
      @NonNull TextView activityPersonalCenterLevel, @NonNull RelativeLayout copy,
      @NonNull RelativeLayout cs, @NonNull RelativeLayout level, @NonNull ConfirmButton logout,
      @NonNull RelativeLayout message, @NonNull RelativeLayout privacy,
      @NonNull RelativeLayout server, @NonNull CustomToolbar toolbar,
      @NonNull RelativeLayout unsubscribe, @NonNull TextView version) {
    this.rootView = rootView;
    this.activityIdentityApproveRenzhengshenfenIv = activityIdentityApproveRenzhengshenfenIv;
    this.activityIdentityApproveRenzhengshenfenNameTv = activityIdentityApproveRenzhengshenfenNameTv;
    this.activityIdentityApproveRenzhengshenfenXiaye = activityIdentityApproveRenzhengshenfenXiaye;
    this.activityPersonalCenterLevel = activityPersonalCenterLevel;
    this.copy = copy;
    this.cs = cs;
    this.level = level;
    this.logout = logout;
    this.message = message;
    this.privacy = privacy;
    this.server = server;
    this.toolbar = toolbar;
    this.unsubscribe = unsubscribe;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the LinearLayout root has no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself. When attachToParent is true the next line
    // adds it, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, and a null result breaks out of the labeled block with id
    // pointing at that view. For instance, if only version were absent, thirteen lookups succeed
    // and the message names version. A single call reports one missing ID, never several.
    missingId: {
      id = R.id.activity_identity_approve_renzhengshenfen_iv;
      ImageView activityIdentityApproveRenzhengshenfenIv = rootView.findViewById(id);
      if (activityIdentityApproveRenzhengshenfenIv == null) {
        break missingId;
      }

      id = R.id.activity_identity_approve_renzhengshenfen_name_tv;
      TextView activityIdentityApproveRenzhengshenfenNameTv = rootView.findViewById(id);
      if (activityIdentityApproveRenzhengshenfenNameTv == null) {
        break missingId;
      }

      id = R.id.activity_identity_approve_renzhengshenfen_xiaye;
      ImageView activityIdentityApproveRenzhengshenfenXiaye = rootView.findViewById(id);
      if (activityIdentityApproveRenzhengshenfenXiaye == null) {
        break missingId;
      }

      // Each field name is its layout ID in camel case; activity_personal_center_level becomes
      // activityPersonalCenterLevel.
      id = R.id.activity_personal_center_level;
      TextView activityPersonalCenterLevel = rootView.findViewById(id);
      if (activityPersonalCenterLevel == null) {
        break missingId;
      }

      id = R.id.copy;
      RelativeLayout copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cs;
      RelativeLayout cs = rootView.findViewById(id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.level;
      RelativeLayout level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      // findViewById is generic, so the assignment casts to ConfirmButton. A view of another class
      // under this ID fails here with ClassCastException rather than with the missing-view
      // message.
      id = R.id.logout;
      ConfirmButton logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.server;
      RelativeLayout server = rootView.findViewById(id);
      if (server == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      RelativeLayout unsubscribe = rootView.findViewById(id);
      if (unsubscribe == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView,
          activityIdentityApproveRenzhengshenfenIv, activityIdentityApproveRenzhengshenfenNameTv,
          activityIdentityApproveRenzhengshenfenXiaye, activityPersonalCenterLevel, copy, cs, level,
          logout, message, privacy, server, toolbar, unsubscribe, version);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
