/*
 * Immutable event value carrying a single hide flag, posted as a plain object. Two instances are
 * equal, and hash alike, exactly when their flags match.
 */
package app.util;

public final class HideBottomNavEvent {
  private final boolean hide;

  public HideBottomNavEvent(boolean hide) {
    this.hide = hide;
  }

  public final boolean getHide() {
    return this.hide;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HideBottomNavEvent)) {
      return false;
    }
    return this.hide == ((HideBottomNavEvent) obj).hide;
  }

  public int hashCode() {
    return Boolean.hashCode(this.hide);
  }

  public String toString() {
    return "HideBottomNavEvent(hide=" + this.hide + ")";
  }
}
