/*
 * Adapts a RewardAdPlayAgainController to the Bridge interface. call adds the method id and return
 * type to the argument array under the reserved keys -99999987 and -99999985, then hands the array
 * to dispatch, which acts only on id 122101. For that id it reads the next play-again count at key
 * 0 and a callback object at key 1, wraps the callback, and asks the controller for the play-again
 * condition. Every path returns null, and a null controller turns both entry points into no-ops.
 */
package com.bytedance.sdk.openadsdk.bf.reward.listener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.reward.callback.RewardPlayAgainBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import java.util.function.Function;

public class PlayAgainBridge
  implements Bridge, Function
{
  private final TTRewardVideoAd.RewardAdPlayAgainController controller;
  
  public PlayAgainBridge(TTRewardVideoAd.RewardAdPlayAgainController playAgainController)
  {
    this.controller = playAgainController;
  }
  
  @Override
  public Object apply(Object argument)
  {
    return dispatch((SparseArray)argument);
  }
  
  @Override
  public <T> T call(int methodId, ValueSet arguments, Class<T> returnType)
  {
    if (this.controller == null) {
      return null;
    }
    SparseArray<Object> array;
    if (arguments != null) {
      array = arguments.sparseArray();
    } else {
      // Calls without arguments still need an array to carry the reserved keys.
      array = new SparseArray<>();
    }
    // method id and expected return type travel along with the arguments
    array.put(-99999987, methodId);
    array.put(-99999985, returnType);
    Object result = dispatch(array);
    if (result != null) {
      return (T) result;
    }
    return null;
  }
  
  public Object dispatch(SparseArray<Object> array)
  {
    if (this.controller == null) {
      return null;
    }
    ValueSet arguments = ValueSetBuilder.from(array).build();
    if (arguments.intValue(-99999987) == 122101)
    {
      int nextPlayAgainCount = arguments.intValue(0);
      // The object at key 1 is adapted to a Function and wrapped, so the controller can answer
      // through it.
      RewardPlayAgainBridge callback = new RewardPlayAgainBridge(BridgeFunction.asFunction((Object)arguments.objectValue(1, Object.class)));
      this.controller.getPlayAgainCondition(nextPlayAgainCount, callback);
    }
    return null;
  }
  
  @Override
  public ValueSet values()
  {
    return ValueSetBuilder.DEFAULT_VALUES;
  }
}
