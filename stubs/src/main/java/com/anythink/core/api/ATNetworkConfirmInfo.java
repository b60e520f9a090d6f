// Stand-in for the TopOn (AnyThink) ad SDK (not served): download-confirm details of a network.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
