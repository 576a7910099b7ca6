// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.trace;

/** Kinds of traced function entry. */
public enum entryOf {
  Public
}
