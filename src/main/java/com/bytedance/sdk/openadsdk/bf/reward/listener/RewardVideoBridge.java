/*
 * Receives reward-video events over the Bridge interface and replays them onto a
 * RewardAdInteractionListener. call stores the method id and the requested return type under keys
 * -99999987 and -99999985 next to the arguments, then passes the array to dispatch, which apply
 * also reaches directly. dispatch switches on ids 121101 to 121108, reads positional arguments
 * from key 0 upward, and calls the matching listener method. Unknown ids are ignored, and the
 * result is always null. RewardVideoCallbacks sends these same ids with the same key layouts.
 */
package com.bytedance.sdk.openadsdk.bf.reward.listener;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

public class RewardVideoBridge
  implements Bridge, Function
{
  private final TTRewardVideoAd.RewardAdInteractionListener listener;
  /**
   * Only assigned in the constructor, so values() keeps returning the default set.
   */
  private ValueSet values;
  
  public RewardVideoBridge(TTRewardVideoAd.RewardAdInteractionListener interactionListener)
  {
    this.listener = interactionListener;
    this.values = ValueSetBuilder.DEFAULT_VALUES;
  }
  
  @Override
  public Object apply(Object argument)
  {
    return dispatch((SparseArray)argument);
  }
  
  @Override
  public <T> T call(int methodId, ValueSet arguments, Class<T> returnType)
  {
    if (this.listener == null) {
      return null;
    }
    SparseArray<Object> array;
    if (arguments != null) {
      array = arguments.sparseArray();
    } else {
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
    if (this.listener == null) {
      return null;
    }
    ValueSet arguments = ValueSetBuilder.from(array).build();
    switch (arguments.intValue(-99999987))
    {
    case 121107: 
      // Reward arrival layout: key 0 is the verified flag, key 1 the reward type, and key 2 an
      // extra Bundle.
      boolean verified = arguments.booleanValue(0);
      int rewardType = arguments.intValue(1);
      Bundle extra = arguments.objectValue(2, Bundle.class);
      this.listener.onRewardArrived(verified, rewardType, extra);
      break;
    case 121106: 
      // Keys 0 to 4 hold the verified flag, reward amount, reward name, error code and error
      // message, in the order reportRewardVerify writes them.
      this.listener.onRewardVerify(arguments.booleanValue(0), arguments.intValue(1), arguments.stringValue(2), arguments.intValue(3), arguments.stringValue(4));
      break;
    case 121105: 
      this.listener.onVideoError();
      break;
    case 121104: 
      this.listener.onVideoComplete();
      break;
    case 121103: 
      this.listener.onAdClose();
      break;
    case 121102: 
      this.listener.onAdVideoBarClick();
      break;
    case 121101: 
      this.listener.onAdShow();
      break;
    case 121108: 
      // The last case needs no break because the switch ends here.
      this.listener.onSkippedVideo();
    }
    return null;
  }
  
  @Override
  public ValueSet values()
  {
    return this.values;
  }
}
