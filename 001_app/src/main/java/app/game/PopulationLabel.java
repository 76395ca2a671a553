/*
 * Shows a population icon next to the amount, formatted by DurationFormat.formatMoney.
 * setPopulation stores the number and refreshes the text. The tooltip naming a maximum of 100000
 * is set once at construction, and only when Settings enables tooltips.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * This label displays the population size.
 */
public class PopulationLabel extends JLabel {
  
  /**
   * Loaded once when the class initializes and shared by every label instance.
   */
  private static final Icon populationIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/population_icon.png"));
  
  private int population;
  
  public PopulationLabel() {
    this(0);
  }
  
  public PopulationLabel(int population) {
    setIcon(populationIcon);
    
    // set amount
    setPopulation(population);
    
    // set tool-tip text
    if (Settings.isTooltipEnabled()) {
      setToolTipText(Messages.format("text.PopulationToolTip[i18n]: Displays the population size. The maximum value for the population is {0}.", Integer.valueOf(100000)));
    }
  }
  
  public void setPopulation(int amount) {
    this.population = amount;
    setText(DurationFormat.formatMoney(amount));
  }
}
