/*
 * Holds a result id and a list of result items; getItems returns the stored list itself, so
 * callers can change it in place.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

import java.util.ArrayList;

public class PredictionResults {
    public String resultId;
    public ArrayList<ResultItem> items = new ArrayList<>();

    public String getResultId() {
        return resultId;
    }
    public ArrayList<ResultItem> getItems() {
        return items;
    }
}
