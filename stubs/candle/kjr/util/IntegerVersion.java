// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.util;

/** A version held as one int, such as 5514 for "5.514". */
public class IntegerVersion implements Versioned {
  private final int version;

  public IntegerVersion(int version) {
    this.version = version;
  }

  public Object getVersion() {
    return Integer.valueOf(version);
  }

  /**
   * Negative when this version is lower than the target, zero when equal, positive when higher.
   * The target is a Number or another Versioned, whose version is then compared.
   */
  public int compareVersion(Object targetVersion) {
    Object target = targetVersion instanceof Versioned
        ? ((Versioned) targetVersion).getVersion() : targetVersion;
    return Integer.compare(version, ((Number) target).intValue());
  }
}
