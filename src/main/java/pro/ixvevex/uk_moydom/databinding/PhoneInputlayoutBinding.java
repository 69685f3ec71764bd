/*
 * Binds the phone_inputlayout layout, exposing its phone text field and the TextInputLayout around
 * it, and requires the layout root to be a ConstraintLayout. Inflation always goes through bind,
 * which looks up both children by id and throws, naming the id, when either is absent.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.ixvevex.uk_moydom.R;

public final class PhoneInputlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout tilPhone;

  private PhoneInputlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etPhone, @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always receives the layout root; when attachToParent
    // is true it is added to parent here, and parent must then not be null.
    View root = inflater.inflate(R.layout.phone_inputlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputlayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, et_phone then til_phone, so if both are missing only et_phone
    // is named in the exception.
    missingId: {
      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout passes the id
      // checks and then fails with a ClassCastException.
      return new PhoneInputlayoutBinding((ConstraintLayout) rootView, etPhone, tilPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
