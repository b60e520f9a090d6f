/*
 * Gives typed access to thirteen views of the activity_team layout, among them a TabLayout, a
 * ViewPager2, six TextViews and two ImageViews. The inflateView overloads inflate
 * R.layout.activity_team, and bindView wraps a root that already exists. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding and cast the result to this type.
 */
package com.pelritec.shiguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelritec.shiguang.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTeamBinding extends ViewDataBinding {

  @NonNull
  public final ImageView activityTeamBack;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View groupView;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView numberTitleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView todayCoinText;

  @NonNull
  public final TextView todayNumberText;

  @NonNull
  public final View activityTeamTop;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView wdTitleText;

  @NonNull
  public final ImageView activityTeamWithdraw;

  /**
   * The thirteen views arrive in a fixed order: back button, background, group, number, number
   * title, tabs, title, today coin, today number, top, pager, withdraw title, withdraw button.
   * Several share a type (six TextViews, three plain Views), so a subclass that swaps two of them
   * still compiles but fills the wrong field. backButton, topView and withdrawButton are stored as
   * activityTeamBack, activityTeamTop and activityTeamWithdraw.
   */
  public ActivityTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View backgroundView, View groupView, TextView numberText,
      TextView numberTitleText, TabLayout tabLayout, TextView titleText, TextView todayCoinText,
      TextView todayNumberText, View topView, ViewPager2 viewPager, TextView wdTitleText,
      ImageView withdrawButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTeamBack = backButton;
    this.backgroundView = backgroundView;
    this.groupView = groupView;
    this.numberText = numberText;
    this.numberTitleText = numberTitleText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.todayCoinText = todayCoinText;
    this.todayNumberText = todayNumberText;
    this.activityTeamTop = topView;
    this.viewPager = viewPager;
    this.wdTitleText = wdTitleText;
    this.activityTeamWithdraw = withdrawButton;
  }

  @NonNull
  public static ActivityTeamBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller name a parent for layout params and choose whether the tree is added to it
    // at once.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The tree is inflated without a parent, so the caller attaches it.
    return (ActivityTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_team, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTeamBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_team, root, attachToRoot, _bindingComponent);
  }

  public static ActivityTeamBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivityTeamBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_team);
  }
}
