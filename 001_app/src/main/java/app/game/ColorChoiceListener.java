package app.game;

import java.awt.Color;

/**
 * Told the colour chosen in a ColorButton's palette and its column and row (-1 when not in it).
 */
public interface ColorChoiceListener {
	void onColorChosen(Color color, int x, int y);
}
