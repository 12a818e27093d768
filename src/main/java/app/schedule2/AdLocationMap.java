/*
 * Builds a lookup table from each ScheduleAdsConfig.AdLocations ordinal to a fixed case number
 * from 1 to 9, so a switch can branch through the table instead of on raw ordinals. Each entry is
 * written in its own try block, so a constant that is missing at run time raises a
 * NoSuchFieldError that is ignored.
 */
package app.schedule2;

import com.selterex.domain.model.ads.ScheduleAdsConfig;

public abstract class AdLocationMap {
  public static final int[] $SwitchMap$com$selterex$domain$model$ads$ScheduleAdsConfig$AdLocations;

  static {
    // The array is sized from values(), so every ordinal has a slot. Any location that gets no
    // entry keeps 0.
    int[] is = new int[ScheduleAdsConfig.AdLocations.values().length];
    try {
      is[ScheduleAdsConfig.AdLocations.Top.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[ScheduleAdsConfig.AdLocations.TopWithLargeBannerAtBottomOfList.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[ScheduleAdsConfig.AdLocations.TopWithBannerAtBottomOfList.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[ScheduleAdsConfig.AdLocations.TopWithRectangleAtBottomOfList.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[ScheduleAdsConfig.AdLocations.Bottom.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[ScheduleAdsConfig.AdLocations.InlineWithBannerAtBottomOfList.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[ScheduleAdsConfig.AdLocations.Unknown.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      is[ScheduleAdsConfig.AdLocations.InlineWithLargeBannerAtBottomOfList.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      is[ScheduleAdsConfig.AdLocations.InlineWithRectangleAtBottomOfList.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$selterex$domain$model$ads$ScheduleAdsConfig$AdLocations = is;
  }
}
