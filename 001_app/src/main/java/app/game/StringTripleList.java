/*
 * A raw ArrayList of TutorialStep objects. The array constructor builds one step per row from the
 * row's first three strings.
 */
package app.game;

import java.io.Serializable;
import java.util.ArrayList;

public class StringTripleList extends ArrayList implements Serializable {

	public StringTripleList() {		
	}
	
	
	public StringTripleList(String[][] data) {
		for (int i = 0; i < data.length; i++) {
			// Each row needs at least three elements; otherwise indexing throws
			// ArrayIndexOutOfBoundsException.
			this.add(new TutorialStep(data[i][0], data[i][1], data[i][2]));
		}
	}


}
