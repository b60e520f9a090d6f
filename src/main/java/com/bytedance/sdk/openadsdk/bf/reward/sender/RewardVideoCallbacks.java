/*
 * Sends reward-video events: each report method builds a ValueSet sized to its argument count and
 * calls the wrapped Bridge with a fixed method id, asking for Void. The ids match
 * RewardVideoBridge.dispatch: 121101 show, 121102 bar click, 121103 close, 121104 complete, 121105
 * error, 121106 reward verify, 121107 reward arrived and 121108 skipped. A null bridge is replaced
 * by the default bridge.
 */
package com.bytedance.sdk.openadsdk.bf.reward.sender;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class RewardVideoCallbacks
{
  private final Bridge bridge;
  
  public RewardVideoCallbacks(Bridge targetBridge)
  {
    if (targetBridge == null) {
      targetBridge = ValueSetBuilder.DEFAULT_BRIDGE;
    }
    this.bridge = targetBridge;
  }
  
  public void reportVideoError()
  {
    // Events without data still send an empty set rather than null.
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
    this.bridge.call(121105, builder.build(), Void.class);
  }
  
  public void reportAdShow()
  {
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
    this.bridge.call(121101, builder.build(), Void.class);
  }
  
  public void reportVideoComplete()
  {
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
    this.bridge.call(121104, builder.build(), Void.class);
  }
  
  public void reportSkippedVideo()
  {
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
    this.bridge.call(121108, builder.build(), Void.class);
  }
  
  public void reportAdClose()
  {
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
    this.bridge.call(121103, builder.build(), Void.class);
  }
  
  public void reportVideoBarClick()
  {
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(0);
    this.bridge.call(121102, builder.build(), Void.class);
  }
  
  public void reportRewardVerify(boolean verified, int rewardAmount, String rewardName, int errorCode, String errorMessage)
  {
    // Capacity 5 matches the five keys, 0 to 4, written below.
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(5);
    builder.putBoolean(0, verified);
    builder.putInt(1, rewardAmount);
    builder.putString(2, rewardName);
    builder.putInt(3, errorCode);
    builder.putString(4, errorMessage);
    this.bridge.call(121106, builder.build(), Void.class);
  }
  
  public void reportRewardArrived(boolean verified, int rewardType, Bundle extra)
  {
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(3);
    builder.putBoolean(0, verified);
    builder.putInt(1, rewardType);
    // The Bundle goes in as a plain object at key 2; the receiving side reads it back with
    // objectValue as a Bundle.
    builder.putObject(2, extra);
    this.bridge.call(121107, builder.build(), Void.class);
  }
}
