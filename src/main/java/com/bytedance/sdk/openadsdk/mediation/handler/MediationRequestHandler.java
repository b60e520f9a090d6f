/*
 * Base for a Bridge that answers one method code by passing a name and a bridge, wrapped as a
 * DrawFeedAdBridge, to the subclass's onRegisterListener.
 */
package com.bytedance.sdk.openadsdk.mediation.handler;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.ad.DrawFeedAdBridge;

public abstract class MediationRequestHandler implements Bridge {
   private ValueSet cachedValues;

   @Override
   public ValueSet values() {
      // Builds an empty value set on the first request and returns that same one afterwards.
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
      if (methodCode == 270031) {
         String s = objs.objectValue(0, String.class);
         Bridge bridge = objs.objectValue(1, Bridge.class);
         this.onRegisterListener(s, new DrawFeedAdBridge(bridge));
      }

      return null;
   }

   public abstract void onRegisterListener(String name, DrawFeedAdBridge adBridge);
}
