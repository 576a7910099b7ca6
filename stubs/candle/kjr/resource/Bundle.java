// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A named resource bundle of the framework, with the loaders attached to it. */
public class Bundle {
  private final String name;
  private final String className;
  private final Locale locale;
  private final List<Object> loaders = new ArrayList<>();

  public Bundle(String name, String className, Locale locale) {
    this.name = name;
    this.className = className;
    this.locale = locale;
  }

  public void addResourceLoader(Object loader) {
    loaders.add(loader);
  }
}
