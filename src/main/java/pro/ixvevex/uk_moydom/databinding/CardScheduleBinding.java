/*
 * Gives typed access to the card_schedule layout: a ConstraintLayout root with one image view and
 * two text views. bind searches for the image first, then the day-of-week text, then the
 * time-period text, and creates the binding only if all three exist. A missing view ends the
 * search and raises an exception that names it. Callers obtain instances through inflate or bind,
 * never through the private constructor.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class CardScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardScheduleImageviewToday;

  @NonNull
  public final MaterialTextView cardScheduleTextviewDayOfWeek;

  @NonNull
  public final MaterialTextView cardScheduleTextviewTimePeriod;

  private CardScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardScheduleImageviewToday,
      @NonNull MaterialTextView cardScheduleTextviewDayOfWeek,
      @NonNull MaterialTextView cardScheduleTextviewTimePeriod) {
    this.rootView = rootView;
    this.cardScheduleImageviewToday = cardScheduleImageviewToday;
    this.cardScheduleTextviewDayOfWeek = cardScheduleTextviewDayOfWeek;
    this.cardScheduleTextviewTimePeriod = cardScheduleTextviewTimePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false. When attachToParent is true, the root is added by addView
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.card_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_schedule_imageview_today;
      // This view is checked first, so a tree missing every view reports
      // card_schedule_imageview_today.
      AppCompatImageView cardScheduleImageviewToday = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleImageviewToday == null) {
        break missingId;
      }

      id = R.id.card_schedule_textview_day_of_week;
      MaterialTextView cardScheduleTextviewDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleTextviewDayOfWeek == null) {
        break missingId;
      }

      id = R.id.card_schedule_textview_time_period;
      MaterialTextView cardScheduleTextviewTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleTextviewTimePeriod == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout passes every lookup and then
      // fails here with ClassCastException.
      return new CardScheduleBinding((ConstraintLayout) rootView, cardScheduleImageviewToday,
          cardScheduleTextviewDayOfWeek, cardScheduleTextviewTimePeriod);
    }
    // getResourceName converts the numeric id into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
