package ru.lorvimex.tds.sdk.ui.customization;

import java.io.Serializable;

/**
 * @hide
 * Пользовательские настройки текста: цвет (#RRGGBB или #AARRGGBB), шрифт, стиль Typeface и
 * размер в sp. Null и 0 означают «не задано».
 */
public class SdkTextCustomization implements Serializable {
    private final String textColor;
    private final String textFontName;
    private final int textFontStyle;
    private final int textFontSize;

    public SdkTextCustomization(String textColor, String textFontName, int textFontStyle, int textFontSize) {
        this.textColor = textColor;
        this.textFontName = textFontName;
        this.textFontStyle = textFontStyle;
        this.textFontSize = textFontSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextFontName() {
        return textFontName;
    }

    public int getTextFontStyle() {
        return textFontStyle;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    /** True when none of the text settings is given. */
    public boolean isTextCustomizationEmpty() {
        return textColor == null && textFontName == null && textFontStyle == 0 && textFontSize == 0;
    }
}
