/*
 * Log handler that formats each record at or above its own level and writes it to an
 * HttpLogStream. A write failure is printed to standard output and not rethrown. flush and close
 * do nothing.
 */
package app.game;

import java.io.IOException;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class WriterLogHandler extends Handler {
  private HttpLogStream writer;
  public WriterLogHandler(final HttpLogStream writer) {
    super();
    this.writer = writer;
  }
  @Override
  public void publish(final LogRecord record) {
    if (record.getLevel().intValue() >= getLevel().intValue())
    {
      try {
        // Handler sets no formatter by default, so setFormatter must be called before records
        // arrive.
        final String message = getFormatter().format(record);
        writer.write(message);
      }
      catch ( final IOException e) {
        System.out.println("Error logging: " +e );
      }
    }
  }
  @Override
  public void flush() {
  }
  @Override
  public void close() {
  }
}
