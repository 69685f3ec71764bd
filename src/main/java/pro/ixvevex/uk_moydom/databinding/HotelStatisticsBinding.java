/*
 * Wraps the view tree of the hotel_statistics layout in typed, final references so callers reach
 * its chart, title and value views without their own ID lookups. Both inflate methods inflate the
 * layout and hand the resulting root to bind, which finds each required child by ID in a fixed
 * order and builds the object only when every lookup succeeds. A single missing view makes bind
 * throw, naming the first ID that was not found. The instance only holds references set once by
 * the private constructor, and the root view appears both as getRoot() and as
 * metersStatisticsConstraintRoot.
 */
package pro.ixvevex.uk_moydom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

public final class HotelStatisticsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot(); it is the same object as
   * metersStatisticsConstraintRoot because bind passes the one root to both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final MaterialTextView chartXAxis1;

  @NonNull
  public final MaterialTextView chartXAxis2;

  @NonNull
  public final MaterialTextView chartXAxis3;

  @NonNull
  public final MaterialTextView chartXAxis4;

  @NonNull
  public final MaterialTextView chartXAxis5;

  @NonNull
  public final ConstraintLayout constraintTitleConsumption;

  @NonNull
  public final ConstraintLayout constraintTitleIncome;

  @NonNull
  public final ConstraintLayout constraintTitleProfit;

  @NonNull
  public final AppCompatImageView dropdown;

  @NonNull
  public final View hotelStatisticsViewChartXAxis1;

  @NonNull
  public final View hotelStatisticsViewChartXAxis2;

  @NonNull
  public final View hotelStatisticsViewChartXAxis3;

  @NonNull
  public final View hotelStatisticsViewChartXAxis4;

  /**
   * Not found by ID: bind fills this with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout metersStatisticsConstraintRoot;

  @NonNull
  public final View metersStatisticsViewChartXAxis5;

  @NonNull
  public final RecyclerView recyclerviewChart;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView titleConsumption;

  @NonNull
  public final MaterialTextView titleIncome;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final MaterialTextView titleProfit;

  @NonNull
  public final MaterialTextView valueConsumption;

  @NonNull
  public final MaterialTextView valueIncome;

  @NonNull
  public final MaterialTextView valueProfit;

  @NonNull
  public final Barrier xBarrier;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed
   * bind's null check.
   */
  private HotelStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartLayout, @NonNull MaterialTextView chartXAxis1,
      @NonNull MaterialTextView chartXAxis2, @NonNull MaterialTextView chartXAxis3,
      @NonNull MaterialTextView chartXAxis4, @NonNull MaterialTextView chartXAxis5,
      @NonNull ConstraintLayout constraintTitleConsumption,
      @NonNull ConstraintLayout constraintTitleIncome,
      @NonNull ConstraintLayout constraintTitleProfit, @NonNull AppCompatImageView dropdown,
      @NonNull View hotelStatisticsViewChartXAxis1, @NonNull View hotelStatisticsViewChartXAxis2,
      @NonNull View hotelStatisticsViewChartXAxis3, @NonNull View hotelStatisticsViewChartXAxis4,
      @NonNull ConstraintLayout metersStatisticsConstraintRoot,
      @NonNull View metersStatisticsViewChartXAxis5, @NonNull RecyclerView recyclerviewChart,
      @NonNull MaterialTextView title, @NonNull MaterialTextView titleConsumption,
      @NonNull MaterialTextView titleIncome, @NonNull ConstraintLayout titleLayout,
      @NonNull MaterialTextView titleProfit, @NonNull MaterialTextView valueConsumption,
      @NonNull MaterialTextView valueIncome, @NonNull MaterialTextView valueProfit,
      @NonNull Barrier xBarrier) {
    this.rootView = rootView;
    this.chartLayout = chartLayout;
    this.chartXAxis1 = chartXAxis1;
    this.chartXAxis2 = chartXAxis2;
    this.chartXAxis3 = chartXAxis3;
    this.chartXAxis4 = chartXAxis4;
    this.chartXAxis5 = chartXAxis5;
    this.constraintTitleConsumption = constraintTitleConsumption;
    this.constraintTitleIncome = constraintTitleIncome;
    this.constraintTitleProfit = constraintTitleProfit;
    this.dropdown = dropdown;
    this.hotelStatisticsViewChartXAxis1 = hotelStatisticsViewChartXAxis1;
    this.hotelStatisticsViewChartXAxis2 = hotelStatisticsViewChartXAxis2;
    this.hotelStatisticsViewChartXAxis3 = hotelStatisticsViewChartXAxis3;
    this.hotelStatisticsViewChartXAxis4 = hotelStatisticsViewChartXAxis4;
    this.metersStatisticsConstraintRoot = metersStatisticsConstraintRoot;
    this.metersStatisticsViewChartXAxis5 = metersStatisticsViewChartXAxis5;
    this.recyclerviewChart = recyclerviewChart;
    this.title = title;
    this.titleConsumption = titleConsumption;
    this.titleIncome = titleIncome;
    this.titleLayout = titleLayout;
    this.titleProfit = titleProfit;
    this.valueConsumption = valueConsumption;
    this.valueIncome = valueIncome;
    this.valueProfit = valueProfit;
    this.xBarrier = xBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root is inflated detached, so any layout_ attributes on it are
   * not resolved against a container.
   */
  @NonNull
  public static HotelStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent rather than the layout's root, and bind needs the root to search from and to cast.
    View root = inflater.inflate(R.layout.hotel_statistics, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call fails with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelStatisticsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every null check jumps out of this labelled block to the throw below; the only normal exit
    // is the return at its end.
    missingId: {
      id = R.id.chart_layout;
      // Looks below rootView for a child with this ID; the result is typed by the variable it is
      // assigned to, so the layout must give this ID to a ConstraintLayout.
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chart_x_axis_1;
      MaterialTextView chartXAxis1 = ViewBindings.findChildViewById(rootView, id);
      if (chartXAxis1 == null) {
        break missingId;
      }

      id = R.id.chart_x_axis_2;
      MaterialTextView chartXAxis2 = ViewBindings.findChildViewById(rootView, id);
      if (chartXAxis2 == null) {
        break missingId;
      }

      id = R.id.chart_x_axis_3;
      MaterialTextView chartXAxis3 = ViewBindings.findChildViewById(rootView, id);
      if (chartXAxis3 == null) {
        break missingId;
      }

      id = R.id.chart_x_axis_4;
      MaterialTextView chartXAxis4 = ViewBindings.findChildViewById(rootView, id);
      if (chartXAxis4 == null) {
        break missingId;
      }

      id = R.id.chart_x_axis_5;
      MaterialTextView chartXAxis5 = ViewBindings.findChildViewById(rootView, id);
      if (chartXAxis5 == null) {
        break missingId;
      }

      id = R.id.constraint_title_consumption;
      ConstraintLayout constraintTitleConsumption = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleConsumption == null) {
        break missingId;
      }

      id = R.id.constraint_title_income;
      ConstraintLayout constraintTitleIncome = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleIncome == null) {
        break missingId;
      }

      id = R.id.constraint_title_profit;
      ConstraintLayout constraintTitleProfit = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleProfit == null) {
        break missingId;
      }

      id = R.id.dropdown;
      AppCompatImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.hotel_statistics_view_chart_XAxis_1;
      View hotelStatisticsViewChartXAxis1 = ViewBindings.findChildViewById(rootView, id);
      if (hotelStatisticsViewChartXAxis1 == null) {
        break missingId;
      }

      id = R.id.hotel_statistics_view_chart_XAxis_2;
      View hotelStatisticsViewChartXAxis2 = ViewBindings.findChildViewById(rootView, id);
      if (hotelStatisticsViewChartXAxis2 == null) {
        break missingId;
      }

      id = R.id.hotel_statistics_view_chart_XAxis_3;
      View hotelStatisticsViewChartXAxis3 = ViewBindings.findChildViewById(rootView, id);
      if (hotelStatisticsViewChartXAxis3 == null) {
        break missingId;
      }

      id = R.id.hotel_statistics_view_chart_XAxis_4;
      View hotelStatisticsViewChartXAxis4 = ViewBindings.findChildViewById(rootView, id);
      if (hotelStatisticsViewChartXAxis4 == null) {
        break missingId;
      }

      // No lookup and no null check here; if the layout's root is not a ConstraintLayout this cast
      // throws ClassCastException rather than the missing-ID exception.
      ConstraintLayout metersStatisticsConstraintRoot = (ConstraintLayout) rootView;

      id = R.id.meters_statistics_view_chart_XAxis_5;
      View metersStatisticsViewChartXAxis5 = ViewBindings.findChildViewById(rootView, id);
      if (metersStatisticsViewChartXAxis5 == null) {
        break missingId;
      }

      id = R.id.recyclerview_chart;
      RecyclerView recyclerviewChart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewChart == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_consumption;
      MaterialTextView titleConsumption = ViewBindings.findChildViewById(rootView, id);
      if (titleConsumption == null) {
        break missingId;
      }

      id = R.id.title_income;
      MaterialTextView titleIncome = ViewBindings.findChildViewById(rootView, id);
      if (titleIncome == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_profit;
      MaterialTextView titleProfit = ViewBindings.findChildViewById(rootView, id);
      if (titleProfit == null) {
        break missingId;
      }

      id = R.id.value_consumption;
      MaterialTextView valueConsumption = ViewBindings.findChildViewById(rootView, id);
      if (valueConsumption == null) {
        break missingId;
      }

      id = R.id.value_income;
      MaterialTextView valueIncome = ViewBindings.findChildViewById(rootView, id);
      if (valueIncome == null) {
        break missingId;
      }

      id = R.id.value_profit;
      MaterialTextView valueProfit = ViewBindings.findChildViewById(rootView, id);
      if (valueProfit == null) {
        break missingId;
      }

      id = R.id.x_barrier;
      Barrier xBarrier = ViewBindings.findChildViewById(rootView, id);
      if (xBarrier == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null; the root is cast again here for the
      // private rootView field.
      return new HotelStatisticsBinding((ConstraintLayout) rootView, chartLayout, chartXAxis1,
          chartXAxis2, chartXAxis3, chartXAxis4, chartXAxis5, constraintTitleConsumption,
          constraintTitleIncome, constraintTitleProfit, dropdown, hotelStatisticsViewChartXAxis1,
          hotelStatisticsViewChartXAxis2, hotelStatisticsViewChartXAxis3,
          hotelStatisticsViewChartXAxis4, metersStatisticsConstraintRoot,
          metersStatisticsViewChartXAxis5, recyclerviewChart, title, titleConsumption, titleIncome,
          titleLayout, titleProfit, valueConsumption, valueIncome, valueProfit, xBarrier);
    }
    // Turns the numeric ID into its resource name, for example "…:id/title_profit" if every view
    // up to title_layout was found but title_profit was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a layout that lacks a required view from producing a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
