/*
 * Holds one optional colour string for the waiting indicator. It is immutable and Serializable, so
 * it serializes along with SdkUiCustomization.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import java.io.Serializable;

/**
 * @hide
 * Цвет индикатора ожидания ответа
 */
public class SdkProgressBarCustomization implements Serializable {
    private final String color;

    public SdkProgressBarCustomization(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
