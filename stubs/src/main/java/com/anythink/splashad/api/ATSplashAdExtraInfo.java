// Stand-in for the TopOn (AnyThink) ad SDK (not served): how a splash ad was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
