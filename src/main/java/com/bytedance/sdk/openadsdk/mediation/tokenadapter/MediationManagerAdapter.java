/*
 * Implements IMediationManager by turning each method into a SparseArray message and passing it to
 * a single invoker function. Each message gets its own call id, the expected return type, and its
 * arguments under keys 0 upward in parameter order. Callback arguments are wrapped in bridge
 * classes such as DrawAdTokenCallbackBridge so the other side can call them back by id, and a few
 * arguments are converted before sending. Only getMediationExtraInfo, mtool and
 * showOpenOrInstallAppDialog use the invoker's result; the other methods discard it.
 */
package com.bytedance.sdk.openadsdk.mediation.tokenadapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.config.SegmentValues;
import com.bytedance.sdk.openadsdk.mediation.bridgecallback.AppDialogClickBridge;
import com.bytedance.sdk.openadsdk.mediation.bridgecallback.DrawAdTokenCallbackBridge;
import com.bytedance.sdk.openadsdk.mediation.bridgecallback.NativeAdTokenCallbackBridge;
import com.bytedance.sdk.openadsdk.x.dk.v.kt;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Forwards every call as a SparseArray: key -99999987 carries the call id,
 * -99999985 the expected return type, the other keys the arguments.
 */
public class MediationManagerAdapter implements IMediationManager {

	private final Function<SparseArray<Object>, Object> invoker;

	public MediationManagerAdapter(Function<SparseArray<Object>, Object> function) {
		// A null function falls back to ValueSetBuilder.EMPTY_FUNCTION, so no method here needs a null check on
		// the invoker.
		this.invoker = function == null ? ValueSetBuilder.EMPTY_FUNCTION : function;
	}

	@Override
	public Map<String, Object> getMediationExtraInfo() {
		SparseArray<Object> array = new SparseArray<>(1);
		array.put(-99999987, 270024);
		array.put(-99999985, Map.class);
		// Map.class.cast lets a null result through as null, but any non-Map result throws
		// ClassCastException.
		return Map.class.cast(this.invoker.apply(array));
	}

	@Override
	public void loadDrawToken(Context pContext, AdSlot pAdSlot, IMediationDrawAdTokenCallback callback) {
		SparseArray<Object> array = new SparseArray<>(4);
		array.put(-99999987, 270022);
		array.put(-99999985, Void.class);
		array.put(0, pContext);
		array.put(1, pAdSlot);
		// The callback is wrapped even when it is null, in which case DrawAdTokenCallbackBridge
		// ignores every call back. Results arrive later through that bridge, not through the
		// return value.
		array.put(2, new DrawAdTokenCallbackBridge(callback));
		this.invoker.apply(array);
	}

	@Override
	public void loadNativeToken(Context pContext, AdSlot pAdSlot, IMediationNativeAdTokenCallback callback) {
		SparseArray<Object> array = new SparseArray<>(4);
		array.put(-99999987, 270021);
		array.put(-99999985, Void.class);
		array.put(0, pContext);
		array.put(1, pAdSlot);
		// Same pattern as loadDrawToken, with NativeAdTokenCallbackBridge answering ids 270026 and
		// 270027.
		array.put(2, new NativeAdTokenCallbackBridge(callback));
		this.invoker.apply(array);
	}

	@Override
	public Object mtool(int code, ValueSet pValueSet) {
		SparseArray<Object> array = new SparseArray<>(3);
		array.put(-99999987, 271043);
		array.put(-99999985, Object.class);
		array.put(0, code);
		// A null ValueSet becomes an empty SparseArray, so key 1 always holds an array and never
		// the ValueSet itself; the invoker's result comes back uncast as Object.
		if (pValueSet != null) {
			array.put(1, pValueSet.sparseArray());
		} else {
			array.put(1, new SparseArray<>());
		}
		return this.invoker.apply(array);
	}

	@Override
	public void preload(Activity activity, List<IMediationPreloadRequestInfo> requestInfos, int adType, int option) {
		SparseArray<Object> array = new SparseArray<>(5);
		array.put(-99999987, 270013);
		array.put(-99999985, Void.class);
		array.put(0, activity);
		// The request list reference is stored as is, without wrapping its elements; adType and
		// option are boxed to Integer under keys 2 and 3.
		array.put(1, requestInfos);
		array.put(2, adType);
		array.put(3, option);
		this.invoker.apply(array);
	}

	@Override
	public void requestPermissionIfNecessary(Context context) {
		SparseArray<Object> array = new SparseArray<>(2);
		array.put(-99999987, 270017);
		array.put(-99999985, Void.class);
		array.put(0, context);
		this.invoker.apply(array);
	}

	@Override
	public void setPulisherDid(String did) {
		SparseArray<Object> array = new SparseArray<>(2);
		array.put(-99999987, 270015);
		array.put(-99999985, Void.class);
		array.put(0, did);
		this.invoker.apply(array);
	}

	@Override
	public void setThemeStatus(int i) {
		SparseArray<Object> array = new SparseArray<>(2);
		array.put(-99999987, 270019);
		array.put(-99999985, Void.class);
		array.put(0, i);
		this.invoker.apply(array);
	}

	@Override
	public void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
		SparseArray<Object> array = new SparseArray<>(2);
		array.put(-99999987, 270014);
		array.put(-99999985, Void.class);
		// Only the result of SegmentValues.fromSegment(userInfo) crosses, never userInfo itself.
		array.put(0, SegmentValues.fromSegment(userInfo));
		this.invoker.apply(array);
	}

	@Override
	public int showOpenOrInstallAppDialog(MediationAppDialogClickListener listener) {
		SparseArray<Object> array = new SparseArray<>(2);
		array.put(-99999987, 270020);
		// Integer.TYPE asks for a primitive int. The result must be a non-null Integer: null makes
		// the unboxing on return throw NullPointerException, and any other type fails the cast
		// with ClassCastException.
		array.put(-99999985, Integer.TYPE);
		// The listener is wrapped even if null, in which case AppDialogClickBridge drops the
		// button-click callback (id 270025).
		array.put(0, new AppDialogClickBridge(listener));
		return Integer.class.cast(this.invoker.apply(array));
	}

	@Override
	public void updateLocalExtra(Map<String, Object> pMap) {
		SparseArray<Object> array = new SparseArray<>(2);
		array.put(-99999987, 271050);
		array.put(-99999985, Void.class);
		// The map reference goes across under key 0; its entries are not copied here.
		array.put(0, pMap);
		this.invoker.apply(array);
	}

	@Override
	public void updatePrivacyConfig(TTCustomController customController) {
		SparseArray<Object> array = new SparseArray<>(2);
		array.put(-99999987, 270016);
		array.put(-99999985, Void.class);
		// The controller is not sent directly; key 0 holds whatever kt.dk returns for it.
		array.put(0, kt.dk(customController));
		this.invoker.apply(array);
	}

	@Override
	public void requestPermissionIfNecessary(Context context, int[] iArr) {
		SparseArray<Object> array = new SparseArray<>(3);
		// This overload has its own id, 270018, distinct from the single-argument form's 270017,
		// and adds the int array under key 1.
		array.put(-99999987, 270018);
		array.put(-99999985, Void.class);
		array.put(0, context);
		array.put(1, iArr);
		this.invoker.apply(array);
	}
}
