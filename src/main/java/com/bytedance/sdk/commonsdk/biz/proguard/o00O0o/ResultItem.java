/*
 * Holds one result entry with a name, label, float score and integer rank, exposed through public
 * fields and read-only getters.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o00O0o;

public class ResultItem {
    public String name;
    public String label;
    public float score;
    public int rank;

    public String getName() {
        return name;
    }

    public float getScore() {
        return score;
    }

    public String getLabel() {
        return label;
    }

    public int getRank() {
        return rank;
    }
}
