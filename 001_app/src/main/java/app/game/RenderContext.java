package app.game;

/**
 * Named, indexed entries with a count. getRatio takes an id and size rather than an index.
 */
public interface RenderContext {

  public String getName();
  
  public int getCount();
  
  public String getNameAt(int index);
  
  public int getIdAt(int index);
  
  public int getSizeAt(int index);
  
  public double getRatio(int id, int size);
  
  public String getTitle();
}
