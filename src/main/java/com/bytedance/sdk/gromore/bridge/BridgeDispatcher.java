/*
 * Singleton that forwards pairs of strings to a statically held Bridge. setBridge stores the
 * target, and sendEvent packs its two strings under keys 20000 and 20001 and calls that target
 * with method id 10000. Events sent before setBridge, or after setBridge(null), are dropped
 * without error.
 */
package com.bytedance.sdk.gromore.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public class BridgeDispatcher
  implements Bridge
{
  private static volatile BridgeDispatcher instance = null;
  private static Bridge bridge = null;
  
  private BridgeDispatcher() {}
  
  public static void setBridge(Bridge targetBridge)
  {
    bridge = targetBridge;
  }
  
  public static BridgeDispatcher getInstance()
  {
    // Double-checked locking: the volatile field lets later callers skip the lock once the
    // instance exists, and the second check stops two threads that both saw null from each
    // creating an instance.
    if (instance == null) {
      synchronized (BridgeDispatcher.class)
      {
        if (instance == null) {
          instance = new BridgeDispatcher();
        }
      }
    }
    return instance;
  }
  
  public void sendEvent(String first, String second)
  {
    if (bridge != null)
    {
      ValueSetBuilder builder = ValueSetBuilder.create();
      builder.putString(20000, first);
      builder.putString(20001, second);
      bridge.call(10000, builder.build(), null);
    }
  }
  
  /**
   * This class only sends events, so incoming calls and values() answer null.
   */
  @Override
  public <T> T call(int methodId, ValueSet values, Class<T> returnType)
  {
    return null;
  }
  
  @Override
  public ValueSet values()
  {
    return null;
  }
}
