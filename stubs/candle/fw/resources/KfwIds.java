// Stand-in for the framework library (candle.fw), which no registry serves.
package candle.fw.resources;

/** Marker type for the framework's resource ids. */
public interface KfwIds {
}
