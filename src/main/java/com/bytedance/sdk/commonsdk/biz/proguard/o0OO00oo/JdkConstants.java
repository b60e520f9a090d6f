package com.bytedance.sdk.commonsdk.biz.proguard.o0OO00oo;

@Deprecated
public final class JdkConstants {

  /**
   * Holder for marker annotations only; throwing here stops any instance being made, even through
   * reflection.
   */
  private JdkConstants() {
    throw new AssertionError("JdkConstants should not be instantiated");
  }

  /**
   * These annotations declare no members, target or retention, so they default to class retention
   * and are not visible through reflection at run time.
   */
  public @interface AWTEventType { /* do nothing */ }

  public @interface AWTEventTypeMask { /* do nothing */ }

  public @interface Alignment { /* do nothing */ }

  public @interface BidiOrientation { /* do nothing */ }

  public @interface BoxOrientation { /* do nothing */ }

  public @interface CalendarType { /* do nothing */ }

  public @interface ComponentOrientation { /* do nothing */ }

  public @interface Orientation { /* do nothing */ }

  public @interface CompositeType { /* do nothing */ }

  public @interface Direction { /* do nothing */ }

  public @interface Gravity { /* do nothing */ }

  public @interface HorizontalAlignment { /* do nothing */ }

  public @interface VerticalAlignment { /* do nothing */ }

  public @interface HorizontalTextPosition { /* do nothing */ }

  public @interface VerticalTextPosition { /* do nothing */ }

  public @interface LayoutStyle { /* do nothing */ }

  public @interface GroupLayoutValue { /* do nothing */ }

}
