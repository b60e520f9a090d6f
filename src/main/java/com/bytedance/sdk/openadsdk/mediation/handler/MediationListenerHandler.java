/*
 * Base for a Bridge that answers one method code by handing a name and a wrapped bridge to the
 * subclass's onBindListener.
 */
package com.bytedance.sdk.openadsdk.mediation.handler;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.ad.FeedAdBridge;

public abstract class MediationListenerHandler implements Bridge {
   private ValueSet cachedValues;

   @Override
   public ValueSet values() {
      // The empty value set is built on first request and then reused.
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
      // Other codes are ignored; this one needs a non-null objs with the name in slot 0 and a
      // Bridge in slot 1.
      if (methodCode == 270028) {
         String s = objs.objectValue(0, String.class);
         Bridge bridge = objs.objectValue(1, Bridge.class);
         this.onBindListener(s, new FeedAdBridge(bridge));
      }

      return null;
   }

   public abstract void onBindListener(String name, FeedAdBridge adBridge);
}
