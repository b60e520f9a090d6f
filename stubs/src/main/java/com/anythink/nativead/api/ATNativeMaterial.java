// Stand-in for the TopOn (AnyThink) ad SDK (not served): the texts of a self-rendered native ad.
// The stand-in's ads carry no content, so every text is empty.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    public String getTitle() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCallToActionText() {
        return "";
    }
}
