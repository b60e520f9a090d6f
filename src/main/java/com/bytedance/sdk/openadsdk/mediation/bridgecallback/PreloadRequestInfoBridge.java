/*
 * Exposes the values of an IMediationPreloadRequestInfo to the other side of the bridge as
 * id-based queries. Queries come through call or apply and meet in dispatch. It answers 271044
 * with the ad type, 271045 with the AdSlot and 271046 with the result of getPrimeRitList. It
 * returns null for any other id, or when the wrapped info is null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridgecallback;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.function.Function;

public class PreloadRequestInfoBridge implements Bridge, Function {


	private final IMediationPreloadRequestInfo preloadRequestInfo;

	public PreloadRequestInfoBridge(IMediationPreloadRequestInfo pBridge) {
		this.preloadRequestInfo = pBridge;
	}

	@Override
	public Object apply(Object o) {
		return dispatch((SparseArray) o);
	}

	@Override
	public <T> T call(int key, ValueSet values, Class<T> pClass) {
		if (this.preloadRequestInfo == null) {
			return null;
		}

		SparseArray<Object> array;
		if (values != null) {
			array = values.sparseArray();
		} else {
			array = new SparseArray<>();
		}

		// key -99999987 carries the call id, -99999985 the expected return type
		array.put(-99999987, key);
		array.put(-99999985, pClass);
		// Unlike the event bridges, dispatch here returns a value, so call passes it back cast to
		// T; the cast is unchecked, so a type mismatch only shows up where the caller uses the
		// value.
		Object result = dispatch(array);
		if (result != null) {
			return (T) result;
		}
		return null;
	}

	public Object dispatch(SparseArray<Object> sparseArray) {
		if (this.preloadRequestInfo == null) {
			return null;
		}

		ValueSet values = ValueSetBuilder.from(sparseArray).build();
		int id = values.intValue(-99999987);

		switch (id) {
			case 271044:
				int adType = this.preloadRequestInfo.getAdType();
				return Integer.class.cast(adType);

			case 271045:
				AdSlot adSlot = this.preloadRequestInfo.getAdSlot();
				return adSlot;

			case 271046:
				Object primeRitList = this.preloadRequestInfo.getPrimeRitList();
				return primeRitList;

		}
		return null;
	}

	@Override
	public ValueSet values() {
		return ValueSetBuilder.DEFAULT_VALUES;
	}
}
