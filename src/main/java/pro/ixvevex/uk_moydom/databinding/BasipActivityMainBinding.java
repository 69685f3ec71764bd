/*
 * Gives typed, non-null fields for the views of the basip_activity_main layout: a ConstraintLayout
 * root holding three request buttons, a camera container, two panels, a key list, two switches and
 * two text views. The inflate methods expand the layout and hand its root to bind. The bind method
 * finds each child by ID and creates the binding only when all eleven are present; otherwise it
 * throws. Code that already has the inflated view can call bind directly.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pro.ixvevex.uk_moydom.R;

public final class BasipActivityMainBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once by bind, so it can be read without null checks
   * for the binding's whole lifetime.
   */
  @NonNull
  public final MaterialButton btnRequestAccess;

  @NonNull
  public final Button btnRequestDesktop;

  @NonNull
  public final Button btnRequestQr;

  @NonNull
  public final FrameLayout cameraPlace;

  @NonNull
  public final ConstraintLayout panelRequestKey;

  @NonNull
  public final ConstraintLayout panelSettings;

  @NonNull
  public final RecyclerView recyclerViewKeys;

  @NonNull
  public final Switch switchHandsFree;

  @NonNull
  public final Switch switchScreenOn;

  @NonNull
  public final TextView textNumKeys;

  @NonNull
  public final TextView textStatus;

  private BasipActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRequestAccess, @NonNull Button btnRequestDesktop,
      @NonNull Button btnRequestQr, @NonNull FrameLayout cameraPlace,
      @NonNull ConstraintLayout panelRequestKey, @NonNull ConstraintLayout panelSettings,
      @NonNull RecyclerView recyclerViewKeys, @NonNull Switch switchHandsFree,
      @NonNull Switch switchScreenOn, @NonNull TextView textNumKeys, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.btnRequestAccess = btnRequestAccess;
    this.btnRequestDesktop = btnRequestDesktop;
    this.btnRequestQr = btnRequestQr;
    this.cameraPlace = cameraPlace;
    this.panelRequestKey = panelRequestKey;
    this.panelSettings = panelSettings;
    this.recyclerViewKeys = recyclerViewKeys;
    this.switchHandsFree = switchHandsFree;
    this.switchScreenOn = switchScreenOn;
    this.textNumKeys = textNumKeys;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached anywhere, and its layout parameters are not derived
   * from any container.
   */
  @NonNull
  public static BasipActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasipActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The root is added by hand below only when asked, and
    // parent is still passed so the layout parameters suit its type.
    View root = inflater.inflate(R.layout.basip_activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasipActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below, and id then
    // holds the ID that was not found. For example, if text_status is absent, the ten earlier
    // lookups succeed and id ends as R.id.text_status.
    missingId: {
      id = R.id.btn_request_access;
      // findChildViewById searches below rootView and returns null instead of throwing when the ID
      // is absent.
      MaterialButton btnRequestAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAccess == null) {
        break missingId;
      }

      id = R.id.btn_request_desktop;
      Button btnRequestDesktop = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestDesktop == null) {
        break missingId;
      }

      id = R.id.btn_request_qr;
      Button btnRequestQr = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestQr == null) {
        break missingId;
      }

      id = R.id.camera_place;
      FrameLayout cameraPlace = ViewBindings.findChildViewById(rootView, id);
      if (cameraPlace == null) {
        break missingId;
      }

      id = R.id.panel_request_key;
      ConstraintLayout panelRequestKey = ViewBindings.findChildViewById(rootView, id);
      if (panelRequestKey == null) {
        break missingId;
      }

      id = R.id.panel_settings;
      ConstraintLayout panelSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelSettings == null) {
        break missingId;
      }

      id = R.id.recycler_view_keys;
      RecyclerView recyclerViewKeys = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKeys == null) {
        break missingId;
      }

      id = R.id.switch_hands_free;
      Switch switchHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (switchHandsFree == null) {
        break missingId;
      }

      id = R.id.switch_screen_on;
      Switch switchScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenOn == null) {
        break missingId;
      }

      id = R.id.text_num_keys;
      TextView textNumKeys = ViewBindings.findChildViewById(rootView, id);
      if (textNumKeys == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new BasipActivityMainBinding((ConstraintLayout) rootView, btnRequestAccess,
          btnRequestDesktop, btnRequestQr, cameraPlace, panelRequestKey, panelSettings,
          recyclerViewKeys, switchHandsFree, switchScreenOn, textNumKeys, textStatus);
    }
    // Turns the failed numeric ID into its full resource name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
