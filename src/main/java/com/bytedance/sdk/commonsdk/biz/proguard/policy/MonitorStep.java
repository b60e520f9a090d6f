/*
 * Ordered monitoring steps, each an id plus a flag. next() advances an unflagged step, while a
 * flagged step holds its place until previous() steps back from it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.policy;

/**
 * 监听步骤
 *
 */
public class MonitorStep {

    public static final MonitorStep STEP_0 = new MonitorStep(0, false);
    public static final MonitorStep STEP_1 = new MonitorStep(1, true);
    public static final MonitorStep STEP_2 = new MonitorStep(2, false);
    public static final MonitorStep STEP_3 = new MonitorStep(3, true);
    public static final MonitorStep STEP_4 = new MonitorStep(4, false);
    public static final MonitorStep STEP_5 = new MonitorStep(5, true);
    public static final MonitorStep STEP_6 = new MonitorStep(6, false);
    public static final MonitorStep STEP_7 = new MonitorStep(7, true);
    public static final MonitorStep STEP_8 = new MonitorStep(8, false);
    public static final MonitorStep STEP_9 = new MonitorStep(9, true);
    public static final MonitorStep STEP_10 = new MonitorStep(10, false);
    public static final MonitorStep STEP_11 = new MonitorStep(10, true);

    public static final MonitorStep[] ALL = new MonitorStep[]{
            STEP_0, STEP_1, STEP_2,
            STEP_3, STEP_4, STEP_5,
            STEP_6, STEP_7, STEP_8,
            STEP_9, STEP_10, STEP_11
    };


    /**
     * 步骤id
     */
    public final int id;

    public final boolean flag;

    public MonitorStep(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    public boolean isBefore(MonitorStep next) {
        // Steps compare by id. On equal ids, this step counts as before when it is unflagged or is
        // STEP_9. For example, STEP_10.isBefore(STEP_11) is true, because both have id 10 and
        // STEP_10 is unflagged, while the reverse is false.
        return this.id < next.id || ((!this.flag || STEP_9 == this) && (this.id == next.id));
    }

    public MonitorStep next() {
        if (!this.flag) {
            // This uses id + 1 as an index into ALL. For example, STEP_2 moves to ALL[3], STEP_3,
            // and STEP_10 moves to ALL[11], STEP_11.
            return ALL[id + 1];
        }
        return this;
    }

    public MonitorStep previous() {
        if (this.flag) {
            int newId = id - 1;
            // 前一个步骤的 flag 为 false 时回退到该步骤，否则回到 STEP_0
            MonitorStep step = ALL[newId];
            if (!step.flag) {
                return step;
            }
            return STEP_0;
        }
        return this;
    }
}
