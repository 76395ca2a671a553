/*
 * Fixed score bands, each with a code, an ARGB color and a half-open range from minimum to
 * maximum. forRating maps a Score to its band. Each band from L1 on starts at the previous band's
 * maximum, so the ranges touch without gaps from 0 upward.
 */
package app.game;

public final class ScoreLevel {

	// constants
	
	public static ScoreLevel LEVEL_00 = new ScoreLevel("00", 0xFF404040,   0,    800); // special case      
	/**
	 * Shares its color and range with LEVEL_00, which forRating returns only for a null score or a
	 * level below 7, never from the range checks.
	 */
	public static ScoreLevel LEVEL_0 = new ScoreLevel("L0", 0xFF404040,   0,    800); // special case
	/**
	 * Each bound is read from the field above it, so declaration order matters. Moving a line
	 * above the field it reads would throw a NullPointerException during class initialization.
	 */
	public static ScoreLevel LEVEL_1 = new ScoreLevel("L1", 0xFF00C000, LEVEL_0.maximum, 1100); // maximum exclusive
	public static ScoreLevel LEVEL_2 = new ScoreLevel("L2", 0xFF00AEEF, LEVEL_1.maximum, 1400);
	public static ScoreLevel LEVEL_3 = new ScoreLevel("L3", 0xFF0000D0, LEVEL_2.maximum, 1700);
	public static ScoreLevel LEVEL_4 = new ScoreLevel("L4", 0xFFC0B000, LEVEL_3.maximum, 2100);
	public static ScoreLevel LEVEL_5 = new ScoreLevel("L5", 0xFFD06000, LEVEL_4.maximum, 2500);
	public static ScoreLevel LEVEL_6 = new ScoreLevel("L6", 0xFFC00000, LEVEL_5.maximum, 3000);
	public static ScoreLevel LEVEL_7 = new ScoreLevel("L7", 0xFFEC008C, LEVEL_6.maximum, Float.MAX_VALUE);

	private static ScoreLevel[] LEVELS = {LEVEL_00, LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7}; 
	
	// attributes

	private final String code;
	private final int color;
	private final double minimum; // inclusive 
	private final double maximum; // exclusive  
	  
  private ScoreLevel(String code1, int color1, double minimum1, double maximum1) {
  	code = code1;
  	color = color1;
  	minimum = minimum1;
  	maximum = maximum1;
  }
  
	// score calculation methods
  
  public static ScoreLevel forRating(Score score) {
  	if (score != null && score.getLevel() >= 7) {
  		double rating = score.getScore();
  		// Example: a rating of 1400 fails L2 because its maximum is exclusive, and lands in L3.
  		// Negative ratings and NaN match no band and return null.
  		if (rating >= LEVEL_0.minimum && rating < LEVEL_0.maximum) {
  			return LEVEL_0;
  		} else if (rating >= LEVEL_1.minimum && rating < LEVEL_1.maximum) {
  			return LEVEL_1;
  		} else if (rating >= LEVEL_2.minimum && rating < LEVEL_2.maximum) {
  			return LEVEL_2;
  		} else if (rating >= LEVEL_3.minimum && rating < LEVEL_3.maximum) {
  			return LEVEL_3;
  		} else if (rating >= LEVEL_4.minimum && rating < LEVEL_4.maximum) {
  			return LEVEL_4;
  		} else if (rating >= LEVEL_5.minimum && rating < LEVEL_5.maximum) {
  			return LEVEL_5;
  		} else if (rating >= LEVEL_6.minimum && rating < LEVEL_6.maximum) {
  			return LEVEL_6;
  		} else if (rating >= LEVEL_7.minimum && rating < LEVEL_7.maximum) {
  			return LEVEL_7;
  		} else {
  			// rating outside all levels
  			return null;
  		}
  	} else {
  		return LEVEL_00;
  	}
  }
  
	// get methods
  
  public int getColor() {
  	return color;
  }
  
}
