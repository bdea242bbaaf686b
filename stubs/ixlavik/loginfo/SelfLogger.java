// Stand-in for the maker's logger library: writes through java.util.logging.
package ixlavik.loginfo;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SelfLogger {

  private static final Logger logger = Logger.getLogger(SelfLogger.class.getName());

  public static void info(String source, String message) {
    logger.info(source + ": " + message);
  }

  // A Throwable among the details becomes the record's exception.
  public static void errorInfo(String sourceClass, String sourceMethod, String code, String log,
      Object[] details) {
    Throwable thrown = null;
    for (Object detail : details) {
      thrown = detail instanceof Throwable ? (Throwable) detail : thrown;
    }
    logger.logp(Level.SEVERE, sourceClass, sourceMethod, log + " " + Arrays.toString(details), thrown);
  }

}
