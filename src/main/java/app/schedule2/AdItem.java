/*
 * Represents an ad slot in a schedule list, with value equality on index and placement. adId is
 * derived from the index through StringUtil.prefixed with the "ad-" prefix. Because it depends
 * only on the index, it is left out of equals and hashCode.
 */
package app.schedule2;

import ads2.AdPlacement;

import strings.StringUtil;

public final class AdItem implements ScheduleItem {
  public final String adId;
  public final int index;
  public final AdPlacement placement;

  public AdItem(int i2, AdPlacement AdPlacement) {
    this.index = i2;
    this.placement = AdPlacement;
    this.adId = StringUtil.prefixed(i2, "ad-");
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AdItem)) {
      return false;
    }
    AdItem that = (AdItem) other;
    if (this.index != that.index) {
      return false;
    }
    return this.placement == that.placement;
  }

  @Override
  public final int hashCode() {
    int hash = Integer.hashCode(this.index) * 31;
    return this.placement.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "Ad(index=" + this.index + ", placement=" + this.placement + ")";
  }
}
