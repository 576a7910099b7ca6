/*
 * Checks the km5 bundle both as a java.util.ResourceBundle found by name and as a Km5Bundle built
 * directly. Lookups and key listing go through the texts field, while the rows from _oM2, _oM4,
 * _oM5 and _oM6 supply the expected keys from their first cells. Registration is checked by
 * capturing System.err around two getBundle calls. The last test repeats first use on four threads
 * at once, each round under a new class loader so that no loaded class or cached bundle carries
 * over.
 */
package candle.km5.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import candle.kjr.resource.Bundle;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;

public class Km5BundleTest {
  /**
   * Found by class name, using the default locale and this class's loader; every test except the
   * thread test reads through it.
   */
  private final ResourceBundle texts = ResourceBundle.getBundle("candle.km5.resources.Km5Bundle");

  @Test
  public void looksUpATextOfEachTableAsWritten() {
    // The $ markers come back exactly as written, not filled in.
    assertEquals("$ProcessHeaderText$ == '' ? \"UNIX Processes\" : $ProcessHeaderText$ ",
        texts.getString("KM5_006_1025"));
    assertEquals("Operator Reply Count", texts.getString("KM5_KM5_420_DC3D_1003"));
    assertEquals(" ", texts.getString("KM520222801428461903"));
    assertEquals("Address Space Bottlenecks Summary", texts.getString("KM5_ASGNWAIT_V55014_NAME"));
  }

  @Test
  public void missingAndNullKeysFail() {
    assertThrows(MissingResourceException.class, () -> texts.getString("KM5_NO_SUCH_KEY"));
    // Called directly because getString(null) would throw inside ResourceBundle before it ever
    // reached the bundle.
    assertThrows(NullPointerException.class, () -> new Km5Bundle().handleGetObject(null));
  }

  @Test
  public void listsEveryKeyOfEveryTable() {
    Km5Bundle tables = new Km5Bundle();
    Set<Object> expected = new HashSet<>();
    for (Object[][] table : new Object[][][] {tables._oM2(), tables._oM4(), tables._oM5(), tables._oM6()}) {
      for (Object[] row : table) {
        expected.add(row[0]);
      }
    }
    // The sets drop keys repeated across tables, so 4499 counts distinct keys, and the equality
    // check fails if any extra key is listed.
    Set<Object> listed = new HashSet<>(Collections.list(texts.getKeys()));
    assertEquals(4499, listed.size());
    assertEquals(expected, listed);
  }

  @Test
  public void getBundleRegistersOneBundleAndTracesTheVersionOnce() {
    PrintStream err = System.err;
    ByteArrayOutputStream trace = new ByteArrayOutputStream();
    // Autoflush puts every trace line in the buffer before it is read, and the finally block
    // restores err even when getBundle throws.
    System.setErr(new PrintStream(trace, true));
    Bundle first;
    Bundle second;
    try {
      first = Km5Bundle.getBundle();
      second = Km5Bundle.getBundle();
    } finally {
      System.setErr(err);
    }
    assertSame(first, second);
    // With limit -1, split keeps trailing pieces, so one occurrence gives two pieces; the dot is
    // escaped because split takes a regex.
    assertEquals(2, trace.toString().split("Version:  5\\.514", -1).length);
  }

  @Test
  public void versionIs5514() {
    Km5Bundle bundle = (Km5Bundle) texts;
    assertEquals(5514, bundle.getVersion());
    assertTrue(bundle.compareVersion(5513) > 0);
    assertEquals(0, bundle.compareVersion(5514));
    assertTrue(bundle.compareVersion(5515) < 0);
  }

  @Test
  public void threadsAtFirstUseShareOneBundleAndFindEveryText() throws Exception {
    ExecutorService pool = Executors.newFixedThreadPool(4);
    try {
      for (int round = 0; round < 10; round++) {
        ClassLoader fresh = freshClasses();
        ResourceBundle shared = ResourceBundle.getBundle("candle.km5.resources.Km5Bundle", Locale.ROOT, fresh);
        // The four parties match the four pool threads, so all tasks start together; a smaller
        // pool would leave the barrier waiting forever.
        CyclicBarrier start = new CyclicBarrier(4);
        List<Future<List<Object>>> seen = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
          seen.add(pool.submit(() -> {
            start.await();
            List<Object> got = new ArrayList<>();
            for (String key : new String[] {"KM5_006_1000", "KM5_KM5_420_DC3D_1003", "KM520222801428461000",
                "KM5_ASGNWAIT_V55014_NAME"}) {
              got.add(shared.getString(key));
            }
            // Reached by reflection because Km5Bundle in this file names the test loader's class,
            // not this round's class.
            got.add(fresh.loadClass("candle.km5.resources.Km5Bundle").getMethod("getBundle").invoke(null));
            return got;
          }));
        }
        List<Object> first = seen.get(0).get();
        assertEquals("Expert Advice", first.get(0));
        for (Future<List<Object>> other : seen) {
          assertEquals(first.subList(0, 4), other.get().subList(0, 4));
          // The texts are compared by value and the bundles by identity.
          assertSame(first.get(4), other.get().get(4));
        }
      }
    } finally {
      pool.shutdown();
    }
  }

  /** Loads the bundle and the framework anew, so that each round starts with nothing loaded. */
  private static ClassLoader freshClasses() {
    URL classes = Km5Bundle.class.getProtectionDomain().getCodeSource().getLocation();
    return new URLClassLoader(new URL[] {classes}, Km5BundleTest.class.getClassLoader()) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("candle.")) {
          return super.loadClass(name, resolve);
        }
        // candle classes are defined only from the given URL, never by the parent, so each loader
        // gets its own statics; findLoadedClass stops a second definition of the same name.
        synchronized (getClassLoadingLock(name)) {
          Class<?> found = findLoadedClass(name);
          return found != null ? found : findClass(name);
        }
      }
    };
  }
}
