/*
 * Wraps the container_address layout so callers get its ten input views as ready references
 * instead of looking each one up. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds every child by ID and is the only caller of the private constructor, so every
 * instance holds non-null references for all fields. A missing view fails immediately in bind,
 * with an exception that names it, instead of surfacing later as a null field.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.ixvevex.uk_moydom.R;

public final class ContainerAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvCity;

  @NonNull
  public final AutoCompleteTextView actvHouse;

  @NonNull
  public final AutoCompleteTextView actvStreet;

  @NonNull
  public final AutoCompleteTextView actvTypeApartment;

  @NonNull
  public final TextInputEditText editEtApartment;

  @NonNull
  public final TextInputLayout tilApartment;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilHouse;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tilTypeApartment;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores the references and checks nothing itself.
   */
  private ContainerAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvCity, @NonNull AutoCompleteTextView actvHouse,
      @NonNull AutoCompleteTextView actvStreet, @NonNull AutoCompleteTextView actvTypeApartment,
      @NonNull TextInputEditText editEtApartment, @NonNull TextInputLayout tilApartment,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilHouse,
      @NonNull TextInputLayout tilStreet, @NonNull TextInputLayout tilTypeApartment) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.actvHouse = actvHouse;
    this.actvStreet = actvStreet;
    this.actvTypeApartment = actvTypeApartment;
    this.editEtApartment = editEtApartment;
    this.tilApartment = tilApartment;
    this.tilCity = tilCity;
    this.tilHouse = tilHouse;
    this.tilStreet = tilStreet;
    this.tilTypeApartment = tilTypeApartment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params; the explicit addView then attaches the root exactly once, before bind runs.
    View root = inflater.inflate(R.layout.container_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actv_city;
      // findChildViewById searches the root's descendants, not the root itself; the local
      // variable's declared type fixes the class the view must have.
      AutoCompleteTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actv_house;
      AutoCompleteTextView actvHouse = ViewBindings.findChildViewById(rootView, id);
      if (actvHouse == null) {
        break missingId;
      }

      id = R.id.actv_street;
      AutoCompleteTextView actvStreet = ViewBindings.findChildViewById(rootView, id);
      if (actvStreet == null) {
        break missingId;
      }

      id = R.id.actv_type_apartment;
      AutoCompleteTextView actvTypeApartment = ViewBindings.findChildViewById(rootView, id);
      if (actvTypeApartment == null) {
        break missingId;
      }

      id = R.id.edit_et_apartment;
      TextInputEditText editEtApartment = ViewBindings.findChildViewById(rootView, id);
      if (editEtApartment == null) {
        break missingId;
      }

      id = R.id.til_apartment;
      TextInputLayout tilApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilApartment == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_house;
      TextInputLayout tilHouse = ViewBindings.findChildViewById(rootView, id);
      if (tilHouse == null) {
        break missingId;
      }

      id = R.id.til_street;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.til_type_apartment;
      TextInputLayout tilTypeApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilTypeApartment == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the root handed to bind is not a ConstraintLayout.
      return new ContainerAddressBinding((ConstraintLayout) rootView, actvCity, actvHouse,
          actvStreet, actvTypeApartment, editEtApartment, tilApartment, tilCity, tilHouse,
          tilStreet, tilTypeApartment);
    }
    // Runs only after a break; getResourceName turns the numeric id into a qualified name ending
    // in id/ plus the entry, e.g. one ending in id/actv_house for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
