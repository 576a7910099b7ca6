// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.util;

import java.util.ArrayList;
import java.util.List;

/** Keeps the program's shared objects for its whole life. */
public class SingletonManager {
  private static final List<Object> singletons = new ArrayList<>();

  public static void add(Object singleton) {
    singletons.add(singleton);
  }
}
