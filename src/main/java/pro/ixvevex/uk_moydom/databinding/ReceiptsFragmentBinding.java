/*
 * Holds typed references to the views of the receipts_fragment layout: a ViewPager2, two text
 * views, previous, next, download and send buttons, a card and the toolbar. inflate creates the
 * root, optionally adds it to a parent and hands it to bind. bind resolves twelve child ids in a
 * fixed order and builds the binding only when all are present. Callers read the public fields
 * directly; instances come only from bind, since the constructor is private.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pro.ixvevex.uk_moydom.R;

public final class ReceiptsFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsLayout;

  @NonNull
  public final AppCompatTextView currentPageNumber;

  @NonNull
  public final MaterialButton downloadReceiptButton;

  @NonNull
  public final MaterialButton nextReceipt;

  @NonNull
  public final MaterialCardView pagerInfoCard;

  @NonNull
  public final AppCompatTextView pagesCount;

  /**
   * A ConstraintLayout found under the root by the payments id, so it is a different view from the
   * root, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout payments;

  @NonNull
  public final MaterialButton previousReceipt;

  @NonNull
  public final ViewPager2 receiptPager;

  @NonNull
  public final MaterialButton sendReceiptButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Four MaterialButton and two AppCompatTextView parameters sit in this list. Swapping two of the
   * same type at the call in bind would still compile but wire the wrong views, so the call must
   * follow this order.
   */
  private ReceiptsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsLayout,
      @NonNull AppCompatTextView currentPageNumber,
      @NonNull MaterialButton downloadReceiptButton, @NonNull MaterialButton nextReceipt,
      @NonNull MaterialCardView pagerInfoCard, @NonNull AppCompatTextView pagesCount,
      @NonNull ConstraintLayout payments, @NonNull MaterialButton previousReceipt,
      @NonNull ViewPager2 receiptPager, @NonNull MaterialButton sendReceiptButton,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.currentPageNumber = currentPageNumber;
    this.downloadReceiptButton = downloadReceiptButton;
    this.nextReceipt = nextReceipt;
    this.pagerInfoCard = pagerInfoCard;
    this.pagesCount = pagesCount;
    this.payments = payments;
    this.previousReceipt = previousReceipt;
    this.receiptPager = receiptPager;
    this.sendReceiptButton = sendReceiptButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container until something adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand only when attachToParent
    // is true keeps one path for both cases; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.receipts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, so a single call reports only one
    // missing id even when several are absent.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayoutCompat buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.current_page_number;
      AppCompatTextView currentPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentPageNumber == null) {
        break missingId;
      }

      id = R.id.download_receipt_button;
      MaterialButton downloadReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceiptButton == null) {
        break missingId;
      }

      id = R.id.next_receipt;
      MaterialButton nextReceipt = ViewBindings.findChildViewById(rootView, id);
      if (nextReceipt == null) {
        break missingId;
      }

      id = R.id.pager_info_card;
      MaterialCardView pagerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (pagerInfoCard == null) {
        break missingId;
      }

      id = R.id.pages_count;
      AppCompatTextView pagesCount = ViewBindings.findChildViewById(rootView, id);
      if (pagesCount == null) {
        break missingId;
      }

      id = R.id.payments;
      ConstraintLayout payments = ViewBindings.findChildViewById(rootView, id);
      if (payments == null) {
        break missingId;
      }

      id = R.id.previous_receipt;
      MaterialButton previousReceipt = ViewBindings.findChildViewById(rootView, id);
      if (previousReceipt == null) {
        break missingId;
      }

      id = R.id.receipt_pager;
      ViewPager2 receiptPager = ViewBindings.findChildViewById(rootView, id);
      if (receiptPager == null) {
        break missingId;
      }

      id = R.id.send_receipt_button;
      MaterialButton sendReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiptButton == null) {
        break missingId;
      }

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

      // All twelve lookups have succeeded by this point, so every public field is non-null. The
      // root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ReceiptsFragmentBinding((ConstraintLayout) rootView, buttonsLayout,
          currentPageNumber, downloadReceiptButton, nextReceipt, pagerInfoCard, pagesCount,
          payments, previousReceipt, receiptPager, sendReceiptButton, toolbar, toolbarLayout);
    }
    // Message example: Missing required view with ID: pro.ixvevex.uk_moydom:id/next_receipt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever holds a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
