/*
 * Binds the views of the hotel_analytics_fragment layout to typed, final fields so callers can
 * reach each one without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated root to bind, and both paths end in bind. bind
 * looks up every expected id under the root in a fixed order. When all lookups succeed, it passes
 * the found views to the private constructor, along with a nested HotelStatisticsBinding built
 * from the graph view. When any id is absent, the walk stops at that id and a NullPointerException
 * naming it is thrown, so a returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.ixvevex.uk_moydom.R;

// Provides direct access to views from the hotel_analytics_fragment layout.
public final class HotelAnalyticsFragmentBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot. It is the same view object that was passed
     * to bind, narrowed to ConstraintLayout there, so the layout's root element has to be a
     * ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Each public view field is final and is assigned once in the constructor. bind checks every
     * one for null before calling the constructor, so a caller holding a binding can use these
     * fields without null checks.
     */
    @NonNull public final MaterialButton buttonBack;

    /**
     * The consumption, income and profit fields come in three parallel groups of the same seven
     * kinds: card, header, layout, list, list indicator, title and value. Renaming or removing one
     * of these ids in the layout needs the matching field, lookup and constructor argument changed
     * here as well.
     */
    @NonNull public final MaterialCardView consumptionDetailsCard;

    @NonNull public final ConstraintLayout consumptionDetailsHeader;

    @NonNull public final ConstraintLayout consumptionDetailsLayout;

    /**
     * Only a reference found by id. Nothing in this class sets an adapter or layout manager, so
     * the code that owns the binding must do that before the list can show rows.
     */
    @NonNull public final RecyclerView consumptionDetailsLongRentList;

    @NonNull public final AppCompatImageView consumptionDetailsLongRentListIndicator;

    @NonNull public final MaterialTextView consumptionDetailsLongRentTitle;

    @NonNull public final MaterialTextView consumptionDetailsLongRentValue;

    @NonNull public final ConstraintLayout content;

    /**
     * Unlike the other public fields, this is not a view but a HotelStatisticsBinding. It is built
     * in bind by passing the view found under the id graph to HotelStatisticsBinding.bind.
     */
    @NonNull public final HotelStatisticsBinding graph;

    @NonNull public final ConstraintLayout graphLayout;

    @NonNull public final MaterialCardView incomeDetailsCard;

    @NonNull public final ConstraintLayout incomeDetailsHeader;

    @NonNull public final ConstraintLayout incomeDetailsLayout;

    @NonNull public final RecyclerView incomeDetailsLongRentList;

    @NonNull public final AppCompatImageView incomeDetailsLongRentListIndicator;

    @NonNull public final MaterialTextView incomeDetailsLongRentTitle;

    @NonNull public final MaterialTextView incomeDetailsLongRentValue;

    @NonNull public final MaterialButton monthButton;

    /**
     * Held as a MaterialButtonToggleGroup, a container for MaterialButton children. This class
     * does not record which of the month, quoter and year buttons belong to it; that is set by the
     * layout.
     */
    @NonNull public final MaterialButtonToggleGroup periodSelectorButton;

    /**
     * The preloader container and its ProgressBar are plain references. Showing or hiding them,
     * and the refreshing state of swipeRefresh, is left to the code that owns the binding.
     */
    @NonNull public final ConstraintLayout preloaderConstraint;

    @NonNull public final ProgressBar preloaderProgressbar;

    @NonNull public final MaterialCardView profitDetailsCard;

    @NonNull public final ConstraintLayout profitDetailsHeader;

    @NonNull public final ConstraintLayout profitDetailsLayout;

    @NonNull public final RecyclerView profitDetailsLongRentList;

    @NonNull public final AppCompatImageView profitDetailsLongRentListIndicator;

    @NonNull public final MaterialTextView profitDetailsLongRentTitle;

    @NonNull public final MaterialTextView profitDetailsLongRentValue;

    @NonNull public final MaterialButton quoterButton;

    @NonNull public final SwipeRefreshLayout swipeRefresh;

    @NonNull public final MaterialTextView title;

    @NonNull public final MaterialTextView titleConsumption;

    @NonNull public final MaterialTextView titleIncome;

    @NonNull public final MaterialTextView titleProfit;

    @NonNull public final AppBarLayout topAppBar;

    @NonNull public final MaterialButton yearButton;

    @NonNull public final MaterialTextView yearIndicator;

    @NonNull public final MaterialButton yearSelectorButtonNext;

    @NonNull public final MaterialButton yearSelectorButtonPrevious;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The argument order must match the call in bind exactly: many neighbouring parameters
     * share a type, so a swapped pair would still compile and silently bind the wrong view.
     */
    private HotelAnalyticsFragmentBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull MaterialButton buttonBack,
                                          @NonNull MaterialCardView consumptionDetailsCard,
                                          @NonNull ConstraintLayout consumptionDetailsHeader,
                                          @NonNull ConstraintLayout consumptionDetailsLayout,
                                          @NonNull RecyclerView consumptionDetailsLongRentList,
                                          @NonNull AppCompatImageView consumptionDetailsLongRentListIndicator,
                                          @NonNull MaterialTextView consumptionDetailsLongRentTitle,
                                          @NonNull MaterialTextView consumptionDetailsLongRentValue,
                                          @NonNull ConstraintLayout content, @NonNull HotelStatisticsBinding graph,
                                          @NonNull ConstraintLayout graphLayout,
                                          @NonNull MaterialCardView incomeDetailsCard,
                                          @NonNull ConstraintLayout incomeDetailsHeader,
                                          @NonNull ConstraintLayout incomeDetailsLayout,
                                          @NonNull RecyclerView incomeDetailsLongRentList,
                                          @NonNull AppCompatImageView incomeDetailsLongRentListIndicator,
                                          @NonNull MaterialTextView incomeDetailsLongRentTitle,
                                          @NonNull MaterialTextView incomeDetailsLongRentValue,
                                          @NonNull MaterialButton monthButton,
                                          @NonNull MaterialButtonToggleGroup periodSelectorButton,
                                          @NonNull ConstraintLayout preloaderConstraint,
                                          @NonNull ProgressBar preloaderProgressbar,
                                          @NonNull MaterialCardView profitDetailsCard,
                                          @NonNull ConstraintLayout profitDetailsHeader,
                                          @NonNull ConstraintLayout profitDetailsLayout,
                                          @NonNull RecyclerView profitDetailsLongRentList,
                                          @NonNull AppCompatImageView profitDetailsLongRentListIndicator,
                                          @NonNull MaterialTextView profitDetailsLongRentTitle,
                                          @NonNull MaterialTextView profitDetailsLongRentValue,
                                          @NonNull MaterialButton quoterButton,
                                          @NonNull SwipeRefreshLayout swipeRefresh,
                                          @NonNull MaterialTextView title,
                                          @NonNull MaterialTextView titleConsumption,
                                          @NonNull MaterialTextView titleIncome,
                                          @NonNull MaterialTextView titleProfit,
                                          @NonNull AppBarLayout topAppBar, @NonNull MaterialButton yearButton,
                                          @NonNull MaterialTextView yearIndicator,
                                          @NonNull MaterialButton yearSelectorButtonNext,
                                          @NonNull MaterialButton yearSelectorButtonPrevious) {
        // Plain field stores with no checks. The views stay part of the inflated hierarchy, and
        // this object only keeps references to them.
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.consumptionDetailsCard = consumptionDetailsCard;
        this.consumptionDetailsHeader = consumptionDetailsHeader;
        this.consumptionDetailsLayout = consumptionDetailsLayout;
        this.consumptionDetailsLongRentList = consumptionDetailsLongRentList;
        this.consumptionDetailsLongRentListIndicator = consumptionDetailsLongRentListIndicator;
        this.consumptionDetailsLongRentTitle = consumptionDetailsLongRentTitle;
        this.consumptionDetailsLongRentValue = consumptionDetailsLongRentValue;
        this.content = content;
        // Stores the nested binding as it came from bind. The graph_layout container assigned next
        // is a separate view found by its own id and is not tied to this binding here.
        this.graph = graph;
        this.graphLayout = graphLayout;
        this.incomeDetailsCard = incomeDetailsCard;
        this.incomeDetailsHeader = incomeDetailsHeader;
        this.incomeDetailsLayout = incomeDetailsLayout;
        this.incomeDetailsLongRentList = incomeDetailsLongRentList;
        this.incomeDetailsLongRentListIndicator = incomeDetailsLongRentListIndicator;
        this.incomeDetailsLongRentTitle = incomeDetailsLongRentTitle;
        this.incomeDetailsLongRentValue = incomeDetailsLongRentValue;
        this.monthButton = monthButton;
        this.periodSelectorButton = periodSelectorButton;
        this.preloaderConstraint = preloaderConstraint;
        this.preloaderProgressbar = preloaderProgressbar;
        this.profitDetailsCard = profitDetailsCard;
        this.profitDetailsHeader = profitDetailsHeader;
        this.profitDetailsLayout = profitDetailsLayout;
        this.profitDetailsLongRentList = profitDetailsLongRentList;
        this.profitDetailsLongRentListIndicator = profitDetailsLongRentListIndicator;
        this.profitDetailsLongRentTitle = profitDetailsLongRentTitle;
        this.profitDetailsLongRentValue = profitDetailsLongRentValue;
        this.quoterButton = quoterButton;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.titleConsumption = titleConsumption;
        this.titleIncome = titleIncome;
        this.titleProfit = titleProfit;
        this.topAppBar = topAppBar;
        this.yearButton = yearButton;
        this.yearIndicator = yearIndicator;
        this.yearSelectorButtonNext = yearSelectorButtonNext;
        this.yearSelectorButtonPrevious = yearSelectorButtonPrevious;
    }

    /**
     * Returns the same view object on every call, the one passed to bind. The covariant
     * ConstraintLayout return type spares callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the inflater has no container
     * to build layout params from, so layout_ attributes on the root element are dropped and the
     * root is not attached to anything.
     */
    @NonNull
    public static HotelAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false, since the attach branch calls parent.addView without a null check.
     */
    @NonNull
    public static HotelAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. Passing parent
        // still lets the inflater build layout params from it. Inflating unattached also makes
        // inflate return the layout's own root rather than parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.hotel_analytics_fragment, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent. A null parent throws NullPointerException
            // here, before any binding happens.
            parent.addView(root);
        }
        // Both attach paths bind the same freshly inflated root. A missing id in the layout
        // therefore surfaces here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Resolves every required id under rootView and builds the binding, or throws
     * NullPointerException naming the first absent id in this sequence. The lookup order decides
     * which id is reported: if both button_back and title were missing, the message names
     * button_back, because the walk breaks at the first null.
     */
    @NonNull
    public static HotelAnalyticsFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the id whose lookup
        // failed. The code after the block reads it to build the message.
        int id;
        // Labeled block used as an early exit. Every null check breaks out of it, and the only
        // normal way to leave it is the return at its end, so the statements after the block run
        // only on failure.
        missingId: {
            id = R.id.button_back;
            // findChildViewById searches the views under rootView and returns null rather than
            // throwing when none has the id. The narrowing to MaterialButton happens at this
            // assignment through the generic return type. A view with this id but a different
            // class would therefore fail with ClassCastException, not with the missing-view
            // message.
            MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            // The lookups follow the ids in alphabetical order, which is also the order of the
            // fields and the constructor parameters. Keeping that order makes each lookup easy to
            // pair with its argument in the final call.
            id = R.id.consumption_details_card;
            MaterialCardView consumptionDetailsCard = ViewBindings.findChildViewById(rootView, id);
            if (consumptionDetailsCard == null) {
                break missingId;
            }

            id = R.id.consumption_details_header;
            ConstraintLayout consumptionDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (consumptionDetailsHeader == null) {
                break missingId;
            }

            id = R.id.consumption_details_layout;
            ConstraintLayout consumptionDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (consumptionDetailsLayout == null) {
                break missingId;
            }

            id = R.id.consumption_details_long_rent_list;
            RecyclerView consumptionDetailsLongRentList = ViewBindings.findChildViewById(rootView, id);
            if (consumptionDetailsLongRentList == null) {
                break missingId;
            }

            id = R.id.consumption_details_long_rent_list_indicator;
            AppCompatImageView consumptionDetailsLongRentListIndicator = ViewBindings.findChildViewById(rootView, id);
            if (consumptionDetailsLongRentListIndicator == null) {
                break missingId;
            }

            id = R.id.consumption_details_long_rent_title;
            MaterialTextView consumptionDetailsLongRentTitle = ViewBindings.findChildViewById(rootView, id);
            if (consumptionDetailsLongRentTitle == null) {
                break missingId;
            }

            id = R.id.consumption_details_long_rent_value;
            MaterialTextView consumptionDetailsLongRentValue = ViewBindings.findChildViewById(rootView, id);
            if (consumptionDetailsLongRentValue == null) {
                break missingId;
            }

            id = R.id.content;
            // content is a generic id. The search returns the first match it meets under rootView,
            // so a second view with the same id elsewhere in the hierarchy could be the one bound.
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.graph;
            // Looked up as a plain View because this id is handed on to HotelStatisticsBinding
            // rather than stored as a view field.
            View graph = ViewBindings.findChildViewById(rootView, id);
            if (graph == null) {
                break missingId;
            }
            // Runs only after the null check, so HotelStatisticsBinding.bind never receives null.
            // Anything it throws propagates out of this bind, and the lookups from graph_layout
            // onward are then not attempted.
            HotelStatisticsBinding binding_graph = HotelStatisticsBinding.bind(graph);

            id = R.id.graph_layout;
            ConstraintLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
            if (graphLayout == null) {
                break missingId;
            }

            id = R.id.income_details_card;
            MaterialCardView incomeDetailsCard = ViewBindings.findChildViewById(rootView, id);
            if (incomeDetailsCard == null) {
                break missingId;
            }

            id = R.id.income_details_header;
            ConstraintLayout incomeDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (incomeDetailsHeader == null) {
                break missingId;
            }

            id = R.id.income_details_layout;
            ConstraintLayout incomeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (incomeDetailsLayout == null) {
                break missingId;
            }

            id = R.id.income_details_long_rent_list;
            RecyclerView incomeDetailsLongRentList = ViewBindings.findChildViewById(rootView, id);
            if (incomeDetailsLongRentList == null) {
                break missingId;
            }

            id = R.id.income_details_long_rent_list_indicator;
            AppCompatImageView incomeDetailsLongRentListIndicator = ViewBindings.findChildViewById(rootView, id);
            if (incomeDetailsLongRentListIndicator == null) {
                break missingId;
            }

            id = R.id.income_details_long_rent_title;
            MaterialTextView incomeDetailsLongRentTitle = ViewBindings.findChildViewById(rootView, id);
            if (incomeDetailsLongRentTitle == null) {
                break missingId;
            }

            id = R.id.income_details_long_rent_value;
            MaterialTextView incomeDetailsLongRentValue = ViewBindings.findChildViewById(rootView, id);
            if (incomeDetailsLongRentValue == null) {
                break missingId;
            }

            id = R.id.month_button;
            MaterialButton monthButton = ViewBindings.findChildViewById(rootView, id);
            if (monthButton == null) {
                break missingId;
            }

            // The toggle group is checked like any other view. bind does not look at its children
            // or its checked state.
            id = R.id.period_selector_button;
            MaterialButtonToggleGroup periodSelectorButton = ViewBindings.findChildViewById(rootView, id);
            if (periodSelectorButton == null) {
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

            id = R.id.profit_details_card;
            MaterialCardView profitDetailsCard = ViewBindings.findChildViewById(rootView, id);
            if (profitDetailsCard == null) {
                break missingId;
            }

            id = R.id.profit_details_header;
            ConstraintLayout profitDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (profitDetailsHeader == null) {
                break missingId;
            }

            id = R.id.profit_details_layout;
            ConstraintLayout profitDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (profitDetailsLayout == null) {
                break missingId;
            }

            id = R.id.profit_details_long_rent_list;
            RecyclerView profitDetailsLongRentList = ViewBindings.findChildViewById(rootView, id);
            if (profitDetailsLongRentList == null) {
                break missingId;
            }

            id = R.id.profit_details_long_rent_list_indicator;
            AppCompatImageView profitDetailsLongRentListIndicator = ViewBindings.findChildViewById(rootView, id);
            if (profitDetailsLongRentListIndicator == null) {
                break missingId;
            }

            id = R.id.profit_details_long_rent_title;
            MaterialTextView profitDetailsLongRentTitle = ViewBindings.findChildViewById(rootView, id);
            if (profitDetailsLongRentTitle == null) {
                break missingId;
            }

            id = R.id.profit_details_long_rent_value;
            MaterialTextView profitDetailsLongRentValue = ViewBindings.findChildViewById(rootView, id);
            if (profitDetailsLongRentValue == null) {
                break missingId;
            }

            id = R.id.quoter_button;
            MaterialButton quoterButton = ViewBindings.findChildViewById(rootView, id);
            if (quoterButton == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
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

            id = R.id.title_profit;
            MaterialTextView titleProfit = ViewBindings.findChildViewById(rootView, id);
            if (titleProfit == null) {
                break missingId;
            }

            id = R.id.top_app_bar;
            AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            id = R.id.year_button;
            MaterialButton yearButton = ViewBindings.findChildViewById(rootView, id);
            if (yearButton == null) {
                break missingId;
            }

            id = R.id.year_indicator;
            MaterialTextView yearIndicator = ViewBindings.findChildViewById(rootView, id);
            if (yearIndicator == null) {
                break missingId;
            }

            id = R.id.year_selector_button_next;
            MaterialButton yearSelectorButtonNext = ViewBindings.findChildViewById(rootView, id);
            if (yearSelectorButtonNext == null) {
                break missingId;
            }

            // Last lookup in the sequence. A new required view needs the same three steps placed
            // before the return, plus a field, a constructor parameter and an assignment.
            id = R.id.year_selector_button_previous;
            MaterialButton yearSelectorButtonPrevious = ViewBindings.findChildViewById(rootView, id);
            if (yearSelectorButtonPrevious == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. rootView is first cast here, so
            // a root that is not a ConstraintLayout throws ClassCastException only after all ids
            // were found. binding_graph fills the graph slot, between content and graphLayout.
            return new HotelAnalyticsFragmentBinding((ConstraintLayout) rootView, buttonBack,
                    consumptionDetailsCard, consumptionDetailsHeader, consumptionDetailsLayout,
                    consumptionDetailsLongRentList, consumptionDetailsLongRentListIndicator,
                    consumptionDetailsLongRentTitle, consumptionDetailsLongRentValue, content,
                    binding_graph, graphLayout, incomeDetailsCard, incomeDetailsHeader,
                    incomeDetailsLayout, incomeDetailsLongRentList, incomeDetailsLongRentListIndicator,
                    incomeDetailsLongRentTitle, incomeDetailsLongRentValue, monthButton,
                    periodSelectorButton, preloaderConstraint, preloaderProgressbar, profitDetailsCard,
                    profitDetailsHeader, profitDetailsLayout, profitDetailsLongRentList,
                    profitDetailsLongRentListIndicator, profitDetailsLongRentTitle,
                    profitDetailsLongRentValue, quoterButton, swipeRefresh, title, titleConsumption,
                    titleIncome, titleProfit, topAppBar, yearButton, yearIndicator,
                    yearSelectorButtonNext, yearSelectorButtonPrevious);
        }
        // getResourceName returns the full "package:type/entry" form. With no button_back, the
        // message reads "Missing required view with ID: pro.ixvevex.uk_moydom:id/button_back".
        // Every id here comes from R, so the name lookup has a resource to resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it reaches whoever called bind or inflate, and no
        // partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
