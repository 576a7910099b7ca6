// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.util;

/** Something that carries a version and compares it with another. */
public interface Versioned {
  Object getVersion();

  int compareVersion(Object targetVersion);
}
