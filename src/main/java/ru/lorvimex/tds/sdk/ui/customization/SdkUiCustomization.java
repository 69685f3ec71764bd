/*
 * Bundles toolbar, per-button and progress indicator settings in one Serializable object that
 * implements UiCustomization. The constructor copies the button map, so the object's button set
 * stays as it was at construction.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.UiCustomization;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * @hide
 * Настройка пользовательского интерфейса Challenge экрана. Передаётся экрану в extra
 * "uiCustomization"; каждая часть может отсутствовать (null).
 */
public class SdkUiCustomization implements UiCustomization, Serializable {
    private final SdkToolbarCustomization toolbarCustomization;
    private final EnumMap<ButtonType, SdkButtonCustomization> buttonCustomizations;
    private final SdkProgressBarCustomization progressBarCustomization;

    public SdkUiCustomization(SdkToolbarCustomization toolbarCustomization,
                              Map<ButtonType, SdkButtonCustomization> buttonCustomizations,
                              SdkProgressBarCustomization progressBarCustomization) {
        this.toolbarCustomization = toolbarCustomization;
        // An EnumMap is always created, and it is empty for a null map, so lookups never hit a
        // null map. EnumMap rejects null keys, so a map holding one throws NullPointerException
        // here.
        this.buttonCustomizations = new EnumMap<>(ButtonType.class);
        if (buttonCustomizations != null) { this.buttonCustomizations.putAll(buttonCustomizations); }
        this.progressBarCustomization = progressBarCustomization;
    }

    public SdkToolbarCustomization getToolbarCustomization() {
        return toolbarCustomization;
    }

    public SdkButtonCustomization getButtonCustomization(ButtonType buttonType) {
        // Returns null when that button type has no settings, or when the type is null.
        return buttonCustomizations.get(buttonType);
    }

    public SdkProgressBarCustomization getProgressBarCustomization() {
        return progressBarCustomization;
    }
}
