/*
 * Wraps the view tree of the profile_fragment layout and gives typed, non-null access to thirty of
 * its views by ID. The inflate methods build the tree from R.layout.profile_fragment and hand its
 * root to bind. bind looks up every required view under that root in a fixed order, then either
 * passes them all to the private constructor or throws on the first one that is absent. Callers
 * use inflate for a new tree, or bind for a tree inflated elsewhere, and then take the
 * CoordinatorLayout root from getRoot. After construction the object holds only final references
 * and does no further work.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.ixvevex.uk_moydom.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance refers to the
 * views of one inflated tree, so keeping the binding reachable also keeps that whole tree
 * reachable.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the view it is given
   * to CoordinatorLayout, so a root of any other type fails with ClassCastException before this
   * field is ever set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field from here on refers to a descendant of rootView found by the R.id with the
   * matching snake_case name, for example delete_profile_button for this one. bind has checked
   * every one for null, so none is ever null.
   */
  @NonNull
  public final MaterialButton deleteProfileButton;

  @NonNull
  public final ConstraintLayout preloaderConstraint;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  /**
   * Declared as the library type CircleImageView, so the view with this ID must be of that class,
   * or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CircleImageView profileCircleimageviewAvatar;

  @NonNull
  public final ConstraintLayout profileConstraintProfileApartments;

  @NonNull
  public final ConstraintLayout profileConstraintProfileExit;

  @NonNull
  public final ConstraintLayout profileConstraintProfileLogin;

  @NonNull
  public final ConstraintLayout profileConstraintProfileSettings;

  @NonNull
  public final ConstraintLayout profileConstraintProfileVote;

  /**
   * Only the container view is exposed. Nothing in this class places a fragment in it.
   */
  @NonNull
  public final FragmentContainerView profileFragmentFileAddAvatar;

  @NonNull
  public final MaterialTextView profileFragmentTextviewPolitik;

  @NonNull
  public final AppCompatImageView profileImageviewProfileApartment;

  @NonNull
  public final AppCompatImageView profileImageviewProfileExit;

  @NonNull
  public final AppCompatImageView profileImageviewProfileLogin;

  @NonNull
  public final AppCompatImageView profileImageviewProfileSettings;

  @NonNull
  public final AppCompatImageView profileImageviewProfileVote;

  @NonNull
  public final ProgressBar profileProgressbarSend;

  @NonNull
  public final MaterialTextView profileTextviewDescriptionProfileApartment;

  @NonNull
  public final MaterialTextView profileTextviewDescriptionProfileLogin;

  @NonNull
  public final MaterialTextView profileTextviewDescriptionProfileSettings;

  @NonNull
  public final MaterialTextView profileTextviewDescriptionProfileVote;

  @NonNull
  public final MaterialTextView profileTextviewFio;

  @NonNull
  public final MaterialTextView profileTextviewPhone;

  @NonNull
  public final MaterialTextView profileTextviewTitleProfileApartment;

  @NonNull
  public final MaterialTextView profileTextviewTitleProfileExit;

  @NonNull
  public final MaterialTextView profileTextviewTitleProfileLogin;

  @NonNull
  public final MaterialTextView profileTextviewTitleProfileSettings;

  @NonNull
  public final MaterialTextView profileTextviewTitleProfileVote;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ProfileFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton deleteProfileButton, @NonNull ConstraintLayout preloaderConstraint,
      @NonNull ProgressBar preloaderProgressbar,
      @NonNull CircleImageView profileCircleimageviewAvatar,
      @NonNull ConstraintLayout profileConstraintProfileApartments,
      @NonNull ConstraintLayout profileConstraintProfileExit,
      @NonNull ConstraintLayout profileConstraintProfileLogin,
      @NonNull ConstraintLayout profileConstraintProfileSettings,
      @NonNull ConstraintLayout profileConstraintProfileVote,
      @NonNull FragmentContainerView profileFragmentFileAddAvatar,
      @NonNull MaterialTextView profileFragmentTextviewPolitik,
      @NonNull AppCompatImageView profileImageviewProfileApartment,
      @NonNull AppCompatImageView profileImageviewProfileExit,
      @NonNull AppCompatImageView profileImageviewProfileLogin,
      @NonNull AppCompatImageView profileImageviewProfileSettings,
      @NonNull AppCompatImageView profileImageviewProfileVote,
      @NonNull ProgressBar profileProgressbarSend,
      @NonNull MaterialTextView profileTextviewDescriptionProfileApartment,
      @NonNull MaterialTextView profileTextviewDescriptionProfileLogin,
      @NonNull MaterialTextView profileTextviewDescriptionProfileSettings,
      @NonNull MaterialTextView profileTextviewDescriptionProfileVote,
      @NonNull MaterialTextView profileTextviewFio, @NonNull MaterialTextView profileTextviewPhone,
      @NonNull MaterialTextView profileTextviewTitleProfileApartment,
      @NonNull MaterialTextView profileTextviewTitleProfileExit,
      @NonNull MaterialTextView profileTextviewTitleProfileLogin,
      @NonNull MaterialTextView profileTextviewTitleProfileSettings,
      @NonNull MaterialTextView profileTextviewTitleProfileVote,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.deleteProfileButton = deleteProfileButton;
    this.preloaderConstraint = preloaderConstraint;
    this.preloaderProgressbar = preloaderProgressbar;
    this.profileCircleimageviewAvatar = profileCircleimageviewAvatar;
    this.profileConstraintProfileApartments = profileConstraintProfileApartments;
    this.profileConstraintProfileExit = profileConstraintProfileExit;
    this.profileConstraintProfileLogin = profileConstraintProfileLogin;
    this.profileConstraintProfileSettings = profileConstraintProfileSettings;
    this.profileConstraintProfileVote = profileConstraintProfileVote;
    this.profileFragmentFileAddAvatar = profileFragmentFileAddAvatar;
    this.profileFragmentTextviewPolitik = profileFragmentTextviewPolitik;
    this.profileImageviewProfileApartment = profileImageviewProfileApartment;
    this.profileImageviewProfileExit = profileImageviewProfileExit;
    this.profileImageviewProfileLogin = profileImageviewProfileLogin;
    this.profileImageviewProfileSettings = profileImageviewProfileSettings;
    this.profileImageviewProfileVote = profileImageviewProfileVote;
    this.profileProgressbarSend = profileProgressbarSend;
    this.profileTextviewDescriptionProfileApartment = profileTextviewDescriptionProfileApartment;
    this.profileTextviewDescriptionProfileLogin = profileTextviewDescriptionProfileLogin;
    this.profileTextviewDescriptionProfileSettings = profileTextviewDescriptionProfileSettings;
    this.profileTextviewDescriptionProfileVote = profileTextviewDescriptionProfileVote;
    this.profileTextviewFio = profileTextviewFio;
    this.profileTextviewPhone = profileTextviewPhone;
    this.profileTextviewTitleProfileApartment = profileTextviewTitleProfileApartment;
    this.profileTextviewTitleProfileExit = profileTextviewTitleProfileExit;
    this.profileTextviewTitleProfileLogin = profileTextviewTitleProfileLogin;
    this.profileTextviewTitleProfileSettings = profileTextviewTitleProfileSettings;
    this.profileTextviewTitleProfileVote = profileTextviewTitleProfileVote;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the same object bind received, narrowed to CoordinatorLayout; the covariant return
   * type lets callers skip a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into
   * LayoutParams. Passing null and false also means the overload below never reaches
   * parent.addView.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, inflation uses it to create fitting LayoutParams for the root.
   * Attaching happens afterwards by hand, and only when attachToParent is true.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root and not parent. With
    // true, root would be the parent, and bind would search the parent's tree and cast the parent.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before the lookups, so a missing ID throws only after the tree is
    // already in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has all the IDs below, such as one a fragment has already
   * inflated. The view itself must be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the single error path after it, with id still
    // holding the ID that was not found. Reaching the return inside the block means all thirty
    // lookups found a view.
    missingId: {
      id = R.id.delete_profile_button;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The result is cast to the declared local
      // type, so a view of another class under this ID throws ClassCastException here and never
      // reaches the null check.
      MaterialButton deleteProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProfileButton == null) {
        break missingId;
      }

      id = R.id.preloader_constraint;
      ConstraintLayout preloaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (preloaderConstraint == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.profile_circleimageview_avatar;
      CircleImageView profileCircleimageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileCircleimageviewAvatar == null) {
        break missingId;
      }

      id = R.id.profile_constraint_profile_apartments;
      ConstraintLayout profileConstraintProfileApartments = ViewBindings.findChildViewById(rootView, id);
      if (profileConstraintProfileApartments == null) {
        break missingId;
      }

      id = R.id.profile_constraint_profile_exit;
      ConstraintLayout profileConstraintProfileExit = ViewBindings.findChildViewById(rootView, id);
      if (profileConstraintProfileExit == null) {
        break missingId;
      }

      id = R.id.profile_constraint_profile_login;
      ConstraintLayout profileConstraintProfileLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileConstraintProfileLogin == null) {
        break missingId;
      }

      id = R.id.profile_constraint_profile_settings;
      ConstraintLayout profileConstraintProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileConstraintProfileSettings == null) {
        break missingId;
      }

      id = R.id.profile_constraint_profile_vote;
      ConstraintLayout profileConstraintProfileVote = ViewBindings.findChildViewById(rootView, id);
      if (profileConstraintProfileVote == null) {
        break missingId;
      }

      // The same check applies to a container view: the container must be present in the layout,
      // whether or not it holds a fragment.
      id = R.id.profile_fragment_file_add_avatar;
      FragmentContainerView profileFragmentFileAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentFileAddAvatar == null) {
        break missingId;
      }

      id = R.id.profile_fragment_textview_politik;
      MaterialTextView profileFragmentTextviewPolitik = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentTextviewPolitik == null) {
        break missingId;
      }

      id = R.id.profile_imageview_profile_apartment;
      AppCompatImageView profileImageviewProfileApartment = ViewBindings.findChildViewById(rootView, id);
      if (profileImageviewProfileApartment == null) {
        break missingId;
      }

      id = R.id.profile_imageview_profile_exit;
      AppCompatImageView profileImageviewProfileExit = ViewBindings.findChildViewById(rootView, id);
      if (profileImageviewProfileExit == null) {
        break missingId;
      }

      id = R.id.profile_imageview_profile_login;
      AppCompatImageView profileImageviewProfileLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileImageviewProfileLogin == null) {
        break missingId;
      }

      id = R.id.profile_imageview_profile_settings;
      AppCompatImageView profileImageviewProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileImageviewProfileSettings == null) {
        break missingId;
      }

      id = R.id.profile_imageview_profile_vote;
      AppCompatImageView profileImageviewProfileVote = ViewBindings.findChildViewById(rootView, id);
      if (profileImageviewProfileVote == null) {
        break missingId;
      }

      id = R.id.profile_progressbar_send;
      ProgressBar profileProgressbarSend = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressbarSend == null) {
        break missingId;
      }

      id = R.id.profile_textview_description_profile_apartment;
      MaterialTextView profileTextviewDescriptionProfileApartment = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewDescriptionProfileApartment == null) {
        break missingId;
      }

      id = R.id.profile_textview_description_profile_login;
      MaterialTextView profileTextviewDescriptionProfileLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewDescriptionProfileLogin == null) {
        break missingId;
      }

      id = R.id.profile_textview_description_profile_settings;
      MaterialTextView profileTextviewDescriptionProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewDescriptionProfileSettings == null) {
        break missingId;
      }

      id = R.id.profile_textview_description_profile_vote;
      MaterialTextView profileTextviewDescriptionProfileVote = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewDescriptionProfileVote == null) {
        break missingId;
      }

      id = R.id.profile_textview_fio;
      MaterialTextView profileTextviewFio = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewFio == null) {
        break missingId;
      }

      id = R.id.profile_textview_phone;
      MaterialTextView profileTextviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewPhone == null) {
        break missingId;
      }

      id = R.id.profile_textview_title_profile_apartment;
      MaterialTextView profileTextviewTitleProfileApartment = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewTitleProfileApartment == null) {
        break missingId;
      }

      id = R.id.profile_textview_title_profile_exit;
      MaterialTextView profileTextviewTitleProfileExit = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewTitleProfileExit == null) {
        break missingId;
      }

      id = R.id.profile_textview_title_profile_login;
      MaterialTextView profileTextviewTitleProfileLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewTitleProfileLogin == null) {
        break missingId;
      }

      id = R.id.profile_textview_title_profile_settings;
      MaterialTextView profileTextviewTitleProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewTitleProfileSettings == null) {
        break missingId;
      }

      id = R.id.profile_textview_title_profile_vote;
      MaterialTextView profileTextviewTitleProfileVote = ViewBindings.findChildViewById(rootView, id);
      if (profileTextviewTitleProfileVote == null) {
        break missingId;
      }

      // The lookups run in field order, so when several IDs are absent the error names the
      // earliest. For example, with both toolbar and toolbar_layout missing, the message reports
      // toolbar and toolbar_layout is never looked up.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if rootView is not a CoordinatorLayout, even though all child views were found.
      return new ProfileFragmentBinding((CoordinatorLayout) rootView, deleteProfileButton,
          preloaderConstraint, preloaderProgressbar, profileCircleimageviewAvatar,
          profileConstraintProfileApartments, profileConstraintProfileExit,
          profileConstraintProfileLogin, profileConstraintProfileSettings,
          profileConstraintProfileVote, profileFragmentFileAddAvatar, profileFragmentTextviewPolitik,
          profileImageviewProfileApartment, profileImageviewProfileExit,
          profileImageviewProfileLogin, profileImageviewProfileSettings,
          profileImageviewProfileVote, profileProgressbarSend,
          profileTextviewDescriptionProfileApartment, profileTextviewDescriptionProfileLogin,
          profileTextviewDescriptionProfileSettings, profileTextviewDescriptionProfileVote,
          profileTextviewFio, profileTextviewPhone, profileTextviewTitleProfileApartment,
          profileTextviewTitleProfileExit, profileTextviewTitleProfileLogin,
          profileTextviewTitleProfileSettings, profileTextviewTitleProfileVote, toolbar,
          toolbarLayout);
    }
    // Reached only by a break, so id is the first ID that was not found. getResourceName turns it
    // into the full package:type/entry name for the message, for example ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returning a binding with null
    // fields, which keeps the @NonNull contract on every field. Nothing is partly built, since the
    // constructor has not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
