/*
 * Empty marker class carrying the data binding build-info annotation.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
