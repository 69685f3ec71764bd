/*
 * Base activity for SDK challenge screens. On creation it reads a transaction id and a serialized
 * UI customization from the launching intent, looks up the callback registered for that id, and
 * registers a local broadcast receiver for the transaction-closed action, which onDestroy
 * unregisters. Subclasses call the styling helpers to apply the customization to buttons, text and
 * the action bar. Cancelling through back, the toolbar button or the menu item calls onCancel on
 * the callback and then finishes, while close finishes without it. showProgress sets a flag that
 * survives recreation, so onResume can show the progress dialog again with a blurred capture of
 * the screen and the custom colour.
 */
package ru.lorvimex.tds.sdk.challenge;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.emvco3ds.sdk.spec.UiCustomization;

import jp.wasabeef.blurry.Blurry;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.callback.ChallengeCallbackRegistry;
import ru.lorvimex.tds.sdk.callback.ChallengeDataCallback;
import ru.lorvimex.tds.sdk.transaction.ChallengeScreen;
import ru.lorvimex.tds.sdk.transaction.TransactionClosedReceiver;
import ru.lorvimex.tds.sdk.progress.ProgressDialogHelper;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.ui.customization.SdkButtonCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkToolbarCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;
import ru.lorvimex.tds.sdk.ui.view.SdkButton;

/**
 * @hide
 * Включает в себя базовые методы для управления подстройкой интерфейса Challenge экрана.
 */
public abstract class ChallengeActivity extends AppCompatActivity implements ChallengeScreen {
    /** Объект, отображающий диалоговое окно ожидания ответа */
    public ProgressDialogHelper progressHelper;
    /** Настройка пользовательского интерфейса */
    public SdkUiCustomization uiCustomization;
    /** Интерфейс для взаимодействия к SDK */
    public ChallengeDataCallback challengeDataCallback;
    /** Признак, нужно ли отображать диалоговое окно ожидания ответа */
    public boolean showProgressView;
    /** Слушатель на получение информации о закрытии транзакции */
    public TransactionClosedReceiver transactionReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first, so that onResume and onDestroy, which use it without a null check, always
        // find a helper.
        progressHelper = new ProgressDialogHelper();

        if (savedInstanceState != null) {
            // Restores the flag written by onSaveInstanceState, so a recreated screen shows the
            // progress dialog again in onResume.
            showProgressView = savedInstanceState.getBoolean("showProgressView");
        }

        Intent intent = getIntent();
        // The id links this screen to its callback in the registry and to the transaction-closed
        // receiver; null, empty and whitespace-only ids are rejected below.
        String sdkTransactionId = intent.getStringExtra("sdkTransactionId");
        if (sdkTransactionId == null || sdkTransactionId.trim().isEmpty()) {
            Logger.log(LogLevel.ERROR, "Parameter 'sdkTransactionId' not specified. Finishing activity.");
            finish();
        }

        // Looks up the callback registered under this id; cancelChallenge calls it, so it has to
        // be found here.
        challengeDataCallback = ChallengeCallbackRegistry.getCallback(sdkTransactionId);
        if (challengeDataCallback == null) {
            Logger.log(LogLevel.ERROR, "Cannot find registered challenge data callback for transaction (sdkId:"
                    + sdkTransactionId+ "). Finishing activity.");
            finish();
        }

