/*
 * Relays button clicks from the other side of the bridge to a MediationAppDialogClickListener.
 * Calls arrive through Bridge.call, which stamps the id and return type into the argument array,
 * or through Function.apply with a ready array. Both end in dispatch, which acts only on id 270025
 * and passes the int under key 0 to onButtonClick. A null listener makes every entry point return
 * null without reading arguments.
 */
package com.bytedance.sdk.openadsdk.mediation.bridgecallback;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;

import java.util.function.Function;

public class AppDialogClickBridge implements Bridge, Function {


	private final MediationAppDialogClickListener clickListener;

	public AppDialogClickBridge(MediationAppDialogClickListener pBridge) {
		this.clickListener = pBridge;
	}

	@Override
	public Object apply(Object o) {
		return dispatch((SparseArray) o);
	}

	@Override
	public <T> T call(int key, ValueSet values, Class<T> pClass) {
		if (this.clickListener == null) {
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
		// dispatch returns null for every id, so call always yields null here.
		Object result = dispatch(array);
		if (result != null) {
			return (T) result;
		}
		return null;
	}

	public Object dispatch(SparseArray<Object> sparseArray) {
		if (this.clickListener == null) {
			return null;
		}
		ValueSet values = ValueSetBuilder.from(sparseArray).build();
		int key = values.intValue(-99999987);
		switch (key) {
			case 270025:
				int what = values.intValue(0);
				this.clickListener.onButtonClick(what);
				break;
		}
		return null;
	}

	@Override
	public ValueSet values() {
		return ValueSetBuilder.DEFAULT_VALUES;
	}
}
