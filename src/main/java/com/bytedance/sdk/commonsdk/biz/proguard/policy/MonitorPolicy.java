/*
 * Fixed set of monitoring policies, each an id with enabled and fallback flags. Only the
 * deprecated POLICY_1 has fallback set, and only POLICY_2 is disabled.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.policy;

/**
 * 监听策略
 *
 */
public class MonitorPolicy {

    public static final MonitorPolicy POLICY_0 = new MonitorPolicy(0, true, false);

    @Deprecated
    public static final MonitorPolicy POLICY_1 = new MonitorPolicy(1, true, true);

    public static final MonitorPolicy POLICY_2 = new MonitorPolicy(2, false, false);

    public static final MonitorPolicy POLICY_3 = new MonitorPolicy(3, true, false);

    public static final MonitorPolicy POLICY_4 = new MonitorPolicy(4, true, false);


    /**
     * Ordered by id, so ALL[n] holds the policy whose id is n.
     */
    public static final MonitorPolicy[] ALL = new MonitorPolicy[]{
            POLICY_0, POLICY_1, POLICY_2, POLICY_3, POLICY_4,
    };

    /**
     * 策略id
     */
    public final int id;

    /**
     * 是否启用
     */
    public final boolean enabled;

    public final boolean fallback;

    public MonitorPolicy(int id, boolean enabled, boolean fallback) {
        this.id = id;
        this.enabled = enabled;
        this.fallback = fallback;
    }

}
