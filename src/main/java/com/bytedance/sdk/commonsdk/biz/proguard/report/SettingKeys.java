/*
 * Holds string keys for settings lookups, each value being its field name without "Key" in snake
 * case. They are public static fields that are not final, so assigning one anywhere changes the
 * key every later reader sees.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.report;

public class SettingKeys {
    public static String networkImageModulesKey = "network_image_modules";
    public static String slardarApiSettingsKey = "slardar_api_settings";
    public static String customEventSettingsKey = "custom_event_settings";
    public static String generalKey = "general";
    public static String networkKey = "network";

    /**
     * The nine keys from here on follow the five grouping keys above.
     */
    public static String enableActiveUploadAlogKey = "enable_active_upload_alog";
    public static String fetchSettingIntervalKey = "fetch_setting_interval";
    public static String fetchSettingKey = "fetch_setting";
    public static String reportSettingKey = "report_setting";
    public static String cleanupKey = "cleanup";
    public static String enableEncryptKey = "enable_encrypt";
    public static String hostsKey = "hosts";
    public static String uploadingIntervalKey = "uploading_interval";
    public static String uploadingIntervalBackgroundKey = "uploading_interval_background";
}
