/*
 * Marker that holds the Pnuts script engine passed to its constructor.
 */
package app.game;

import pnuts.lang.Pnuts;

public class PnutsScriptHost implements Marker {

  private Pnuts scriptEngine;

  public PnutsScriptHost(Pnuts scriptEngine) {
    this.scriptEngine = scriptEngine;
  }
}
