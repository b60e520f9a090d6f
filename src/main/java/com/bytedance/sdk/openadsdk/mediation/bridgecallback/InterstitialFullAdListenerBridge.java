/*
 * Translates numbered events from the other side into calls on an
 * IMediationInterstitialFullAdListener. Entry comes through call, which adds the id and expected
 * type to the argument array, or through apply with an array that already holds them. Both reach
 * dispatch, which maps the ten ids 131101 to 131110 onto the listener methods and ignores any
 * other id. Only two events carry arguments. Every path returns null, and a null listener makes
 * both entry points return at once.
 */
package com.bytedance.sdk.openadsdk.mediation.bridgecallback;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;

import java.util.function.Function;

public class InterstitialFullAdListenerBridge implements Bridge, Function {

	private final IMediationInterstitialFullAdListener listener;

	/**
	 * Starts as ValueSetBuilder.DEFAULT_VALUES and is never reassigned in this class; values returns it.
	 */
	private ValueSet valueSet;

	public InterstitialFullAdListenerBridge(IMediationInterstitialFullAdListener listener) {
		this.listener = listener;
		this.valueSet = ValueSetBuilder.DEFAULT_VALUES;
	}

	@Override
	public Object apply(Object o) {
		return dispatch((SparseArray) o);
	}

	@Override
	public <T> T call(int key, ValueSet values, Class<T> pClass) {
		if (this.listener == null) {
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
		if (this.listener == null) {
			return null;
		}

		ValueSet values = ValueSetBuilder.from(sparseArray).build();
		int key = values.intValue(-99999987);

		// Shared locals for the cases that read arguments; each case assigns them before use.
		int what;
		String message;
		Bundle bundle;

		switch (key) {
			case 131101:
				this.listener.onAdShow();
				break;

			case 131102:
				this.listener.onAdVideoBarClick();
				break;
			case 131103:
				this.listener.onAdClose();
				break;
			case 131104:
				this.listener.onVideoComplete();
				break;
			case 131105:
				this.listener.onSkippedVideo();
				break;
			// Show failure: the int code sits under key 0 and the message under key 1.
			case 131106:
				what = values.intValue(0);
				message = values.stringValue(1);
				this.listener.onInterstitialFullShowFail(what, message);
				break;
			case 131107:
				this.listener.onVideoError();
				break;
			case 131108:
				this.listener.onAdOpened();
				break;
			case 131109:
				this.listener.onAdLeftApplication();
				break;
			// Reward verification: key 0 is read as a Bundle and handed to onRewardVerify.
			case 131110:
				bundle = values.objectValue(0, Bundle.class);
				this.listener.onRewardVerify(bundle);
				break;
		}
		return null;
	}

	@Override
	public ValueSet values() {
		return this.valueSet;
	}
}
