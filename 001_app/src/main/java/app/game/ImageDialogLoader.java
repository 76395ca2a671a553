package app.game;

import java.awt.Component;
import java.awt.Image;
import java.io.File;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.SwingTask;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

class ImageDialogLoader extends SwingTask {
  final ClientFrame frame;
  final EntryRecord command;
  
  ImageDialogLoader(ClientFrame frame, Component parent, EntryRecord command) {
    super(parent);
    this.frame = frame;
    this.command = command;
  }
  
  @Override
  public Object work() {
    try {
      GameHost host = App.getHostRegistry().getHost(this.frame.state.getSession().getHostId());
      GameState2 state = (GameState2)((CommandResult)host.execute(this.command)).getValue();
      
      File map = App.getMapStore(1L).getFile(state.getMap());
      MapArchive archive = new MapArchive(map);    
      MapDefinition definition = archive.getMap();
      Image image = ImageFactory.createImage(archive.getMapImage());

      return new Object[] { definition, image, state };
    }
    catch (Exception e) {
      return e;
    }
  }
  
  @Override
  public void done(Object result) {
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
