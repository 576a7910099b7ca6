// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.trace;

import java.util.Arrays;
import java.util.List;

/**
 * A traced unit of code. A trace class is on when the system property kjr.trace, a comma-separated
 * list of classOf names such as -Dkjr.trace=Detail,Error, names it; none is on by default.
 */
public class Unit {
  final String name;

  public Unit(String name) {
    this.name = name;
  }

  public Function entry(entryOf kind, String function) {
    return new Function(this, function);
  }

  boolean isTracing(classOf traceClass) {
    List<String> on = Arrays.asList(System.getProperty("kjr.trace", "").split(","));
    return on.contains(traceClass.name());
  }
}
