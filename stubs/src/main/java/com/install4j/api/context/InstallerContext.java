// Stand-in for the installer runtime's context (install4j), which no registry serves.
// It holds the installer variables for real.
package com.install4j.api.context;

import java.util.HashMap;
import java.util.Map;

public class InstallerContext {

  private final Map<String, Object> variables = new HashMap<>();

  public void setVariable(String name, Object value) {
    variables.put(name, value);
  }

  /** True where the variable is the boolean true or the text "true"; false where it is unset. */
  public boolean getBooleanVariable(String name) {
    Object value = variables.get(name);
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
  }
}
