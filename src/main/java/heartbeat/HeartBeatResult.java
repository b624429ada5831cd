/*
 * Immutable value that pairs a user agent with its used dates and compares equal to any
 * HeartBeatInfo whose getters return equal values.
 */
package heartbeat;

import java.util.List;

/** A user agent together with the dates it was used. */
public final class HeartBeatResult extends HeartBeatInfo {

  public final String userAgent;
  public final List<String> usedDates;

  @Override
  public final String toString() {
    return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
  }

  public HeartBeatResult(String userAgent, List<String> usedDates) {
    // Only userAgent is rejected when null.
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
  public final List<String> getUsedDates() {
    return this.usedDates;
  }

  @Override
  public final String getUserAgent() {
    return this.userAgent;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof HeartBeatInfo) {
      HeartBeatInfo heartBeat = (HeartBeatInfo) object;
      // Equality works across HeartBeatInfo implementations, so hashCode must be built from the
      // same two fields.
      return this.userAgent.equals(heartBeat.getUserAgent())
          && this.usedDates.equals(heartBeat.getUsedDates());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int hash = this.userAgent.hashCode();
    // For example, a userAgent hash of 0 gives (0 ^ 1000003) * 1000003 ^ datesHash.
    return (hash ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
  }
}
