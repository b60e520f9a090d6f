// Stand-in for the Pangle content SDK (DP, not served): settings of one kind of widget
// or load (the app passes them through).
package com.bytedance.sdk.dp;

public class DPWidgetInnerPushParams {
}
