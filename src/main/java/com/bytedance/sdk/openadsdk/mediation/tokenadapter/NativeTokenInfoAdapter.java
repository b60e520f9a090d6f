package com.bytedance.sdk.openadsdk.mediation.tokenadapter;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeTokenInfo;
import com.bytedance.sdk.openadsdk.listeners.adapter.FeedAdAdapter;

import java.util.function.Function;

public class NativeTokenInfoAdapter implements IMediationNativeTokenInfo {

	private final Function<SparseArray<Object>, Object> invoker;

	public NativeTokenInfoAdapter(Function<SparseArray<Object>, Object> function) {
		// A null function falls back to ValueSetBuilder.EMPTY_FUNCTION, so apply below never runs on a null
		// invoker.
		this.invoker = function == null ? ValueSetBuilder.EMPTY_FUNCTION : function;
	}

	@Override
	public void loadNativeAdByAdm(String adm, TTAdNative.FeedAdListener listener) {
		SparseArray<Object> array = new SparseArray<>();
		array.put(0, adm);
		// Insertion order does not matter: each argument is placed by its key, and the listener is
		// wrapped in FeedAdAdapter.
		array.put(1, new FeedAdAdapter(listener));
		// key -99999987 carries the call id, -99999985 the expected return type
		array.put(-99999987, 270028);
		array.put(-99999985, Void.class);
		this.invoker.apply(array);
	}
}
