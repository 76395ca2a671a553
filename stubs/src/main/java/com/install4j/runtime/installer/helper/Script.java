// Stand-in for the installer runtime's script base class (install4j), which no registry serves.
package com.install4j.runtime.installer.helper;

import java.io.Serializable;

public abstract class Script implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Called by the installer runtime with the context at index 0 and the action or screen at index 1. */
  protected abstract Object evaluate(Object[] internalScriptParameters) throws Exception;
}
