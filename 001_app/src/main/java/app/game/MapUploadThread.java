package app.game;

import java.awt.Image;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

class MapUploadThread extends Thread {
  final UploadProgressDialog dialog;
  final MapArchive asset;
  final boolean newMap;
  final JProgressBar progressBar;

  MapUploadThread(UploadProgressDialog dialog1, MapArchive asset1, boolean newMap1, JProgressBar progressBar1) {
    dialog = dialog1;
    asset = asset1;
    newMap = newMap1;
    progressBar = progressBar1;
  }

  @Override
  public void run() {
    try {
      // start saving the map...
      Universe universe = App.getGame();
      ServerSession universeSession = universe.getUserControl();
      // Repository under asset key 1.
      GameServiceFacade repository = universe.getAsset(1L);

      // prepare values...
      MapDefinition map = asset.getMap();
      String mapName = map.getName();
      byte[] data = asset.getFileBytes();
      Image image2 = ImageFactory.createImage2(asset.getMapImage());
      int width = image2.getWidth(null);
      int height = image2.getHeight(null);
      int nationCount = map.getStructure().getLands().size();

      // get id...
      Profile itemInfo = repository.getItemByName(mapName);
      long id;
      // When newMap is true, a same-named map with equal width and height counts as a conflict and
      // is rejected; otherwise it is stored as new with id 0. When false, the map must already
      // exist and its id is reused.
      if (newMap) {
        // see if already exists...
        if (itemInfo != null && MapInfoFormatter.getWidth(itemInfo) == width && MapInfoFormatter.getHeight(itemInfo) == height) {
          throw new ValidationException(Messages.get("error.AssetAlreadyExists[i18n]: The map already exists; please choose to update the map."));
        }
        itemInfo = null;
        id = 0;
      }
      else {
        if (itemInfo == null) {
          throw new ValidationException(Messages.get("error.AssetNotFound[i18n]: No matching map found; cannot update."));
        }
        // get id
        id = itemInfo.getId();
      }

      // generate meta data...
      Profile mapInfo = new Profile();
      mapInfo.setId(id);
      mapInfo.setName(mapName);

      // --- Prepare profile ---
      mapInfo.setPlayer(universeSession.getUserId());
      // get existing active state...
      boolean active = (itemInfo != null) ? itemInfo.isActive() : true;
      mapInfo.setActive(active);
      mapInfo.setDescription(map.getDescription());

      // thumb
      mapInfo.setThumbnail(new ContentRef(id, asset.getThumbnail()));
      mapInfo.setCaption(null);

      mapInfo.setSubtitle(MapInfoFormatter.format(width, height, nationCount));
      BitFlags type = (itemInfo != null) ? itemInfo.getType() : new BitFlags(); // no info: empty flags
      mapInfo.setType(type);
      mapInfo.setVersion((Version) null);
      mapInfo.setDateTime((Clock) null);
      // Size is set to the payload size in bytes.
      mapInfo.setSize(data.length);

      // --- Prepare config ---
      // prepare data
      ByteChunk mapData = new ByteChunk();
      mapData.setOffset(id);
      mapData.setData(data);

      // save data to repository...
      TaskProgressListener listener = new TaskProgressListener(this);
      if (newMap) {
        repository.uploadNewMap(mapInfo, mapData, listener);
      }
      else {
        repository.updateMap(mapInfo, mapData, listener);
      }

      // done!
      SwingUtilities.invokeLater(new UiTask(this));

      // Copies the server-assigned time and version back into the local map, then saves it.
      itemInfo = repository.getItem(mapInfo.getId());
      map.setDateTime(itemInfo.getDateTime());
      map.setVersion(itemInfo.getVersion());
      // has changed on the server...
      asset.setMap(map);
      // need to save locally...
      asset.save();

      SwingUtilities.invokeLater(new UploadSuccessTask(this));
    } catch (Exception x) {
      // only show error if not canceled...
      if (dialog.cancel) {
        dialog.setVisible(false);
      }
      else {
        // error...
        SwingUtilities.invokeLater(new ErrorDialogTask(this, x));
      }
    }
  }
}
