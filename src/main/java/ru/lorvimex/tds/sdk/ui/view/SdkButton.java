package ru.lorvimex.tds.sdk.ui.view;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

/**
 * @hide
 * Кнопка Challenge экрана. Когда заданы оба фона, нажатая кнопка показывает pressedBackground,
 * отпущенная — defaultBackground.
 */
public class SdkButton extends AppCompatButton {
    public PaintDrawable defaultBackground;
    public PaintDrawable pressedBackground;

    public SdkButton(Context context) {
        super(context);
    }

    public SdkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** dp to pixels, truncated like ChallengeActivity.dpToPx. */
    public int toPixels(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics());
    }

    /**
     * The colour channel at bit offset shift (0 blue, 8 green, 16 red, 24 alpha), darkened by
     * amount and kept at its place, so the channels of one colour can be OR-ed back together.
     */
    public int adjustColorComponent(int color, int amount, int shift) {
        int component = (color >>> shift) & 0xFF;
        return Math.max(0, component - amount) << shift;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (defaultBackground != null && pressedBackground != null) {
            setBackground(pressed ? pressedBackground : defaultBackground);
        }
    }
}
