/*
 * Carries the result of a draw-ad token request back to an IMediationDrawAdTokenCallback.
 * MediationManagerAdapter.loadDrawToken wraps the caller's callback in this class and sends it
 * across. The other side then calls in through call or apply, and dispatch picks the callback
 * method by the id under -99999987: 270029 for a loaded token and 270030 for a failure. Other ids
 * are ignored, and with a null callback nothing is read or called.
 */
package com.bytedance.sdk.openadsdk.mediation.bridgecallback;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.tokenadapter.DrawTokenInfoAdapter;
import com.bytedance.sdk.openadsdk.mediation.bridge.BridgeFunction;

import java.util.function.Function;

public class DrawAdTokenCallbackBridge implements Bridge, Function {

	private final IMediationDrawAdTokenCallback callback;

	public DrawAdTokenCallbackBridge(IMediationDrawAdTokenCallback pBridge) {
		callback = pBridge;
	}

	@Override
	public Object apply(Object o) {
		// The argument must be a SparseArray; anything else throws ClassCastException here.
		return dispatch((SparseArray) o);
	}

	@Override
	public <T> T call(int key, ValueSet values, Class<T> pClass) {
		if (callback == null) {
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
		Object result = dispatch(array);
		if (result != null) {
			return (T) result;
		}
		return null;
	}

	public Object dispatch(SparseArray<Object> sparseArray) {
		if (callback == null) {
			return null;
		}

		ValueSet values = ValueSetBuilder.from(sparseArray).build();
		int key = values.intValue(-99999987);
		switch (key) {
			// Key 0 holds the token. Key 1 holds the token info, which is wrapped in a
			// DrawTokenInfoAdapter via BridgeFunction.asFunction so loadDrawAdByAdm can run on it.
			case 270029:
				String token = values.stringValue(0);
				Object tokenInfo = values.objectValue(1, Object.class);

				callback.onAdTokenLoaded(token, new DrawTokenInfoAdapter(BridgeFunction.asFunction(tokenInfo)));
				break;

			// Failure: key 0 holds the int error code and key 1 the message, passed on to
			// onAdTokenLoadedFail.
			case 270030:
				int code = values.intValue(0);
				String message = values.stringValue(1);
				callback.onAdTokenLoadedFail(code, message);
				break;
		}
		return null;
	}

	@Override
	public ValueSet values() {
		return ValueSetBuilder.DEFAULT_VALUES;
	}
}
