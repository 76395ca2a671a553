package app.game;

/**
 * Callback that receives one x and y coordinate pair.
 */
public interface CoordinateListener {

	/** Receives a coordinate pair. */
	public void accept(double x, double y);

}
