package ru.lorvimex.tds.sdk.ui.customization;

/**
 * @hide
 * Пользовательские настройки кнопки: текст, цвет фона, высота и радиус углов в dp (0 — не задано)
 */
public class SdkButtonCustomization extends SdkTextCustomization {
    private final String backgroundColor;
    private final int height;
    private final int cornerRadius;

    public SdkButtonCustomization(String textColor, String textFontName, int textFontStyle, int textFontSize,
                                  String backgroundColor, int height, int cornerRadius) {
        super(textColor, textFontName, textFontStyle, textFontSize);
        this.backgroundColor = backgroundColor;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getHeight() {
        return height;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** True when neither the text nor the button itself is customized. */
    public boolean isEmpty() {
        return isTextCustomizationEmpty() && backgroundColor == null && height == 0 && cornerRadius == 0;
    }
}
