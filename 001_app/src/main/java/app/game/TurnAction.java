/*
 * Specialises Handler3 so that getHandler returns the handler already cast to ExtendedHandler; the
 * constructor passes every argument through unchanged.
 */
package app.game;

public class TurnAction extends Handler3 {
	public TurnAction(ExtendedHandler handler, ModelProvider model, EntryRecord setup, Clock2 currentTime, Marker2 marker) {
		super(handler, model, setup, currentTime, marker);
	}
	
	@Override
	protected ExtendedHandler getHandler() {
		return (ExtendedHandler)super.getHandler();
	}		
}
