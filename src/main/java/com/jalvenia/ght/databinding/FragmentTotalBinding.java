/*
 * Binds the fragment_total layout, whose root is a ScrollView, to three LinearLayout sections and
 * three TextView controls. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the six ids in a fixed order and either returns an immutable binding or throws
 * naming the first id not found under the root.
 */
package com.jalvenia.ght.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvenia.ght.R;

public final class FragmentTotalBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot callers can use scrolling methods without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout disease;

  @NonNull
  public final LinearLayout doctors;

  @NonNull
  public final LinearLayout hospital;

  @NonNull
  public final TextView moreDisease;

  @NonNull
  public final TextView moreDoctor;

  @NonNull
  public final TextView moreHospital;

  private FragmentTotalBinding(@NonNull ScrollView rootView, @NonNull LinearLayout disease,
      @NonNull LinearLayout doctors, @NonNull LinearLayout hospital,
      @NonNull TextView moreDisease, @NonNull TextView moreDoctor,
      @NonNull TextView moreHospital) {
    this.rootView = rootView;
    this.disease = disease;
    this.doctors = doctors;
    this.hospital = hospital;
    this.moreDisease = moreDisease;
    this.moreDoctor = moreDoctor;
    this.moreHospital = moreHospital;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the ScrollView's layout_ attributes unresolved until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ScrollView root itself, which bind casts. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup that returns null breaks out with id pointing at it. Order matters for
    // reporting: disease is checked first and more_hospital last.
    missingId: {
      id = R.id.disease;
      // findViewById covers the root and every descendant, so these sections may sit at any depth
      // inside the ScrollView.
      LinearLayout disease = rootView.findViewById(id);
      if (disease == null) {
        break missingId;
      }

      id = R.id.doctors;
      LinearLayout doctors = rootView.findViewById(id);
      if (doctors == null) {
        break missingId;
      }

      id = R.id.hospital;
      LinearLayout hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.more_disease;
      TextView moreDisease = rootView.findViewById(id);
      if (moreDisease == null) {
        break missingId;
      }

      id = R.id.more_doctor;
      TextView moreDoctor = rootView.findViewById(id);
      if (moreDoctor == null) {
        break missingId;
      }

      id = R.id.more_hospital;
      TextView moreHospital = rootView.findViewById(id);
      if (moreHospital == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise this cast throws after all six lookups succeed.
      return new FragmentTotalBinding((ScrollView) rootView, disease, doctors, hospital,
          moreDisease, moreDoctor, moreHospital);
    }
    // getResourceName maps the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
