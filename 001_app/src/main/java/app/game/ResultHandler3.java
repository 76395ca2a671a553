/*
 * Callback that receives a ContextInfo result through one handle method.
 */
package app.game;

public interface ResultHandler3
{
  void handle( ContextInfo value );
}
