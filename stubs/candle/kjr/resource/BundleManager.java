// Stand-in for the framework library (candle.kjr), which no registry serves.
package candle.kjr.resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Holds the framework's registered bundles and the locale they are read in. */
public class BundleManager {
  private static final List<Bundle> bundles = new ArrayList<>();

  public static Locale getCurrentLocale() {
    return Locale.getDefault();
  }

  public static void addBundle(Bundle bundle) {
    bundles.add(bundle);
  }
}
