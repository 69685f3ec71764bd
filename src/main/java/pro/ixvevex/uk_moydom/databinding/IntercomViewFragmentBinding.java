/*
 * Binds the views of the intercom_view_fragment layout to typed fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up twenty child views by ID in a fixed order. It builds the object only if every one is present;
 * otherwise it throws, naming the first absent ID. The result holds final references, so each
 * field stays tied to the view tree it was bound from.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * Instances can only come from bind, because the constructor is private, so every instance has
 * passed bind's full presence check.
 */
public final class IntercomViewFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; bind fills it by casting the
   * root it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is never null in a constructed instance, because bind returns only
   * after finding every one of them; they are final, so binding another tree means calling bind
   * again for a new object.
   */
  @NonNull
  public final MaterialButton add;

  @NonNull
  public final MaterialButton availablePlaceholderAdd;

  @NonNull
  public final MaterialTextView availablePlaceholderInfo;

  @NonNull
  public final MaterialTextView battetySystemSetting;

  @NonNull
  public final CardView cardviewVideo;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final MaterialTextView intercomAddress;

  @NonNull
  public final MaterialTextView intercomBlockedStatus;

  @NonNull
  public final RecyclerView intercomList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button open;

  @NonNull
  public final MaterialButton permissionButton;

  @NonNull
  public final ConstraintLayout placeholderForAddIntercom;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final AppCompatImageView placeholderVideo;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Button unbind;

  @NonNull
  public final WebView webviewVideo;

  /**
   * Only stores the references, since all checking happens in bind before this runs; the argument
   * order must match the call at the end of bind.
   */
  private IntercomViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton add, @NonNull MaterialButton availablePlaceholderAdd,
      @NonNull MaterialTextView availablePlaceholderInfo,
      @NonNull MaterialTextView battetySystemSetting, @NonNull CardView cardviewVideo,
      @NonNull ConstraintLayout constraintTop, @NonNull MaterialButton helpButton,
      @NonNull MaterialTextView intercomAddress, @NonNull MaterialTextView intercomBlockedStatus,
      @NonNull RecyclerView intercomList, @NonNull ImageView ivBack, @NonNull Button open,
      @NonNull MaterialButton permissionButton,
      @NonNull ConstraintLayout placeholderForAddIntercom,
      @NonNull AppCompatImageView placeholderImage, @NonNull AppCompatImageView placeholderVideo,
      @NonNull ProgressBar preloaderProgressbar, @NonNull MaterialTextView title,
      @NonNull Button unbind, @NonNull WebView webviewVideo) {
    this.rootView = rootView;
    this.add = add;
    this.availablePlaceholderAdd = availablePlaceholderAdd;
    this.availablePlaceholderInfo = availablePlaceholderInfo;
    this.battetySystemSetting = battetySystemSetting;
    this.cardviewVideo = cardviewVideo;
    this.constraintTop = constraintTop;
    this.helpButton = helpButton;
    this.intercomAddress = intercomAddress;
    this.intercomBlockedStatus = intercomBlockedStatus;
    this.intercomList = intercomList;
    this.ivBack = ivBack;
    this.open = open;
    this.permissionButton = permissionButton;
    this.placeholderForAddIntercom = placeholderForAddIntercom;
    this.placeholderImage = placeholderImage;
    this.placeholderVideo = placeholderVideo;
    this.preloaderProgressbar = preloaderProgressbar;
    this.title = title;
    this.unbind = unbind;
    this.webviewVideo = webviewVideo;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout, which fulfils the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until something adds it to one.
   */
  @NonNull
  public static IntercomViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it; a null parent with true throws NullPointerException.
   */
  @NonNull
  public static IntercomViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so that LayoutInflater returns the layout's own root
    // rather than parent, which is what bind needs; parent is still passed so the root gets layout
    // parameters generated by it.
    View root = inflater.inflate(R.layout.intercom_view_fragment, parent, false);
    // Attaching here, after inflation, gives the same tree as inflating with attachment, while
    // keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the twenty IDs. An absent ID throws
   * NullPointerException, and a root that is not a ConstraintLayout fails at the cast when the
   * object is built.
   */
  @NonNull
  public static IntercomViewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup that finds nothing breaks out of this labelled block, leaving id set to the ID
    // that failed so the code after the block can report it; only the final return leaves the
    // block another way.
    missingId: {
      // id is reassigned before each lookup for that reason, and the order here decides which ID
      // is reported when several are absent: with both add and title absent, add is reported.
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.available_placeholder_add;
      MaterialButton availablePlaceholderAdd = ViewBindings.findChildViewById(rootView, id);
      if (availablePlaceholderAdd == null) {
        break missingId;
      }

      id = R.id.available_placeholder_info;
      MaterialTextView availablePlaceholderInfo = ViewBindings.findChildViewById(rootView, id);
      if (availablePlaceholderInfo == null) {
        break missingId;
      }

      id = R.id.battety_system_setting;
      MaterialTextView battetySystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (battetySystemSetting == null) {
        break missingId;
      }

      id = R.id.cardview_video;
      CardView cardviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardviewVideo == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.help_button;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.intercom_address;
      MaterialTextView intercomAddress = ViewBindings.findChildViewById(rootView, id);
      if (intercomAddress == null) {
        break missingId;
      }

      id = R.id.intercom_blocked_status;
      MaterialTextView intercomBlockedStatus = ViewBindings.findChildViewById(rootView, id);
      if (intercomBlockedStatus == null) {
        break missingId;
      }

      id = R.id.intercom_list;
      RecyclerView intercomList = ViewBindings.findChildViewById(rootView, id);
      if (intercomList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.open;
      Button open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.permission_button;
      MaterialButton permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.placeholder_for_add_intercom;
      ConstraintLayout placeholderForAddIntercom = ViewBindings.findChildViewById(rootView, id);
      if (placeholderForAddIntercom == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.placeholder_video;
      AppCompatImageView placeholderVideo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderVideo == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unbind;
      Button unbind = ViewBindings.findChildViewById(rootView, id);
      if (unbind == null) {
        break missingId;
      }

      id = R.id.webview_video;
      WebView webviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webviewVideo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout's root element
      // is a ConstraintLayout, and a different root type raises ClassCastException here.
      return new IntercomViewFragmentBinding((ConstraintLayout) rootView, add,
          availablePlaceholderAdd, availablePlaceholderInfo, battetySystemSetting, cardviewVideo,
          constraintTop, helpButton, intercomAddress, intercomBlockedStatus, intercomList, ivBack,
          open, permissionButton, placeholderForAddIntercom, placeholderImage, placeholderVideo,
          preloaderProgressbar, title, unbind, webviewVideo);
    }
    // getResourceName turns the numeric ID into its full resource name of package, type and entry,
    // such as one ending in id/intercom_list, so the message points at the absent view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
