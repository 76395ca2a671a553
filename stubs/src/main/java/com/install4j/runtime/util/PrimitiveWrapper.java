// Stand-in for the installer runtime's primitive boxing helper (install4j), which no registry serves.
package com.install4j.runtime.util;

public final class PrimitiveWrapper {

  private PrimitiveWrapper() {
  }

  public static Object wrap(boolean value) {
    return Boolean.valueOf(value);
  }
}
