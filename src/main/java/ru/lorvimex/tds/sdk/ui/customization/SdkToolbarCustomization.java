/*
 * Adds the header text, cancel button text and background colour to the inherited text settings.
 * All fields are final and set once in the constructor, and any of them may be null.
 */
package ru.lorvimex.tds.sdk.ui.customization;

/**
 * @hide
 * Пользовательские настройки Toolbar: текст заголовка и кнопки отмены, цвет фона и стиль текста
 */
public class SdkToolbarCustomization extends SdkTextCustomization {
    private final String headerText;
    private final String buttonText;
    private final String backgroundColor;

    public SdkToolbarCustomization(String textColor, String textFontName, int textFontStyle, int textFontSize,
                                   String headerText, String buttonText, String backgroundColor) {
        // The inherited isTextCustomizationEmpty checks only these four text settings, not the
        // header, button text or background.
        super(textColor, textFontName, textFontStyle, textFontSize);
        this.headerText = headerText;
        this.buttonText = buttonText;
        this.backgroundColor = backgroundColor;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
