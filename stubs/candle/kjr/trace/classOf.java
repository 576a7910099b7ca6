// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.trace;

/** Trace classes, each switched on by naming it in the system property kjr.trace. */
public enum classOf {
  Detail, Error
}
