/*
 * Callback that receives the requesting player, whether the espionage attempt succeeded, and its
 * type.
 */
package app.game;

public interface ResultHandler4 {
  void onResult( Player requestingEmpire, boolean success, EspionageType how );
}
