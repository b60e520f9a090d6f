/*
 * Base for a Bridge that unpacks a Bundle from one method code and passes it to the subclass's
 * onReturnBundle; every call returns null.
 */
package com.bytedance.sdk.openadsdk.reward.handler;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class RewardBundleHandler implements Bridge {
   private ValueSet cachedValues;

   @Override
   public ValueSet values() {
      // Built once, then reused.
      if (this.cachedValues != null) {
         return this.cachedValues;
      } else {
         this.cachedValues = this.createValues();
         return this.cachedValues;
      }
   }

   private ValueSet createValues() {
      return ValueSetBuilder.create().build();
   }

   @Override
   public <T> T call(int methodCode, ValueSet objs, Class<T> clazz) {
      // Other codes are ignored; this one needs a non-null objs with the Bundle in slot 0.
      if (methodCode == 123101) {
         Bundle bundle = objs.objectValue(0, Bundle.class);
         this.onReturnBundle(bundle);
      }

      return null;
   }

   public abstract void onReturnBundle(Bundle bundle);
}
