package candle.km5.resources;

/** Marker type for the km5 component's resource ids, implemented by Km5Bundle. */
public interface Km5Ids {
}
