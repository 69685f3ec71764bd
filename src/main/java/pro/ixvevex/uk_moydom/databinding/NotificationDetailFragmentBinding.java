/*
 * Turns the notification_detail_fragment layout into a typed set of view references. inflate
 * builds the view tree, and bind looks up eleven required views by id beneath its root. The
 * private constructor stores those views in final fields for callers to read. Both inflate
 * overloads finish in bind, so a binding object exists only after every lookup has succeeded;
 * otherwise bind throws, naming the first missing view. The root must be a ConstraintLayout, and
 * getRoot hands that same instance back.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class NotificationDetailFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout, so callers get the concrete layout type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChat;

  @NonNull
  public final MaterialButton buttonForm;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final RecyclerView files;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView theme;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the constructor
   * stores references without checking them.
   */
  private NotificationDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChat, @NonNull MaterialButton buttonForm,
      @NonNull ConstraintLayout constraintTop, @NonNull ConstraintLayout content,
      @NonNull MaterialTextView date, @NonNull RecyclerView files, @NonNull ImageView ivBack,
      @NonNull MaterialTextView message, @NonNull ProgressBar preloaderProgressbar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialTextView theme) {
    this.rootView = rootView;
    this.buttonChat = buttonChat;
    this.buttonForm = buttonForm;
    this.constraintTop = constraintTop;
    this.content = content;
    this.date = date;
    this.files = files;
    this.ivBack = ivBack;
    this.message = message;
    this.preloaderProgressbar = preloaderProgressbar;
    this.swipeRefresh = swipeRefresh;
    this.theme = theme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container to build LayoutParams from, so its layout_
    // attributes are dropped until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which bind
    // needs, while parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.notification_detail_fragment, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so if several views are absent only the
   * earliest in this sequence is reported, starting with button_chat.
   */
  @NonNull
  public static NotificationDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_chat;
      MaterialButton buttonChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.button_form;
      MaterialButton buttonForm = ViewBindings.findChildViewById(rootView, id);
      if (buttonForm == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.files;
      RecyclerView files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.theme;
      MaterialTextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all eleven children were found.
      return new NotificationDetailFragmentBinding((ConstraintLayout) rootView, buttonChat,
          buttonForm, constraintTop, content, date, files, ivBack, message, preloaderProgressbar,
          swipeRefresh, theme);
    }
    // getResourceName returns the full package:type/entry form, so a missing R.id.date produces a
    // message ending in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
