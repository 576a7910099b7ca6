// Plays the part of the host program that loads the km5 bundle, which cannot be had here.
import candle.kjr.resource.BundleManager;
import candle.km5.resources.Km5Bundle;
import java.util.Collections;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Registers the km5 bundle as the host does at start, then prints the text of each key given. */
public class Km5BundleExample {
  /**
   * Each argument is a key to look up; with no arguments, only the version line is printed.
   */
  public static void main(String[] args) {
    // Called first for its registration, as the host does at start; its result is dropped.
    Km5Bundle.getBundle();
    // The cast holds only while the bundle found for this locale is a Km5Bundle.
    Km5Bundle texts = (Km5Bundle) ResourceBundle.getBundle("candle.km5.resources.Km5Bundle",
        BundleManager.getCurrentLocale());
    System.out.println("Version " + texts.getVersion() + ", "
        + Collections.list(texts.getKeys()).size() + " keys");
    for (String key : args) {
      try {
        System.out.println(key + " = " + texts.getString(key));
      } catch (MissingResourceException e) {
        // Caught for each key separately, so the remaining keys are still printed.
        System.out.println(key + ": no such key");
      }
    }
  }
}
