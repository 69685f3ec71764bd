package ru.lorvimex.tds.sdk.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * @hide
 * Диалоговое окно ожидания ответа: размытый снимок экрана и индикатор загрузки поверх него
 */
public class ProgressDialogHelper {
    /** Null until the first show() */
    public Dialog dialog;

    /**
     * Shows the waiting dialog over the whole screen, replacing one shown before. Without a
     * screenshot the backdrop is transparent; without a colour the indicator keeps the theme's.
     */
    public void show(Activity activity, Bitmap screenshot, String progressColor) {
        if (dialog != null) { dialog.dismiss(); }

        FrameLayout root = new FrameLayout(activity);
        if (screenshot != null) {
            ImageView backdrop = new ImageView(activity);
            backdrop.setScaleType(ImageView.ScaleType.FIT_XY);
            backdrop.setImageBitmap(screenshot);
            root.addView(backdrop, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        if (progressColor != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(progressColor)));
        }
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
