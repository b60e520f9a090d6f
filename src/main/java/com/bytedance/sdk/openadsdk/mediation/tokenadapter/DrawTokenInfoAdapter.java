package com.bytedance.sdk.openadsdk.mediation.tokenadapter;

import android.util.SparseArray;

import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawTokenInfo;
import com.bytedance.sdk.openadsdk.listeners.adapter.DrawFeedAdAdapter;

import java.util.function.Function;

public class DrawTokenInfoAdapter implements IMediationDrawTokenInfo {

	private final Function<SparseArray<Object>, Object> invoker;

	public DrawTokenInfoAdapter(Function<SparseArray<Object>, Object> function) {
		// A null function falls back to ValueSetBuilder.EMPTY_FUNCTION, so apply below never runs on a null
		// invoker.
		this.invoker = function == null ? ValueSetBuilder.EMPTY_FUNCTION : function;
	}

	@Override
	public void loadDrawAdByAdm(String adm, TTAdNative.DrawFeedAdListener listener) {
		SparseArray<Object> array = new SparseArray<>(3);
		// key -99999987 carries the call id, -99999985 the expected return type
		array.put(-99999987, 270031);
		array.put(-99999985, Void.class);
		array.put(0, adm);
		// Arguments sit under keys 0 and 1 in parameter order, with the listener wrapped in DrawFeedAdAdapter.
		array.put(1, new DrawFeedAdAdapter(listener));
		this.invoker.apply(array);
	}
}
