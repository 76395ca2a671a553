// Stand-in for the SDK of a hardware licence service (ADTS), which no registry serves.
// The service can't be had here, so this stand-in always refuses: no connection, no authorization.
package ADTS;

public class ADTSWrapper {

  /** Status code that the callers read as "no connection to the licensing service". */
  public static final int NOT_CONNECTED = -1;

  public int Connect(long part1, long part2, long part3, long part4, long part5) {
    return NOT_CONNECTED;
  }

  public int CheckAuthorization() {
    return NOT_CONNECTED;
  }

  public void Disconnect() {
    // nothing is connected
  }
}
