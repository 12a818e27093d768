/*
 * An ItemLimit that carries a take count, with equality and hashCode based only on that count.
 * toString builds its text from the count with a "Top(take=" prefix and a ")" suffix.
 */
package app.schedule2;

import strings.StringBuilderUtil;

public final class TopLimit implements ItemLimit {
  public final int take;

  public TopLimit(int i2) {
    this.take = i2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TopLimit)) {
      return false;
    }
    TopLimit other = (TopLimit) obj;
    return this.take == other.take;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.take);
  }

  @Override
  public final String toString() {
    return StringBuilderUtil.concat(this.take, "Top(take=", ")");
  }
}
