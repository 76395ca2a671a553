package app.game;

/**
 * Chart data: series of values, each with a label and a colour, plus a title and a footer.
 */
public interface RenderContext {

  public String getFooter();
  
  public int getSeriesCount();
  
  public String getSeriesLabel(int series);
  
  public int getColor(int series);
  
  public int getSeriesLength(int series);
  
  public double getValue(int series, int index);
  
  public String getTitle();
}
