package com.fentador.desktop;

import app.game.Version;

/**
 * This class provides the current application version and its release date.
 *
 */
public final class AppVersion
{
  /** The current application version. */
  private static Version version = new Version( "3.0.5302" );

  /** The current application build date. */
  private static String buildDate = "2012-02-22.1638";


  private AppVersion()
  {
  }


  /**
   * Returns the application version in the format <code>a.b.cccc</code>.
   *
   * @return Version The <code>Version</code> object.
   */
  public static Version getVersion()
  {
    return version;
  }


  /**
   * Returns the application release date in the format <code>yyyy-mm-dd.hhmm</code>.
   *
   * @return String The date of the release.
   */
  public static String getBuildDate()
  {
    return buildDate;
  }
}
