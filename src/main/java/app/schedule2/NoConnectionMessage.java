/*
 * Represents the no-connection entry in a schedule list. Equality depends only on the icon,
 * because the title and message resources are fixed.
 */
package app.schedule2;

import com.scores.schedule.stats.football.nfl.R;

import icons.IconAsset;

import hashing.HashUtil;

public final class NoConnectionMessage implements ScheduleItem {
  public final IconAsset icon;

  public NoConnectionMessage(IconAsset icon) {
    this.icon = icon;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof NoConnectionMessage) {
        NoConnectionMessage that = (NoConnectionMessage) other;
        if (this.icon.equals(that.icon)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash applies HashUtil.mix with factor 31 to a constant seed and the two string resource
    // ids, then adds the icon hash. Two messages with equal icons therefore hash alike.
    int hash = HashUtil.mix(R.string.schedule_no_connection, HashUtil.mix(R.string.schedule_no_connection_title, 958522070, 31), 31);
    return this.icon.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "Message(key=no-connection, title=2131821300, message=2131821299, icon=" + this.icon + ")";
  }
}
