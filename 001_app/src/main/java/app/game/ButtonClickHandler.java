/*
 * Dialog result handler that, only on OK, puts the library chosen in the LibraryDialog on the
 * OpenLibraryAction session's map file and repaints the map panel so the new library shows.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ButtonClickHandler implements DialogResultListener {
	
	final LibraryDialog request;
	final OpenLibraryAction screen;
	
	ButtonClickHandler(OpenLibraryAction screen, LibraryDialog request) {
		this.screen = screen;
		this.request = request;
	}

	
	public void onResult(Choice choice) {
    	if (choice == Choice.OK) {
    		// get selected library
    		ByteStore library = request.getLibrary();

    		// select the library
        	screen.session.getMapFile().setLibrary(library);
        	
    		// refresh view
    		screen.window.mapPanel.repaint();    		
    	}
	}

}
