// Stand-in for UiCustomization of the EMVCo 3-D Secure SDK specification (shipped inside the Tinkoff
// acquiring SDK, which no registry serves): the member the app uses, the kinds of challenge-screen
// button.
package com.emvco3ds.sdk.spec;

public interface UiCustomization {
    enum ButtonType {
        CANCEL
    }
}
