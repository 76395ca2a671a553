package app.game;

/**
 * Marker2 implementation that only stores the ContentLoader given to its constructor.
 */
public class DataSourceAdapter implements Marker2 {

  private ContentLoader source;

  public DataSourceAdapter(ContentLoader source) {
    this.source = source;
  }

}
