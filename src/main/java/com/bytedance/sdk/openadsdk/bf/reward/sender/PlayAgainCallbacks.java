/*
 * Sends play-again requests through a Bridge, using the default bridge when given null so the
 * field is never null. reportPlayAgain puts the count at key 0 and the handler at key 1, then
 * calls method id 122101, which is the layout PlayAgainBridge.dispatch reads.
 */
package com.bytedance.sdk.openadsdk.bf.reward.sender;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.reward.handler.RewardBundleHandler;

public class PlayAgainCallbacks
{
  private final Bridge bridge;
  
  public PlayAgainCallbacks(Bridge targetBridge)
  {
    if (targetBridge == null) {
      targetBridge = ValueSetBuilder.DEFAULT_BRIDGE;
    }
    this.bridge = targetBridge;
  }
  
  public void reportPlayAgain(int nextPlayAgainCount, RewardBundleHandler handler)
  {
    ValueSetBuilder builder = ValueSetBuilder.withCapacity(2);
    builder.putInt(0, nextPlayAgainCount);
    builder.putObject(1, handler);
    this.bridge.call(122101, builder.build(), Void.class);
  }
}
