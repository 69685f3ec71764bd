/*
 * Wraps the master_services_fragment layout so its views can be reached as typed fields rather
 * than looked up one by one. A caller either inflates the layout through one of the inflate
 * overloads, or passes an existing view tree to bind. Both paths end in bind, which finds each
 * required child by id and builds the object only when all sixteen are present. If any child is
 * absent, no instance is produced and bind throws with that id's resource name instead. Once
 * built, the object only holds final references and shares no other state.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

/**
 * An instance can only come from bind, so every public field refers to a view that existed under
 * the root when it was bound.
 */
public final class MasterServicesFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as its concrete ConstraintLayout type, which bind obtains
   * by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout easyLifeBanner;

  @NonNull
  public final AppCompatImageView easyLifeExpand;

  @NonNull
  public final AppCompatImageView easyLifeIco;

  @NonNull
  public final RecyclerView easyLifeList;

  @NonNull
  public final MaterialTextView easyLifeTitle;

  @NonNull
  public final ConstraintLayout easyLifeTitleGroup;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final ConstraintLayout masterFragmentConstraintTop;

  @NonNull
  public final MaterialCardView masterServicesCardMyOrders;

  @NonNull
  public final AppCompatImageView masterServicesImageviewMyOrders;

  @NonNull
  public final MaterialTextView masterServicesMyOrdersTitle;

  @NonNull
  public final MaterialTextView masterServicesTextviewMyOrders;

  @NonNull
  public final MaterialTextView masterServicesTextviewMyOrdersBadge;

  @NonNull
  public final ProgressBar preloaderProgressbar;

  @NonNull
  public final RecyclerView services;

  /**
   * Private, so bind is the only caller and the null checks there stand in for checks here.
   */
  private MasterServicesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout easyLifeBanner,
      @NonNull AppCompatImageView easyLifeExpand, @NonNull AppCompatImageView easyLifeIco,
      @NonNull RecyclerView easyLifeList, @NonNull MaterialTextView easyLifeTitle,
      @NonNull ConstraintLayout easyLifeTitleGroup, @NonNull FrameLayout emptyLayout,
      @NonNull ConstraintLayout masterFragmentConstraintTop,
      @NonNull MaterialCardView masterServicesCardMyOrders,
      @NonNull AppCompatImageView masterServicesImageviewMyOrders,
      @NonNull MaterialTextView masterServicesMyOrdersTitle,
      @NonNull MaterialTextView masterServicesTextviewMyOrders,
      @NonNull MaterialTextView masterServicesTextviewMyOrdersBadge,
      @NonNull ProgressBar preloaderProgressbar, @NonNull RecyclerView services) {
    this.rootView = rootView;
    this.content = content;
    this.easyLifeBanner = easyLifeBanner;
    this.easyLifeExpand = easyLifeExpand;
    this.easyLifeIco = easyLifeIco;
    this.easyLifeList = easyLifeList;
    this.easyLifeTitle = easyLifeTitle;
    this.easyLifeTitleGroup = easyLifeTitleGroup;
    this.emptyLayout = emptyLayout;
    this.masterFragmentConstraintTop = masterFragmentConstraintTop;
    this.masterServicesCardMyOrders = masterServicesCardMyOrders;
    this.masterServicesImageviewMyOrders = masterServicesImageviewMyOrders;
    this.masterServicesMyOrdersTitle = masterServicesMyOrdersTitle;
    this.masterServicesTextviewMyOrders = masterServicesTextviewMyOrders;
    this.masterServicesTextviewMyOrdersBadge = masterServicesTextviewMyOrdersBadge;
    this.preloaderProgressbar = preloaderProgressbar;
    this.services = services;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout parameters for the root from, and
   * nothing is attached.
   */
  @NonNull
  public static MasterServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the inflater returns the layout's own root rather than
    // the parent, since bind needs the layout root; the parent is still passed so the root gets
    // layout parameters matching it.
    View root = inflater.inflate(R.layout.master_services_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterServicesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this labeled block on a miss, skipping construction and falling
    // through to the throw below.
    missingId: {
      // The id is stored before each lookup so that, on a break, it still names the view that was
      // missing; the first absent id in this order is the one reported.
      id = R.id.content;
      // The search covers views beneath rootView, so the root itself is never matched for a child
      // id.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.easy_life_banner;
      ConstraintLayout easyLifeBanner = ViewBindings.findChildViewById(rootView, id);
      if (easyLifeBanner == null) {
        break missingId;
      }

      id = R.id.easy_life_expand;
      AppCompatImageView easyLifeExpand = ViewBindings.findChildViewById(rootView, id);
      if (easyLifeExpand == null) {
        break missingId;
      }

      id = R.id.easy_life_ico;
      AppCompatImageView easyLifeIco = ViewBindings.findChildViewById(rootView, id);
      if (easyLifeIco == null) {
        break missingId;
      }

      id = R.id.easy_life_list;
      RecyclerView easyLifeList = ViewBindings.findChildViewById(rootView, id);
      if (easyLifeList == null) {
        break missingId;
      }

      id = R.id.easy_life_title;
      MaterialTextView easyLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (easyLifeTitle == null) {
        break missingId;
      }

      id = R.id.easy_life_title_group;
      ConstraintLayout easyLifeTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (easyLifeTitleGroup == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.master_fragment_constraint_top;
      ConstraintLayout masterFragmentConstraintTop = ViewBindings.findChildViewById(rootView, id);
      if (masterFragmentConstraintTop == null) {
        break missingId;
      }

      id = R.id.master_services_card_my_orders;
      MaterialCardView masterServicesCardMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (masterServicesCardMyOrders == null) {
        break missingId;
      }

      id = R.id.master_services_imageview_my_orders;
      AppCompatImageView masterServicesImageviewMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (masterServicesImageviewMyOrders == null) {
        break missingId;
      }

      id = R.id.master_services_my_orders_title;
      MaterialTextView masterServicesMyOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (masterServicesMyOrdersTitle == null) {
        break missingId;
      }

      id = R.id.master_services_textview_my_orders;
      MaterialTextView masterServicesTextviewMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (masterServicesTextviewMyOrders == null) {
        break missingId;
      }

      id = R.id.master_services_textview_my_orders_badge;
      MaterialTextView masterServicesTextviewMyOrdersBadge = ViewBindings.findChildViewById(rootView, id);
      if (masterServicesTextviewMyOrdersBadge == null) {
        break missingId;
      }

      id = R.id.preloader_progressbar;
      ProgressBar preloaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (preloaderProgressbar == null) {
        break missingId;
      }

      id = R.id.services;
      RecyclerView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException even if every child was found.
      return new MasterServicesFragmentBinding((ConstraintLayout) rootView, content, easyLifeBanner,
          easyLifeExpand, easyLifeIco, easyLifeList, easyLifeTitle, easyLifeTitleGroup, emptyLayout,
          masterFragmentConstraintTop, masterServicesCardMyOrders, masterServicesImageviewMyOrders,
          masterServicesMyOrdersTitle, masterServicesTextviewMyOrders,
          masterServicesTextviewMyOrdersBadge, preloaderProgressbar, services);
    }
    // Reached only by a break, so id holds the missing view's id; for example, if easy_life_list
    // is absent, the five earlier lookups succeed and id is R.id.easy_life_list when it fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of that id is appended to the message so the failure points at the exact
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
