// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.trace;

/** One traced call of a function of a Unit; its lines go to System.err. */
public class Function {
  private final Unit unit;
  private final String prefix;

  Function(Unit unit, String function) {
    this.unit = unit;
    this.prefix = unit.name + " " + function + ": ";
  }

  public void print(String line) {
    System.err.println(prefix + line);
  }

  public void print(Throwable thrown, boolean withStack) {
    if (withStack) {
      System.err.print(prefix);
      thrown.printStackTrace();
    } else {
      System.err.println(prefix + thrown);
    }
  }

  public boolean isTracing(classOf traceClass) {
    return unit.isTracing(traceClass);
  }

  public void exitFunction(Object result) {
  }
}