        // The receiver is built with this transaction id and this screen and is unregistered in
        // onDestroy; the action string must match the one the broadcast is sent with.
        transactionReceiver = new TransactionClosedReceiver(sdkTransactionId, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(transactionReceiver,
                new IntentFilter("ru.lorvimex.tds.sdk.transaction.TRANSACTION_CLOSED_ACTION"));

        // May be null when the extra is absent; every reader of uiCustomization in this class
        // checks for null first.
        uiCustomization = (SdkUiCustomization) intent.getSerializableExtra("uiCustomization");

        // Скрытие экранной клавиатуры при открытии экрана
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would outlive the activity's
        // window, so it is dismissed here.
        if (progressHelper.dialog != null) { progressHelper.dialog.dismiss(); }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(transactionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // True after showProgress has run, including on a recreated screen whose flag was restored
        // in onCreate.
        if (showProgressView) {
            progressHelper.show(
                    this,
                    captureScreenshot(this),
                    getProgressColor()
            );
        }

        // Включение режима скрытия контента приложения из списка предыдущих приложений
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Выполняет сохранение текущего состояния экрана
     * @param outState Bundle для сохранения состояния
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putBoolean("showProgressView", showProgressView);
    }

    /**
     * Конвертирует dp в пиксели
     * @param dpValue Значение в dp
     * @return Значение в пиксилях
     */
    public int dpToPx(float dpValue) {
        // Example: 16 dp at a display density of 2.0 gives 32 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * Включает в себя методы для настройки внешнего вида кнопки
     * @param button Кнопка
     * @param buttonCustomization Пользовательские настройки кнопки
     */
    public void styleButton(SdkButton button, SdkButtonCustomization buttonCustomization) {
        // Nothing is changed when there are no custom settings, so the button keeps its own
        // background.
        if (buttonCustomization == null || buttonCustomization.isEmpty()) { return; }

        int buttonColor;
        // Starts from the theme's colorPrimary; resolving with true follows references, so data
        // holds the final colour value.
        try {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            buttonColor = typedValue.data;
        } catch (Exception e) {
            Logger.log(LogLevel.WARNING, "Error getting colorPrimary value", e);
            buttonColor = Color.parseColor("#8F8F8F"); //Цвет по умолчанию
        }

        if (buttonCustomization.getBackgroundColor() != null) {
            // A custom background colour replaces the theme colour; Color.parseColor throws for
            // strings it cannot read, such as an empty one.
            buttonColor = Color.parseColor(buttonCustomization.getBackgroundColor());
        }

        // A height of 0 leaves the layout height untouched; any other value goes through the
        // button's own toPixels conversion.
        if (buttonCustomization.getHeight() != 0) {
            button.getLayoutParams().height = button.toPixels(buttonCustomization.getHeight());
        }

        // Two drawables are built: the default one from the chosen colour, and below it a pressed
        // one. Its colour is assembled channel by channel at shifts 0, 8, 16 and 24, passing 5 for
        // the three colour channels and 0 for alpha, and the four results are OR-ed into one int.
        button.defaultBackground = new PaintDrawable(buttonColor);

        // Цвет второго фона собирается по каналам: синий, зелёный, красный и альфа
        int pressedColor = button.adjustColorComponent(buttonColor, 5, 0)
                | button.adjustColorComponent(buttonColor, 5, 8)
                | button.adjustColorComponent(buttonColor, 5, 16)
                | button.adjustColorComponent(buttonColor, 0, 24);
        button.pressedBackground = new PaintDrawable(pressedColor);

        // Both backgrounds get the same radius, so the shape does not change between states; a
        // radius of zero or less leaves square corners.
        if (buttonCustomization.getCornerRadius() > 0) {
            button.defaultBackground.setCornerRadius(button.toPixels(buttonCustomization.getCornerRadius()));
            button.pressedBackground.setCornerRadius(button.toPixels(buttonCustomization.getCornerRadius()));
        }

        // Only the default background is applied here; the pressed one stays stored in a field of
        // the button.
        button.setBackground(button.defaultBackground);
    }

    /**
     * Добавляет стилизацию текста
     * @param text Текст
     * @param textCustomization Пользовательские настройки текста
     * @param defaultFontStyle Стиль текста
     * @return Стилизованный текст
     */
    public CharSequence styleText(CharSequence text, SdkTextCustomization textCustomization,
                                  int defaultFontStyle) {
        // Returns null, not the input, when there is nothing to apply, so unstyled text also comes
        // back as null.
        if (text == null || textCustomization == null
                || textCustomization.isTextCustomizationEmpty()) {
            return null;
        }

        ColorStateList textColor = textCustomization.getTextColor() != null
                ? ColorStateList.valueOf(Color.parseColor(textCustomization.getTextColor()))
                : null;

        String textFontFamily = textCustomization.getTextFontName() == null
                ? null
                : textCustomization.getTextFontName();

        // A style of 0 counts as unset and falls back to the caller's default, for example
        // Typeface.BOLD from setupToolbar.
        int textFontStyle = textCustomization.getTextFontStyle() == 0
                ? defaultFontStyle
                : textCustomization.getTextFontStyle();

        // TextAppearanceSpan takes its size in pixels, so the size is multiplied by scaledDensity:
        // 16 at a scaledDensity of 2.0 gives 32 px.
        int textFontSize = textCustomization.getTextFontSize() > 1
                ? (int)(textCustomization.getTextFontSize() * getResources().getDisplayMetrics().scaledDensity)
                : 1;
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, from 0 to its length, and the inclusive flags extend it
        // to text inserted at either end.
        spannableString.setSpan(
                new TextAppearanceSpan(
                        textFontFamily, textFontStyle, textFontSize, textColor, null
                ), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * Включает в себя методы для настройки внешнего вида текста
     * @param textView Текстовое поле
     * @param textCustomization Пользовательские настройки текста
     */
    public void styleTextView(TextView textView, SdkTextCustomization textCustomization) {
        if (textView == null || textCustomization == null || textCustomization.isTextCustomizationEmpty()) {
            return;
        }

        // Each property is applied only when it is set, so unset ones keep the view's current
        // colour, size and typeface.
        if (textCustomization.getTextColor() != null) {
            textView.setTextColor(Color.parseColor(textCustomization.getTextColor()));
        }

        if (textCustomization.getTextFontSize() > 0) {
            // The size is taken as sp, so it follows the user's font scale; sizes of zero or less
            // are skipped.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textCustomization.getTextFontSize());
        }

        if (textCustomization.getTextFontName() != null) {
            // The style is passed even when it is 0, which Typeface treats as normal.
            textView.setTypeface(Typeface.create(textCustomization.getTextFontName(),
                    textCustomization.getTextFontStyle()));
        }
    }

    /**
     * Включает в себя методы для настройки Toolbar
     */
    public void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar nothing is customised.
        if (actionBar == null) { return; }

        if (uiCustomization != null && uiCustomization.getToolbarCustomization() != null) {
            SdkToolbarCustomization toolbarCustomization = uiCustomization.getToolbarCustomization();
            if (toolbarCustomization.getHeaderText() != null) {
                // Set before the styling below, because styleText reads the current title back
                // from the action bar.
                actionBar.setTitle(toolbarCustomization.getHeaderText());
            }

            if (toolbarCustomization.getBackgroundColor() != null) {
                @ColorInt int color = Color.parseColor(toolbarCustomization.getBackgroundColor());
                actionBar.setBackgroundDrawable(new PaintDrawable(color));
            }

            if (!toolbarCustomization.isTextCustomizationEmpty()) {
                // Bold is used as the default style here when the customization gives none.
                actionBar.setTitle(styleText(actionBar.getTitle(), toolbarCustomization,
                        Typeface.BOLD));
            }
        }
    }

    /**
     * Получает снимок экрана Activity
     * @param activity Активити
     * @return Bitmap снимка экрана или null, в случае ошибки
     */
    public final Bitmap captureScreenshot(@NonNull Activity activity) {
        try {
            // Blurs with radius 20 on a capture sampled by 2. Any exception during the capture is
            // logged and yields null.
            View rootView = findViewById(R.id.scrollView);
            return Blurry.with(activity)
                    .radius(20)
                    .sampling(2)
                    .capture(rootView)
                    .get();
        } catch (Exception e) {
            Logger.log(LogLevel.WARNING, "Unable to take screenshot of activity.");
        }

        return null;
    }

    /**
     * Получает цвет диалогового окна ожидания ответа из кастомизации
     * @return Цвет диалогового окна
     */
    @Nullable
    public final String getProgressColor() {
        // An empty colour string counts as unset, so the progress helper receives null.
        if (uiCustomization != null && uiCustomization.getProgressBarCustomization() != null
                && !TextUtils.isEmpty(uiCustomization.getProgressBarCustomization().getColor())) {
            return uiCustomization.getProgressBarCustomization().getColor();
        }

        return null;
    }

    @Override
    public void onBackPressed() {
        // Back is routed to cancelChallenge, so leaving by back also notifies the callback; super
        // is not called, and cancelChallenge does the finish.
        cancelChallenge();
    }

    /**
     * Выполняет загрузку меню приложения и настраивает конопку отмены
     * @param menu Объект меню
     * @return Признак, что меню создано
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.challenge_menu, menu);

        MenuItem item = menu.findItem(R.id.cancelTitleButton);
        if (item != null) {
            // The menu resource must supply an SdkButton as this item's action view, otherwise
            // this cast fails.
            SdkButton cancelButton = (SdkButton) item.getActionView();
            // Tapping the action view takes the same cancel path as back.
            cancelButton.setOnClickListener(view -> cancelChallenge());

            // Text and styling are applied only when a toolbar customization exists; the CANCEL
            // button settings feed both the background styling and the text styling.
            if (uiCustomization != null && uiCustomization.getToolbarCustomization() != null) {
                SdkToolbarCustomization toolbarCustomization = uiCustomization.getToolbarCustomization();

                if (toolbarCustomization.getButtonText() != null) {
                    cancelButton.setText(toolbarCustomization.getButtonText());
                }

                styleButton(cancelButton, uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CANCEL));
                styleTextView(cancelButton, uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CANCEL));
            }
        }

        return true;
    }

    /**
     * Настраивает функционал нажатия на пункты меню
     * @param item Выбранный пункт
     * @return Признак, что событие обработано
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Selecting the cancel item cancels and consumes the event; any other id goes to the
        // default handling.
        if (id == R.id.cancelTitleButton) {
            cancelChallenge();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Закрывает Activity.
     */
    @Override
    public void close() {
        // Unlike cancelChallenge, this finishes without calling onCancel on the callback.
        finish();
    }

    /**
     * Вызывает событие отмены получения Challenge и закрывает Activity
     */
    public final void cancelChallenge() {
        // Relies on the callback found in onCreate; the callback is notified before the screen
        // finishes.
        challengeDataCallback.onCancel();
        finish();
    }

    /**
     * Вызывает диалоговое окно ожидания ответа.
     */
    public void showProgress() {
        // Set first, so that onSaveInstanceState and onResume both treat the dialog as shown.
        showProgressView = true;

        // Locks to the sensor variant of the current orientation, so the screen can still turn 180
        // degrees but cannot switch between portrait and landscape while waiting.
        int orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        setRequestedOrientation(orientation);

        // Same call as in onResume: it passes a blurred capture of the screen, which may be null,
        // and the custom colour, which may also be null.
        progressHelper.show(
                this,
                captureScreenshot(this),
                getProgressColor()
        );
    }
}
