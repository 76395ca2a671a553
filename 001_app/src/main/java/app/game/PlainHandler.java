/*
 * A Handler3 subclass that only passes its five constructor arguments to super.
 */
package app.game;

public class PlainHandler extends Handler3 {

  public PlainHandler(ViewHandler view, ModelProvider model, EntryRecord clazz, Clock2 scheduler, Marker2 listener) {
    super(view, model, clazz, scheduler, listener);
  }
}
