package com.fentador.desktop;

import java.security.PrivilegedAction;

/**
 * Ends the program when the applet is stopped.
 */
class ExitAction implements PrivilegedAction<Object>
{
  ExitAction(Main applet)
  {
  }

  public Object run()
  {
    System.exit( 0 );
    return null;
  }
}
