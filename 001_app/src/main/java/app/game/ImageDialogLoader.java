/*
 * Loads what a map overview of the frame's current game needs, then opens it. compute builds a
 * GameHost for the realm from the stored command, loads the game state, opens that state's map
 * archive, and returns the definition, image and state as a three-element array. Any exception is
 * returned instead of thrown, and onFinished tells the two outcomes apart by type, showing either
 * the overview frame or an error dialog with the localized exception message.
 */
package app.game;

import java.awt.Component;
import java.awt.Image;
import java.io.File;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.AsyncDialogHost;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

class ImageDialogLoader extends AsyncDialogHost {
  final RealmPanel4 frame;
  final EntryRecord command;
  
  ImageDialogLoader(RealmPanel4 frame, Component parent, EntryRecord command) {
    super(parent);
    this.frame = frame;
    this.command = command;
  }
  
  @Override
  public Object compute() {
    try {
      GameHost host = (GameHost) App.getGame().getRealm(this.frame.state.getRealm().getId()).createHandler(this.command);
      GameState2 state = (GameState2) host.load();
      
      File map = App.getMap(1L).getFile(state.getMap());
      MapArchive archive = new MapArchive(map);    
      MapDefinition definition = archive.getMap();
      Image image = ImageFactory.createImage2(archive.getMapImage());

      // onFinished reads the elements back by index, so this order must match.
      return new Object[] { definition, image, state };
    }
    catch (Exception e) {
      return e;
    }
  }
  
  @Override
  public void onFinished(Object result) {
    if ((result instanceof Object[])) {
      MapDefinition definition = (MapDefinition)((Object[])result)[0];
      Image image = (Image)((Object[])result)[1];
      GameState2 state = (GameState2)((Object[])result)[2];
      MapOverviewFrame overview = new MapOverviewFrame(this.frame, definition, image, state);
      overview.setVisible(true);
    }
    else {
      Exception ex = (Exception)result;
      ErrorDialog.show(this.frame, Messages.get(ex.getMessage()));
    }
  }
}
