// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.util;

/** A resource loader that a Bundle is given; nothing here asks more of it. */
public class ImageLoader {
}
