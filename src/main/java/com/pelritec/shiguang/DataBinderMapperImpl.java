/*
 * Resolves which binding class to build for an inflated layout of this module, and translates
 * between layout tags, layout resource ids and binding variable ids. A layout resource id is first
 * turned into a dense index from 1 to 80 through LAYOUT_INDEXES. That index picks one of two
 * switch methods by blocks of 50, and the chosen case checks the root view's tag string before
 * constructing the binding. The same tag strings key InnerLayoutIdLookup, which getLayoutId uses
 * to go back from a tag to the resource id, and InnerBrLookup names the two variable ids. All
 * tables are static and filled once in static initializers, so the instance methods share them and
 * hold no state of their own.
 */
package com.pelritec.shiguang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelritec.shiguang.databinding.ActivityCodeBindingImpl;
import com.pelritec.shiguang.databinding.ActivityDramaBindingImpl;
import com.pelritec.shiguang.databinding.ActivityExchangeBindingImpl;
import com.pelritec.shiguang.databinding.ActivityForgetPwdBindingImpl;
import com.pelritec.shiguang.databinding.ActivityFullGameBindingImpl;
import com.pelritec.shiguang.databinding.ActivityGameBindingImpl;
import com.pelritec.shiguang.databinding.ActivityGameListBindingImpl;
import com.pelritec.shiguang.databinding.ActivityHomeBindingImpl;
import com.pelritec.shiguang.databinding.ActivityIncomeBindingImpl;
import com.pelritec.shiguang.databinding.ActivityIncomeDetailBindingImpl;
import com.pelritec.shiguang.databinding.ActivityInviteBindingImpl;
import com.pelritec.shiguang.databinding.ActivityLaunchBindingImpl;
import com.pelritec.shiguang.databinding.ActivityLoginBindingImpl;
import com.pelritec.shiguang.databinding.ActivityMninviteBindingImpl;
import com.pelritec.shiguang.databinding.ActivityPosterBindingImpl;
import com.pelritec.shiguang.databinding.ActivityRegisterBindingImpl;
import com.pelritec.shiguang.databinding.ActivityServiceBindingImpl;
import com.pelritec.shiguang.databinding.ActivitySignBindingImpl;
import com.pelritec.shiguang.databinding.ActivityStoreBindingImpl;
import com.pelritec.shiguang.databinding.ActivityTeamBindingImpl;
import com.pelritec.shiguang.databinding.ActivityVideoDetailBindingImpl;
import com.pelritec.shiguang.databinding.ActivityVideoPlayBindingImpl;
import com.pelritec.shiguang.databinding.ActivityWheelBindingImpl;
import com.pelritec.shiguang.databinding.ActivityWithdrawBindingImpl;
import com.pelritec.shiguang.databinding.ActivityWxloginBindingImpl;
import com.pelritec.shiguang.databinding.DialogBindAlipayBindingImpl;
import com.pelritec.shiguang.databinding.DialogBindIdBindingImpl;
import com.pelritec.shiguang.databinding.DialogCoinBindingImpl;
import com.pelritec.shiguang.databinding.DialogConfirmBindingImpl;
import com.pelritec.shiguang.databinding.DialogDramaUnlockBindingImpl;
import com.pelritec.shiguang.databinding.DialogGetredpkgBindingImpl;
import com.pelritec.shiguang.databinding.DialogGiftBindingImpl;
import com.pelritec.shiguang.databinding.DialogLandscapeCoinBindingImpl;
import com.pelritec.shiguang.databinding.DialogLoginBindingImpl;
import com.pelritec.shiguang.databinding.DialogModifypwdBindingImpl;
import com.pelritec.shiguang.databinding.DialogNextTimeBindingImpl;
import com.pelritec.shiguang.databinding.DialogPrivacyBindingImpl;
import com.pelritec.shiguang.databinding.DialogPwdloginBindingImpl;
import com.pelritec.shiguang.databinding.DialogRealNameBindingImpl;
import com.pelritec.shiguang.databinding.DialogRedpkgBindingImpl;
import com.pelritec.shiguang.databinding.DialogReviveBindingImpl;
import com.pelritec.shiguang.databinding.DialogWheelRewardBindingImpl;
import com.pelritec.shiguang.databinding.FragmentAdIncomeBindingImpl;
import com.pelritec.shiguang.databinding.FragmentAddressBindingImpl;
import com.pelritec.shiguang.databinding.FragmentAppinfoBindingImpl;
import com.pelritec.shiguang.databinding.FragmentChildAddressBindingImpl;
import com.pelritec.shiguang.databinding.FragmentDevelopBindingImpl;
import com.pelritec.shiguang.databinding.FragmentDramaBindingImpl;
import com.pelritec.shiguang.databinding.FragmentErrorBindingImpl;
import com.pelritec.shiguang.databinding.FragmentExchangeBindingImpl;
import com.pelritec.shiguang.databinding.FragmentGameBindingImpl;
import com.pelritec.shiguang.databinding.FragmentHomeBindingImpl;
import com.pelritec.shiguang.databinding.FragmentInviteBindingImpl;
import com.pelritec.shiguang.databinding.FragmentItemBindingImpl;
import com.pelritec.shiguang.databinding.FragmentLoginBindingImpl;
import com.pelritec.shiguang.databinding.FragmentMnhomeBindingImpl;
import com.pelritec.shiguang.databinding.FragmentMyBindingImpl;
import com.pelritec.shiguang.databinding.FragmentRedpkgBindingImpl;
import com.pelritec.shiguang.databinding.FragmentRegisterBindingImpl;
import com.pelritec.shiguang.databinding.FragmentSignBindingImpl;
import com.pelritec.shiguang.databinding.FragmentSmallVideoBindingImpl;
import com.pelritec.shiguang.databinding.FragmentTeamBindingImpl;
import com.pelritec.shiguang.databinding.FragmentWdIncomeBindingImpl;
import com.pelritec.shiguang.databinding.InviteBindingImpl;
import com.pelritec.shiguang.databinding.ItemAdIncomeBindingImpl;
import com.pelritec.shiguang.databinding.ItemAddressBindingImpl;
import com.pelritec.shiguang.databinding.ItemDevelopBindingImpl;
import com.pelritec.shiguang.databinding.ItemExchangeBindingImpl;
import com.pelritec.shiguang.databinding.ItemExchangeMyBindingImpl;
import com.pelritec.shiguang.databinding.ItemFunctionBindingImpl;
import com.pelritec.shiguang.databinding.ItemGameListBindingImpl;
import com.pelritec.shiguang.databinding.ItemInviteListBindingImpl;
import com.pelritec.shiguang.databinding.ItemInviteRuleBindingImpl;
import com.pelritec.shiguang.databinding.ItemMoneyBindingImpl;
import com.pelritec.shiguang.databinding.ItemRedpkgBindingImpl;
import com.pelritec.shiguang.databinding.ItemSeriesBindingImpl;
import com.pelritec.shiguang.databinding.ItemSignBindingImpl;
import com.pelritec.shiguang.databinding.ItemStoreBindingImpl;
import com.pelritec.shiguang.databinding.ItemTeamBindingImpl;
import com.pelritec.shiguang.databinding.ItemWdIncomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their generated data binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense internal indices start at 1 because LAYOUT_INDEXES.get returns 0 for a layout it does
   * not hold, and getDataBinder treats a value of 0 as unknown, so 0 must never be assigned to a
   * layout. Each index is also a case label in exactly one of the two factory switches, and its
   * number decides which group builds it.
   */
  public static final int LAYOUT_ACTIVITY_CODE = 1;

  public static final int LAYOUT_ACTIVITY_DRAMA = 2;

  public static final int LAYOUT_ACTIVITY_EXCHANGE = 3;

  public static final int LAYOUT_ACTIVITY_FORGET_PWD = 4;

  public static final int LAYOUT_ACTIVITY_FULL_GAME = 5;

  public static final int LAYOUT_ACTIVITY_GAME = 6;

  public static final int LAYOUT_ACTIVITY_GAME_LIST = 7;

  public static final int LAYOUT_ACTIVITY_HOME = 8;

  public static final int LAYOUT_ACTIVITY_INCOME = 9;

  public static final int LAYOUT_ACTIVITY_INCOME_DETAIL = 10;

  public static final int LAYOUT_ACTIVITY_INVITE = 11;

  public static final int LAYOUT_ACTIVITY_LAUNCH = 12;

  public static final int LAYOUT_ACTIVITY_LOGIN = 13;

  public static final int LAYOUT_ACTIVITY_MNINVITE = 14;

  public static final int LAYOUT_ACTIVITY_POSTER = 15;

  public static final int LAYOUT_ACTIVITY_REGISTER = 16;

  public static final int LAYOUT_ACTIVITY_SERVICE = 17;

  public static final int LAYOUT_ACTIVITY_SIGN = 18;

  public static final int LAYOUT_ACTIVITY_STORE = 19;

  public static final int LAYOUT_ACTIVITY_TEAM = 20;

  public static final int LAYOUT_ACTIVITY_VIDEO_DETAIL = 21;

  public static final int LAYOUT_ACTIVITY_VIDEO_PLAY = 22;

  public static final int LAYOUT_ACTIVITY_WHEEL = 23;

  public static final int LAYOUT_ACTIVITY_WITHDRAW = 24;

  public static final int LAYOUT_ACTIVITY_WXLOGIN = 25;

  /**
   * Indices 26 to 42 cover the dialog layouts. Their position only matters for routing, but each
   * must stay unique, because Java rejects two equal case labels in one switch.
   */
  public static final int LAYOUT_DIALOG_BIND_ALIPAY = 26;

  public static final int LAYOUT_DIALOG_BIND_ID = 27;

  public static final int LAYOUT_DIALOG_COIN = 28;

  public static final int LAYOUT_DIALOG_CONFIRM = 29;

  public static final int LAYOUT_DIALOG_DRAMA_UNLOCK = 30;

  public static final int LAYOUT_DIALOG_GETREDPKG = 31;

  public static final int LAYOUT_DIALOG_GIFT = 32;

  public static final int LAYOUT_DIALOG_LANDSCAPE_COIN = 33;

  public static final int LAYOUT_DIALOG_LOGIN = 34;

  public static final int LAYOUT_DIALOG_MODIFYPWD = 35;

  public static final int LAYOUT_DIALOG_NEXT_TIME = 36;

  public static final int LAYOUT_DIALOG_PRIVACY = 37;

  public static final int LAYOUT_DIALOG_PWDLOGIN = 38;

  public static final int LAYOUT_DIALOG_REAL_NAME = 39;

  public static final int LAYOUT_DIALOG_REDPKG = 40;

  public static final int LAYOUT_DIALOG_REVIVE = 41;

  public static final int LAYOUT_DIALOG_WHEEL_REWARD = 42;

  /**
   * Fragment indices start at 43 and straddle the group boundary. Fragment layouts with indices 43
   * to 50 are built by createFirstGroup, and those from 51 onward by createSecondGroup.
   */
  public static final int LAYOUT_FRAGMENT_AD_INCOME = 43;

  public static final int LAYOUT_FRAGMENT_ADDRESS = 44;

  public static final int LAYOUT_FRAGMENT_APPINFO = 45;

  public static final int LAYOUT_FRAGMENT_CHILD_ADDRESS = 46;

  public static final int LAYOUT_FRAGMENT_DEVELOP = 47;

  public static final int LAYOUT_FRAGMENT_DRAMA = 48;

  public static final int LAYOUT_FRAGMENT_ERROR = 49;

  /**
   * Index 50 is the last one routed to createFirstGroup: (50 - 1) / 50 = 0.
   */
  public static final int LAYOUT_FRAGMENT_EXCHANGE = 50;

  /**
   * Index 51 is the first routed to createSecondGroup: (51 - 1) / 50 = 1, so its case must live in
   * that method and not in the first.
   */
  public static final int LAYOUT_FRAGMENT_GAME = 51;

  public static final int LAYOUT_FRAGMENT_HOME = 52;

  public static final int LAYOUT_FRAGMENT_INVITE = 53;

  public static final int LAYOUT_FRAGMENT_ITEM = 54;

  public static final int LAYOUT_FRAGMENT_LOGIN = 55;

  public static final int LAYOUT_FRAGMENT_MNHOME = 56;

  public static final int LAYOUT_FRAGMENT_MY = 57;

  public static final int LAYOUT_FRAGMENT_REDPKG = 58;

  public static final int LAYOUT_FRAGMENT_REGISTER = 59;

  public static final int LAYOUT_FRAGMENT_SIGN = 60;

  public static final int LAYOUT_FRAGMENT_SMALL_VIDEO = 61;

  public static final int LAYOUT_FRAGMENT_TEAM = 62;

  public static final int LAYOUT_FRAGMENT_WD_INCOME = 63;

  /**
   * The one layout without an activity, dialog, fragment or item prefix; its tag is
   * layout/invite_0 and its index 64 falls in the second group.
   */
  public static final int LAYOUT_INVITE = 64;

  public static final int LAYOUT_ITEM_AD_INCOME = 65;

  public static final int LAYOUT_ITEM_ADDRESS = 66;

  public static final int LAYOUT_ITEM_DEVELOP = 67;

  public static final int LAYOUT_ITEM_EXCHANGE = 68;

  public static final int LAYOUT_ITEM_EXCHANGE_MY = 69;

  public static final int LAYOUT_ITEM_FUNCTION = 70;

  public static final int LAYOUT_ITEM_GAME_LIST = 71;

  public static final int LAYOUT_ITEM_INVITE_LIST = 72;

  public static final int LAYOUT_ITEM_INVITE_RULE = 73;

  public static final int LAYOUT_ITEM_MONEY = 74;

  public static final int LAYOUT_ITEM_REDPKG = 75;

  public static final int LAYOUT_ITEM_SERIES = 76;

  public static final int LAYOUT_ITEM_SIGN = 77;

  public static final int LAYOUT_ITEM_STORE = 78;

  public static final int LAYOUT_ITEM_TEAM = 79;

  /**
   * Highest index, 80, which also matches the capacity given to LAYOUT_INDEXES and
   * InnerLayoutIdLookup.sKeys. (80 - 1) / 50 = 1, so any index up to 100 still lands in the second
   * group, while 101 and above would give a method index that no branch handles.
   */
  public static final int LAYOUT_ITEM_WD_INCOME = 80;

  /**
   * Maps each layout resource id to its dense index, and getDataBinder reads it on every call; the
   * initial capacity of 80 fits the 80 entries written below. It is public, static and mutable, so
   * a put from anywhere changes routing for every caller.
   */
  public static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(80);

  static {
    // Filled once when the class is initialised. The field initializer above runs first because
    // static initializers run in source order, so the array already exists here. A key missing
    // from this block makes getDataBinder return null for that layout even if a switch case exists
    // for its index.
    LAYOUT_INDEXES.put(R.layout.activity_code, LAYOUT_ACTIVITY_CODE);
    LAYOUT_INDEXES.put(R.layout.activity_drama, LAYOUT_ACTIVITY_DRAMA);
    LAYOUT_INDEXES.put(R.layout.activity_exchange, LAYOUT_ACTIVITY_EXCHANGE);
    LAYOUT_INDEXES.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITY_FORGET_PWD);
    LAYOUT_INDEXES.put(R.layout.activity_full_game, LAYOUT_ACTIVITY_FULL_GAME);
    LAYOUT_INDEXES.put(R.layout.activity_game, LAYOUT_ACTIVITY_GAME);
    LAYOUT_INDEXES.put(R.layout.activity_game_list, LAYOUT_ACTIVITY_GAME_LIST);
    LAYOUT_INDEXES.put(R.layout.activity_home, LAYOUT_ACTIVITY_HOME);
    LAYOUT_INDEXES.put(R.layout.activity_income, LAYOUT_ACTIVITY_INCOME);
    LAYOUT_INDEXES.put(R.layout.activity_income_detail, LAYOUT_ACTIVITY_INCOME_DETAIL);
    LAYOUT_INDEXES.put(R.layout.activity_invite, LAYOUT_ACTIVITY_INVITE);
    LAYOUT_INDEXES.put(R.layout.activity_launch, LAYOUT_ACTIVITY_LAUNCH);
    LAYOUT_INDEXES.put(R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
    LAYOUT_INDEXES.put(R.layout.activity_mninvite, LAYOUT_ACTIVITY_MNINVITE);
    LAYOUT_INDEXES.put(R.layout.activity_poster, LAYOUT_ACTIVITY_POSTER);
    LAYOUT_INDEXES.put(R.layout.activity_register, LAYOUT_ACTIVITY_REGISTER);
    LAYOUT_INDEXES.put(R.layout.activity_service, LAYOUT_ACTIVITY_SERVICE);
    LAYOUT_INDEXES.put(R.layout.activity_sign, LAYOUT_ACTIVITY_SIGN);
    LAYOUT_INDEXES.put(R.layout.activity_store, LAYOUT_ACTIVITY_STORE);
    LAYOUT_INDEXES.put(R.layout.activity_team, LAYOUT_ACTIVITY_TEAM);
    LAYOUT_INDEXES.put(R.layout.activity_video_detail, LAYOUT_ACTIVITY_VIDEO_DETAIL);
    LAYOUT_INDEXES.put(R.layout.activity_video_play, LAYOUT_ACTIVITY_VIDEO_PLAY);
    LAYOUT_INDEXES.put(R.layout.activity_wheel, LAYOUT_ACTIVITY_WHEEL);
    LAYOUT_INDEXES.put(R.layout.activity_withdraw, LAYOUT_ACTIVITY_WITHDRAW);
    LAYOUT_INDEXES.put(R.layout.activity_wxlogin, LAYOUT_ACTIVITY_WXLOGIN);
    // Dialog layouts follow the activity ones, keeping the same order as the constants. The order
    // of puts does not affect lookups; only the pairing of key and value does.
    LAYOUT_INDEXES.put(R.layout.dialog_bind_alipay, LAYOUT_DIALOG_BIND_ALIPAY);
    LAYOUT_INDEXES.put(R.layout.dialog_bind_id, LAYOUT_DIALOG_BIND_ID);
    LAYOUT_INDEXES.put(R.layout.dialog_coin, LAYOUT_DIALOG_COIN);
    LAYOUT_INDEXES.put(R.layout.dialog_confirm, LAYOUT_DIALOG_CONFIRM);
    LAYOUT_INDEXES.put(R.layout.dialog_drama_unlock, LAYOUT_DIALOG_DRAMA_UNLOCK);
    LAYOUT_INDEXES.put(R.layout.dialog_getredpkg, LAYOUT_DIALOG_GETREDPKG);
    LAYOUT_INDEXES.put(R.layout.dialog_gift, LAYOUT_DIALOG_GIFT);
    LAYOUT_INDEXES.put(R.layout.dialog_landscape_coin, LAYOUT_DIALOG_LANDSCAPE_COIN);
    LAYOUT_INDEXES.put(R.layout.dialog_login, LAYOUT_DIALOG_LOGIN);
    LAYOUT_INDEXES.put(R.layout.dialog_modifypwd, LAYOUT_DIALOG_MODIFYPWD);
    LAYOUT_INDEXES.put(R.layout.dialog_next_time, LAYOUT_DIALOG_NEXT_TIME);
    LAYOUT_INDEXES.put(R.layout.dialog_privacy, LAYOUT_DIALOG_PRIVACY);
    LAYOUT_INDEXES.put(R.layout.dialog_pwdlogin, LAYOUT_DIALOG_PWDLOGIN);
    LAYOUT_INDEXES.put(R.layout.dialog_real_name, LAYOUT_DIALOG_REAL_NAME);
    LAYOUT_INDEXES.put(R.layout.dialog_redpkg, LAYOUT_DIALOG_REDPKG);
    LAYOUT_INDEXES.put(R.layout.dialog_revive, LAYOUT_DIALOG_REVIVE);
    LAYOUT_INDEXES.put(R.layout.dialog_wheel_reward, LAYOUT_DIALOG_WHEEL_REWARD);
    LAYOUT_INDEXES.put(R.layout.fragment_ad_income, LAYOUT_FRAGMENT_AD_INCOME);
    LAYOUT_INDEXES.put(R.layout.fragment_address, LAYOUT_FRAGMENT_ADDRESS);
    LAYOUT_INDEXES.put(R.layout.fragment_appinfo, LAYOUT_FRAGMENT_APPINFO);
    LAYOUT_INDEXES.put(R.layout.fragment_child_address, LAYOUT_FRAGMENT_CHILD_ADDRESS);
    LAYOUT_INDEXES.put(R.layout.fragment_develop, LAYOUT_FRAGMENT_DEVELOP);
    LAYOUT_INDEXES.put(R.layout.fragment_drama, LAYOUT_FRAGMENT_DRAMA);
    LAYOUT_INDEXES.put(R.layout.fragment_error, LAYOUT_FRAGMENT_ERROR);
    LAYOUT_INDEXES.put(R.layout.fragment_exchange, LAYOUT_FRAGMENT_EXCHANGE);
    // fragment_game gets index 51, the first entry handled by the second factory method.
    LAYOUT_INDEXES.put(R.layout.fragment_game, LAYOUT_FRAGMENT_GAME);
    LAYOUT_INDEXES.put(R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
    LAYOUT_INDEXES.put(R.layout.fragment_invite, LAYOUT_FRAGMENT_INVITE);
    LAYOUT_INDEXES.put(R.layout.fragment_item, LAYOUT_FRAGMENT_ITEM);
    LAYOUT_INDEXES.put(R.layout.fragment_login, LAYOUT_FRAGMENT_LOGIN);
    LAYOUT_INDEXES.put(R.layout.fragment_mnhome, LAYOUT_FRAGMENT_MNHOME);
    LAYOUT_INDEXES.put(R.layout.fragment_my, LAYOUT_FRAGMENT_MY);
    LAYOUT_INDEXES.put(R.layout.fragment_redpkg, LAYOUT_FRAGMENT_REDPKG);
    LAYOUT_INDEXES.put(R.layout.fragment_register, LAYOUT_FRAGMENT_REGISTER);
    LAYOUT_INDEXES.put(R.layout.fragment_sign, LAYOUT_FRAGMENT_SIGN);
    LAYOUT_INDEXES.put(R.layout.fragment_small_video, LAYOUT_FRAGMENT_SMALL_VIDEO);
    LAYOUT_INDEXES.put(R.layout.fragment_team, LAYOUT_FRAGMENT_TEAM);
    LAYOUT_INDEXES.put(R.layout.fragment_wd_income, LAYOUT_FRAGMENT_WD_INCOME);
    // invite is paired with index 64 like any other layout, even though it has no prefix.
    LAYOUT_INDEXES.put(R.layout.invite, LAYOUT_INVITE);
    LAYOUT_INDEXES.put(R.layout.item_ad_income, LAYOUT_ITEM_AD_INCOME);
    LAYOUT_INDEXES.put(R.layout.item_address, LAYOUT_ITEM_ADDRESS);
    LAYOUT_INDEXES.put(R.layout.item_develop, LAYOUT_ITEM_DEVELOP);
    LAYOUT_INDEXES.put(R.layout.item_exchange, LAYOUT_ITEM_EXCHANGE);
    LAYOUT_INDEXES.put(R.layout.item_exchange_my, LAYOUT_ITEM_EXCHANGE_MY);
    LAYOUT_INDEXES.put(R.layout.item_function, LAYOUT_ITEM_FUNCTION);
    LAYOUT_INDEXES.put(R.layout.item_game_list, LAYOUT_ITEM_GAME_LIST);
    LAYOUT_INDEXES.put(R.layout.item_invite_list, LAYOUT_ITEM_INVITE_LIST);
    LAYOUT_INDEXES.put(R.layout.item_invite_rule, LAYOUT_ITEM_INVITE_RULE);
    LAYOUT_INDEXES.put(R.layout.item_money, LAYOUT_ITEM_MONEY);
    LAYOUT_INDEXES.put(R.layout.item_redpkg, LAYOUT_ITEM_REDPKG);
    LAYOUT_INDEXES.put(R.layout.item_series, LAYOUT_ITEM_SERIES);
    LAYOUT_INDEXES.put(R.layout.item_sign, LAYOUT_ITEM_SIGN);
    LAYOUT_INDEXES.put(R.layout.item_store, LAYOUT_ITEM_STORE);
    LAYOUT_INDEXES.put(R.layout.item_team, LAYOUT_ITEM_TEAM);
    // Last pair; after this block each of the 80 constants has been written once as a value.
    LAYOUT_INDEXES.put(R.layout.item_wd_income, LAYOUT_ITEM_WD_INCOME);
  }

  /**
   * Builds the binding for a single root view. It converts layoutId to its dense index, requires a
   * non-null tag on the view, and hands the index and tag to the factory method for its group of
   * 50. It returns null for a layout not in LAYOUT_INDEXES, and throws when the tag is missing or
   * does not equal the expected layout/<name>_0 string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so an id from another module, or any unknown
    // value, becomes 0 here rather than throwing.
    int localizedLayoutId = LAYOUT_INDEXES.get(layoutId);
    // Only indices of 1 or more are routed; 0 means the layout is not in this module's table.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each case compares against the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to any tag string, so it is rejected before either
        // switch is entered, with an unchecked exception that propagates to the caller.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: index 29 gives (29 - 1) / 50 = 0 and goes to createFirstGroup; index 64
      // gives 63 / 50 = 1 and goes to createSecondGroup. Integer division truncates, so each block
      // of 50 consecutive indices shares one method.
      if (methodIndex == 0) {
        return createFirstGroup(component, view, localizedLayoutId, tag);
      }
      // Only two groups exist. With the 80 current indices the method index is 0 or 1, but an
      // index above 100 would skip both branches and fall through to the null result.
      if (methodIndex == 1) {
        return createSecondGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts and for method indices other than 0 and 1; no exception is
    // raised in either case.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. When the array is non-empty and the
   * layout is known, it only requires that the first view carry a tag, throwing otherwise. Every
   * path then returns null, so no binding object is produced through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a null view array or views.
    if (views != null && views.length != 0 && LAYOUT_INDEXES.get(layoutId) > 0) {
      // Only views[0] is inspected; the tags of the other elements are not checked.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached whether or not the checks above ran, including for null or empty arrays and unknown
    // layouts.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id, using
   * InnerLayoutIdLookup. The first call triggers that nested class's static initializer, which
   * fills its map. Unknown and null tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag returns 0 directly instead of being looked up
    // as a key.
    if (tag == null) {
      return 0;
    }
    // Boxed result from the HashMap. It is null when the tag is not one of the 80 keys, for
    // example a tag whose suffix differs from _0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the absent case is mapped to
    // 0 first; a present value is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup: 0 gives _all and 1 gives viewModel.
   * SparseArray.get returns null for any other id, including negative ones.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access here initialises InnerBrLookup and fills its two entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so callers receive null for an unknown id rather than an exception.
    return tmpVal;
  }

  /**
   * Returns four other mappers: one from the AndroidX data binding base adapters library and three
   * from other packages. A new list with new mapper instances is built on each call, and entries
   * keep the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the backing array does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Named by its full class path because its simple name, DataBinderMapperImpl, is the same as
    // this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining three entries are fully qualified for the same reason; each is a class also
    // named DataBinderMapperImpl in another package.
    result.add(new com.tornebex.common.DataBinderMapperImpl());
    result.add(new com.tiamosu.fly.DataBinderMapperImpl());
    result.add(new com.tiamosu.navigation.databinding.DataBinderMapperImpl());
    // The caller gets a mutable ArrayList that is not stored in any field, so changing it affects
    // nothing here.
    return result;
  }

  /**
   * Factory for indices 1 to 50. Each case compares the tag with the one string written for its
   * layout and constructs the matching binding class on the view. A mismatched tag throws
   * IllegalArgumentException naming the layout and quoting the received tag, and an index outside
   * 1 to 50 matches no case and returns null.
   */
  public final ViewDataBinding createFirstGroup(DataBindingComponent component, View view, int internalId, Object tag) {
    // The index received is the value read from LAYOUT_INDEXES, so the case labels are the same
    // constants stored there.
    switch(internalId) {
          // Every case has the same shape: equals on the expected string, then construct or throw.
          // Because equals is called on the literal, a null tag passed by a direct caller gives
          // IllegalArgumentException rather than a NullPointerException.
          case  LAYOUT_ACTIVITY_CODE: {
            // The expected tag is layout/ followed by the layout name and _0, the same string used
            // as a key in InnerLayoutIdLookup. Both must change together if a layout is renamed.
            if ("layout/activity_code_0".equals(tag)) {
              // The binding is built on the root view that carried the tag, and the component is
              // passed through unchanged.
              return new ActivityCodeBindingImpl(component, view);
            }
            // A known layout with a wrong tag stops the caller instead of returning null; for
            // example, a view tagged layout/activity_drama_0 reaching this case produces a message
            // that quotes that string.
            throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_DRAMA: {
            if ("layout/activity_drama_0".equals(tag)) {
              return new ActivityDramaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_drama is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_EXCHANGE: {
            if ("layout/activity_exchange_0".equals(tag)) {
              return new ActivityExchangeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_FORGET_PWD: {
            if ("layout/activity_forget_pwd_0".equals(tag)) {
              return new ActivityForgetPwdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_FULL_GAME: {
            if ("layout/activity_full_game_0".equals(tag)) {
              return new ActivityFullGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_full_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_GAME: {
            if ("layout/activity_game_0".equals(tag)) {
              return new ActivityGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_GAME_LIST: {
            if ("layout/activity_game_list_0".equals(tag)) {
              return new ActivityGameListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_game_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_HOME: {
            if ("layout/activity_home_0".equals(tag)) {
              return new ActivityHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_INCOME: {
            if ("layout/activity_income_0".equals(tag)) {
              return new ActivityIncomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_INCOME_DETAIL: {
            if ("layout/activity_income_detail_0".equals(tag)) {
              return new ActivityIncomeDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_income_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_INVITE: {
            if ("layout/activity_invite_0".equals(tag)) {
              return new ActivityInviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_LAUNCH: {
            if ("layout/activity_launch_0".equals(tag)) {
              return new ActivityLaunchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_LOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_MNINVITE: {
            if ("layout/activity_mninvite_0".equals(tag)) {
              return new ActivityMninviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mninvite is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_POSTER: {
            if ("layout/activity_poster_0".equals(tag)) {
              return new ActivityPosterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_poster is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_REGISTER: {
            if ("layout/activity_register_0".equals(tag)) {
              return new ActivityRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_SERVICE: {
            if ("layout/activity_service_0".equals(tag)) {
              return new ActivityServiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_SIGN: {
            if ("layout/activity_sign_0".equals(tag)) {
              return new ActivitySignBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_STORE: {
            if ("layout/activity_store_0".equals(tag)) {
              return new ActivityStoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_TEAM: {
            if ("layout/activity_team_0".equals(tag)) {
              return new ActivityTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_VIDEO_DETAIL: {
            if ("layout/activity_video_detail_0".equals(tag)) {
              return new ActivityVideoDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_VIDEO_PLAY: {
            if ("layout/activity_video_play_0".equals(tag)) {
              return new ActivityVideoPlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_WHEEL: {
            if ("layout/activity_wheel_0".equals(tag)) {
              return new ActivityWheelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wheel is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_WITHDRAW: {
            if ("layout/activity_withdraw_0".equals(tag)) {
              return new ActivityWithdrawBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITY_WXLOGIN: {
            if ("layout/activity_wxlogin_0".equals(tag)) {
              return new ActivityWxloginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wxlogin is invalid. Received: " + tag);
          }
          // Index 26, the first dialog layout, still handled in this first group.
          case  LAYOUT_DIALOG_BIND_ALIPAY: {
            if ("layout/dialog_bind_alipay_0".equals(tag)) {
              return new DialogBindAlipayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bind_alipay is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_BIND_ID: {
            if ("layout/dialog_bind_id_0".equals(tag)) {
              return new DialogBindIdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bind_id is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_COIN: {
            if ("layout/dialog_coin_0".equals(tag)) {
              return new DialogCoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_coin is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_CONFIRM: {
            if ("layout/dialog_confirm_0".equals(tag)) {
              return new DialogConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_DRAMA_UNLOCK: {
            if ("layout/dialog_drama_unlock_0".equals(tag)) {
              return new DialogDramaUnlockBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_drama_unlock is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_GETREDPKG: {
            if ("layout/dialog_getredpkg_0".equals(tag)) {
              return new DialogGetredpkgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_getredpkg is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_GIFT: {
            if ("layout/dialog_gift_0".equals(tag)) {
              return new DialogGiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_LANDSCAPE_COIN: {
            if ("layout/dialog_landscape_coin_0".equals(tag)) {
              return new DialogLandscapeCoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_landscape_coin is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_LOGIN: {
            if ("layout/dialog_login_0".equals(tag)) {
              return new DialogLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_MODIFYPWD: {
            if ("layout/dialog_modifypwd_0".equals(tag)) {
              return new DialogModifypwdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_modifypwd is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_NEXT_TIME: {
            if ("layout/dialog_next_time_0".equals(tag)) {
              return new DialogNextTimeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_next_time is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_PRIVACY: {
            if ("layout/dialog_privacy_0".equals(tag)) {
              return new DialogPrivacyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_PWDLOGIN: {
            if ("layout/dialog_pwdlogin_0".equals(tag)) {
              return new DialogPwdloginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_pwdlogin is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_REAL_NAME: {
            if ("layout/dialog_real_name_0".equals(tag)) {
              return new DialogRealNameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_REDPKG: {
            if ("layout/dialog_redpkg_0".equals(tag)) {
              return new DialogRedpkgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_redpkg is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_REVIVE: {
            if ("layout/dialog_revive_0".equals(tag)) {
              return new DialogReviveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_revive is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOG_WHEEL_REWARD: {
            if ("layout/dialog_wheel_reward_0".equals(tag)) {
              return new DialogWheelRewardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_wheel_reward is invalid. Received: " + tag);
          }
          // Index 43, the first fragment layout. Fragments up to index 50 are built here and the
          // rest in createSecondGroup.
          case  LAYOUT_FRAGMENT_AD_INCOME: {
            if ("layout/fragment_ad_income_0".equals(tag)) {
              return new FragmentAdIncomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ad_income is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_ADDRESS: {
            if ("layout/fragment_address_0".equals(tag)) {
              return new FragmentAddressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_APPINFO: {
            if ("layout/fragment_appinfo_0".equals(tag)) {
              return new FragmentAppinfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_appinfo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_CHILD_ADDRESS: {
            if ("layout/fragment_child_address_0".equals(tag)) {
              return new FragmentChildAddressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_child_address is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_DEVELOP: {
            if ("layout/fragment_develop_0".equals(tag)) {
              return new FragmentDevelopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_develop is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_DRAMA: {
            if ("layout/fragment_drama_0".equals(tag)) {
              return new FragmentDramaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_drama is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_ERROR: {
            if ("layout/fragment_error_0".equals(tag)) {
              return new FragmentErrorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
          }
          // Index 50 closes the first group, so a layout with an index of 50 or less needs its
          // case here, not in createSecondGroup.
          case  LAYOUT_FRAGMENT_EXCHANGE: {
            if ("layout/fragment_exchange_0".equals(tag)) {
              return new FragmentExchangeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
          }
    }
    // Reached only for an index with no case here, for example 51, which getDataBinder never
    // passes but a direct caller could.
    return null;
  }

  /**
   * Factory for indices 51 to 100, of which 51 to 80 are in use, following the same
   * check-then-construct pattern as createFirstGroup. An index outside that span returns null.
   */
  public final ViewDataBinding createSecondGroup(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
          // Index 51: (51 - 1) / 50 = 1 is why this case lives in the second group.
          case  LAYOUT_FRAGMENT_GAME: {
            if ("layout/fragment_game_0".equals(tag)) {
              return new FragmentGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_HOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_INVITE: {
            if ("layout/fragment_invite_0".equals(tag)) {
              return new FragmentInviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_ITEM: {
            if ("layout/fragment_item_0".equals(tag)) {
              return new FragmentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_LOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_MNHOME: {
            if ("layout/fragment_mnhome_0".equals(tag)) {
              return new FragmentMnhomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mnhome is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_MY: {
            if ("layout/fragment_my_0".equals(tag)) {
              return new FragmentMyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_REDPKG: {
            if ("layout/fragment_redpkg_0".equals(tag)) {
              return new FragmentRedpkgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_redpkg is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_REGISTER: {
            if ("layout/fragment_register_0".equals(tag)) {
              return new FragmentRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_SIGN: {
            if ("layout/fragment_sign_0".equals(tag)) {
              return new FragmentSignBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sign is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_SMALL_VIDEO: {
            if ("layout/fragment_small_video_0".equals(tag)) {
              return new FragmentSmallVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_small_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_TEAM: {
            if ("layout/fragment_team_0".equals(tag)) {
              return new FragmentTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT_WD_INCOME: {
            if ("layout/fragment_wd_income_0".equals(tag)) {
              return new FragmentWdIncomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wd_income is invalid. Received: " + tag);
          }
          // Index 64, tag layout/invite_0. It builds InviteBindingImpl, a class separate from the
          // activity_invite and fragment_invite bindings.
          case  LAYOUT_INVITE: {
            if ("layout/invite_0".equals(tag)) {
              return new InviteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for invite is invalid. Received: " + tag);
          }
          // Item layouts run from index 65 to 80 and are all built by this method.
          case  LAYOUT_ITEM_AD_INCOME: {
            if ("layout/item_ad_income_0".equals(tag)) {
              return new ItemAdIncomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ad_income is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_ADDRESS: {
            if ("layout/item_address_0".equals(tag)) {
              return new ItemAddressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_DEVELOP: {
            if ("layout/item_develop_0".equals(tag)) {
              return new ItemDevelopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_develop is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_EXCHANGE: {
            if ("layout/item_exchange_0".equals(tag)) {
              return new ItemExchangeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_EXCHANGE_MY: {
            if ("layout/item_exchange_my_0".equals(tag)) {
              return new ItemExchangeMyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_exchange_my is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_FUNCTION: {
            if ("layout/item_function_0".equals(tag)) {
              return new ItemFunctionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_GAME_LIST: {
            if ("layout/item_game_list_0".equals(tag)) {
              return new ItemGameListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_game_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_INVITE_LIST: {
            if ("layout/item_invite_list_0".equals(tag)) {
              return new ItemInviteListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_invite_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_INVITE_RULE: {
            if ("layout/item_invite_rule_0".equals(tag)) {
              return new ItemInviteRuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_invite_rule is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_MONEY: {
            if ("layout/item_money_0".equals(tag)) {
              return new ItemMoneyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_money is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_REDPKG: {
            if ("layout/item_redpkg_0".equals(tag)) {
              return new ItemRedpkgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_redpkg is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_SERIES: {
            if ("layout/item_series_0".equals(tag)) {
              return new ItemSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_SIGN: {
            if ("layout/item_sign_0".equals(tag)) {
              return new ItemSignBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_STORE: {
            if ("layout/item_store_0".equals(tag)) {
              return new ItemStoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEM_TEAM: {
            if ("layout/item_team_0".equals(tag)) {
              return new ItemTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_team is invalid. Received: " + tag);
          }
          // Index 80 is the highest in use. A new layout given 81 to 100 would need its case in
          // this method, and 101 or above would need another group branch in getDataBinder.
          case  LAYOUT_ITEM_WD_INCOME: {
            if ("layout/item_wd_income_0".equals(tag)) {
              return new ItemWdIncomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_wd_income is invalid. Received: " + tag);
          }
    }
    // Indices without a case fall through to null, as in createFirstGroup.
    return null;
  }

  /**
   * Lookup from binding variable id to its name for convertBrIdToString. The nested class is
   * initialised on first use of sKeys, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Id 1 is named viewModel; ids from 2 upward have no entry and resolve to null.
      sKeys.put(1, "viewModel");
    }

    /**
     * Private constructor, so no instance can be created outside this class; only the static table
     * is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings back to layout resource ids for getLayoutId. Its 80 keys are the exact
   * strings checked in the two factory methods, so the tag a view carries leads to the same layout
   * through getLayoutId as through getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the 80 entries below. Lookups use String equality, so a tag must match in case and
     * suffix exactly.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Each key has the form layout/<name>_0, and each value is the R.layout id that
      // LAYOUT_INDEXES turns into a dense index. For example, layout/activity_code_0 leads to
      // R.layout.activity_code and then to index 1.
      sKeys.put("layout/activity_code_0", com.pelritec.shiguang.R.layout.activity_code);
      sKeys.put("layout/activity_drama_0", com.pelritec.shiguang.R.layout.activity_drama);
      sKeys.put("layout/activity_exchange_0", com.pelritec.shiguang.R.layout.activity_exchange);
      sKeys.put("layout/activity_forget_pwd_0", com.pelritec.shiguang.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_full_game_0", com.pelritec.shiguang.R.layout.activity_full_game);
      sKeys.put("layout/activity_game_0", com.pelritec.shiguang.R.layout.activity_game);
      sKeys.put("layout/activity_game_list_0", com.pelritec.shiguang.R.layout.activity_game_list);
      sKeys.put("layout/activity_home_0", com.pelritec.shiguang.R.layout.activity_home);
      sKeys.put("layout/activity_income_0", com.pelritec.shiguang.R.layout.activity_income);
      sKeys.put("layout/activity_income_detail_0", com.pelritec.shiguang.R.layout.activity_income_detail);
      sKeys.put("layout/activity_invite_0", com.pelritec.shiguang.R.layout.activity_invite);
      sKeys.put("layout/activity_launch_0", com.pelritec.shiguang.R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", com.pelritec.shiguang.R.layout.activity_login);
      sKeys.put("layout/activity_mninvite_0", com.pelritec.shiguang.R.layout.activity_mninvite);
      sKeys.put("layout/activity_poster_0", com.pelritec.shiguang.R.layout.activity_poster);
      sKeys.put("layout/activity_register_0", com.pelritec.shiguang.R.layout.activity_register);
      sKeys.put("layout/activity_service_0", com.pelritec.shiguang.R.layout.activity_service);
      sKeys.put("layout/activity_sign_0", com.pelritec.shiguang.R.layout.activity_sign);
      sKeys.put("layout/activity_store_0", com.pelritec.shiguang.R.layout.activity_store);
      sKeys.put("layout/activity_team_0", com.pelritec.shiguang.R.layout.activity_team);
      sKeys.put("layout/activity_video_detail_0", com.pelritec.shiguang.R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_play_0", com.pelritec.shiguang.R.layout.activity_video_play);
      sKeys.put("layout/activity_wheel_0", com.pelritec.shiguang.R.layout.activity_wheel);
      sKeys.put("layout/activity_withdraw_0", com.pelritec.shiguang.R.layout.activity_withdraw);
      sKeys.put("layout/activity_wxlogin_0", com.pelritec.shiguang.R.layout.activity_wxlogin);
      sKeys.put("layout/dialog_bind_alipay_0", com.pelritec.shiguang.R.layout.dialog_bind_alipay);
      sKeys.put("layout/dialog_bind_id_0", com.pelritec.shiguang.R.layout.dialog_bind_id);
      sKeys.put("layout/dialog_coin_0", com.pelritec.shiguang.R.layout.dialog_coin);
      sKeys.put("layout/dialog_confirm_0", com.pelritec.shiguang.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_drama_unlock_0", com.pelritec.shiguang.R.layout.dialog_drama_unlock);
      sKeys.put("layout/dialog_getredpkg_0", com.pelritec.shiguang.R.layout.dialog_getredpkg);
      sKeys.put("layout/dialog_gift_0", com.pelritec.shiguang.R.layout.dialog_gift);
      sKeys.put("layout/dialog_landscape_coin_0", com.pelritec.shiguang.R.layout.dialog_landscape_coin);
      sKeys.put("layout/dialog_login_0", com.pelritec.shiguang.R.layout.dialog_login);
      sKeys.put("layout/dialog_modifypwd_0", com.pelritec.shiguang.R.layout.dialog_modifypwd);
      sKeys.put("layout/dialog_next_time_0", com.pelritec.shiguang.R.layout.dialog_next_time);
      sKeys.put("layout/dialog_privacy_0", com.pelritec.shiguang.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_pwdlogin_0", com.pelritec.shiguang.R.layout.dialog_pwdlogin);
      sKeys.put("layout/dialog_real_name_0", com.pelritec.shiguang.R.layout.dialog_real_name);
      sKeys.put("layout/dialog_redpkg_0", com.pelritec.shiguang.R.layout.dialog_redpkg);
      sKeys.put("layout/dialog_revive_0", com.pelritec.shiguang.R.layout.dialog_revive);
      sKeys.put("layout/dialog_wheel_reward_0", com.pelritec.shiguang.R.layout.dialog_wheel_reward);
      sKeys.put("layout/fragment_ad_income_0", com.pelritec.shiguang.R.layout.fragment_ad_income);
      sKeys.put("layout/fragment_address_0", com.pelritec.shiguang.R.layout.fragment_address);
      sKeys.put("layout/fragment_appinfo_0", com.pelritec.shiguang.R.layout.fragment_appinfo);
      sKeys.put("layout/fragment_child_address_0", com.pelritec.shiguang.R.layout.fragment_child_address);
      sKeys.put("layout/fragment_develop_0", com.pelritec.shiguang.R.layout.fragment_develop);
      sKeys.put("layout/fragment_drama_0", com.pelritec.shiguang.R.layout.fragment_drama);
      sKeys.put("layout/fragment_error_0", com.pelritec.shiguang.R.layout.fragment_error);
      // fragment_exchange, index 50, is the last key whose binding comes from createFirstGroup.
      sKeys.put("layout/fragment_exchange_0", com.pelritec.shiguang.R.layout.fragment_exchange);
      sKeys.put("layout/fragment_game_0", com.pelritec.shiguang.R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", com.pelritec.shiguang.R.layout.fragment_home);
      sKeys.put("layout/fragment_invite_0", com.pelritec.shiguang.R.layout.fragment_invite);
      sKeys.put("layout/fragment_item_0", com.pelritec.shiguang.R.layout.fragment_item);
      sKeys.put("layout/fragment_login_0", com.pelritec.shiguang.R.layout.fragment_login);
      sKeys.put("layout/fragment_mnhome_0", com.pelritec.shiguang.R.layout.fragment_mnhome);
      sKeys.put("layout/fragment_my_0", com.pelritec.shiguang.R.layout.fragment_my);
      sKeys.put("layout/fragment_redpkg_0", com.pelritec.shiguang.R.layout.fragment_redpkg);
      sKeys.put("layout/fragment_register_0", com.pelritec.shiguang.R.layout.fragment_register);
      sKeys.put("layout/fragment_sign_0", com.pelritec.shiguang.R.layout.fragment_sign);
      sKeys.put("layout/fragment_small_video_0", com.pelritec.shiguang.R.layout.fragment_small_video);
      sKeys.put("layout/fragment_team_0", com.pelritec.shiguang.R.layout.fragment_team);
      sKeys.put("layout/fragment_wd_income_0", com.pelritec.shiguang.R.layout.fragment_wd_income);
      // The tag layout/invite_0 maps to R.layout.invite, index 64.
      sKeys.put("layout/invite_0", com.pelritec.shiguang.R.layout.invite);
      sKeys.put("layout/item_ad_income_0", com.pelritec.shiguang.R.layout.item_ad_income);
      sKeys.put("layout/item_address_0", com.pelritec.shiguang.R.layout.item_address);
      sKeys.put("layout/item_develop_0", com.pelritec.shiguang.R.layout.item_develop);
      sKeys.put("layout/item_exchange_0", com.pelritec.shiguang.R.layout.item_exchange);
      sKeys.put("layout/item_exchange_my_0", com.pelritec.shiguang.R.layout.item_exchange_my);
      sKeys.put("layout/item_function_0", com.pelritec.shiguang.R.layout.item_function);
      sKeys.put("layout/item_game_list_0", com.pelritec.shiguang.R.layout.item_game_list);
      sKeys.put("layout/item_invite_list_0", com.pelritec.shiguang.R.layout.item_invite_list);
      sKeys.put("layout/item_invite_rule_0", com.pelritec.shiguang.R.layout.item_invite_rule);
      sKeys.put("layout/item_money_0", com.pelritec.shiguang.R.layout.item_money);
      sKeys.put("layout/item_redpkg_0", com.pelritec.shiguang.R.layout.item_redpkg);
      sKeys.put("layout/item_series_0", com.pelritec.shiguang.R.layout.item_series);
      sKeys.put("layout/item_sign_0", com.pelritec.shiguang.R.layout.item_sign);
      sKeys.put("layout/item_store_0", com.pelritec.shiguang.R.layout.item_store);
      sKeys.put("layout/item_team_0", com.pelritec.shiguang.R.layout.item_team);
      // Final entry. A new layout needs a key here as well as a constant, a LAYOUT_INDEXES put and
      // a switch case, or getLayoutId and getDataBinder will disagree about it.
      sKeys.put("layout/item_wd_income_0", com.pelritec.shiguang.R.layout.item_wd_income);
    }

    /**
     * Private constructor, so this table holder cannot be instantiated from outside.
     */
    private InnerLayoutIdLookup() {}
  }
}
