/*
 * Builds a dark diplomacy view. The left side is a rounded panel with an empire dropdown above a
 * scrolling relations table. The right side holds a diplomacy-mode map chart, the map name and an
 * explanatory text. The game loop given to setDirector feeds both the chart and the table.
 * setShown must come after setDirector because it reads the turn's entity list and current player
 * from it. setShown ends in select, which points the chart at the chosen empire's position in the
 * entity list and the table at that empire's relations.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class Selectable extends JPanel {

  /**
   * Painted over the whole panel in paintComponent, behind every child.
   */
  private final Color BACKGROUND = new Color(0x202020);
  
  /**
   * Must be set before setShown or select, because both dereference it.
   */
  private GameLoop director;
  private JComboBox entityDropdown;
  private RelationsPanel diplomacyTable;
  private MapPanel chartPanel;
  private JLabel mapNameLabel;
  
  public Selectable() {
    setOpaque(true);
    // The growing left column holds the relations side, and the preferred-width right column holds
    // the chart side; all margins are 5px.
    setLayout(new FormLayout("5px, fill:1px:grow, 5px, pref, 5px", "5px, fill:1px:grow, 5px"));
    
    Color foregroundColor = new Color(0xd0d0d0);
    Color selectionColor = new Color(0x383838);
    
    JPanel container1 = new RoundedPanel5(this, selectionColor);
    container1.setOpaque(false);
    container1.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "5px, pref, 8px, fill:1px:grow, 5px"));
    add(container1, CC.xy(2, 2));
    
    JPanel headlineContainer = new JPanel();
    headlineContainer.setOpaque(false);
    headlineContainer.setLayout(new FormLayout("0px, pref, 5px, pref, fill:1px:grow", "0px, pref, 0px"));
    container1.add(headlineContainer, CC.xy(2, 2));
    
    JLabel label5 = new JLabel(Messages.get("label.Entity[i18n]: Empire") + ":");
    label5.setForeground(foregroundColor);
    headlineContainer.add(label5, CC.xy(2, 2));
    
    entityDropdown = new JComboBox();
    entityDropdown.setFocusable(false);
    // The item listener is given this panel, so selection changes are handled against it.
    entityDropdown.addItemListener(new SelectionListener3(this));
    headlineContainer.add(entityDropdown, CC.xy(4, 2));
    
    diplomacyTable = new RelationsPanel();
    diplomacyTable.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    Color scrollbarColor = new Color(0x30ffffff, true);
    // The scroll pane receives this panel and a translucent white scrollbar colour. Horizontal
    // scrolling is disabled, so the table has to fit the available width.
    JScrollPane tableScrollPane = new TriangleScrollPane2(this, diplomacyTable, scrollbarColor);
    tableScrollPane.setOpaque(true);
    tableScrollPane.setBackground(new Color(0xff282828));
    tableScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    tableScrollPane.setBorder(new RoundedBorder(new Color(0x60ffffff, true), 3, false));
    container1.add(tableScrollPane, CC.xy(2, 4));
    
    JPanel container2 = new JPanel();
    container2.setOpaque(false);
    // From top to bottom: the framed chart, the map name, a 20px gap, then the info box, which
    // takes the remaining height.
    container2.setLayout(new FormLayout("0px, fill:pref, 0px", "0px, pref, 0px, pref, 20px, fill:1px:grow, 0px"));
    add(container2, CC.xy(4, 2));
    
    chartPanel = new MapPanel();
    chartPanel.setMode(ChartMode.DIPLOMACY);
    chartPanel.setBorder(null);
    
    JPanel container3 = new JPanel();
    container3.setOpaque(false);
    container3.setBorder(new RoundedBorder(new Color(0x70ffffff, true), 3, false));
    // A 4px inset keeps the chart inside the rounded border drawn on this container.
    container3.setLayout(new FormLayout("4px, fill:pref, 4px", "4px, fill:pref, 4px"));
    container3.add(chartPanel, CC.xy(2, 2));
    container2.add(container3, CC.xy(2, 2));
    
    mapNameLabel = new JLabel();
    mapNameLabel.setForeground(foregroundColor);
    mapNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
    container2.add(mapNameLabel, CC.xy(2, 4));
    
    JPanel container4 = new RoundedPanel4(new Color(0x10ffffff, true), 4, true);
    container4.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
    container2.add(container4, CC.xy(2, 6));
    
    SimpleHtmlPane diplomacyInfoTextPane = new SimpleHtmlPane();
    diplomacyInfoTextPane.setLinkColor(new Color(0x00aeef));
    diplomacyInfoTextPane.setOpaque(false);
    diplomacyInfoTextPane.setEditable(false);
    // The localized text is wrapped in a grey SansSerif font tag so it matches the dark theme.
    diplomacyInfoTextPane.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#b0b0b0\">" + Messages.get("text.DiplomacyInfo[i18n]: <font size=\"14\"><b>Diplomacy</b></font><br>Each diplomatic relation has a duration assigned to it. The duration increases for all relations except Cease-Fires. If it reaches 0 the Cease-Fire converts to a Neutral relationship.<br><br><u>Note</u>: There is nothing wrong in breaking diplomatic relations. Nevertheless, please use wisely!<br>") + "</font>");
    container4.add(diplomacyInfoTextPane, CC.xy(2, 2));
  }

  public void setDirector(GameLoop director) {
    this.director = director;
    // Both children receive the same director, so the chart and the table read one game state.
    this.chartPanel.setDirector(director);
    this.diplomacyTable.setDirector(director);
  }

  public void setMap(MapDefinition map) {
    this.chartPanel.setMap(map);
    // The chart is updated before the label, so a null map throws only after the chart has already
    // received it.
    mapNameLabel.setText(map.getName());
  }

  public void setMapPreview(Image image) {
    this.chartPanel.setImage(image);
  }

  public void setMapImageSize(Dimension chartSize) {
    chartPanel.setImageSize(chartSize);
  }

  public void setFlagResource(ImageCache imageResource) {
    diplomacyTable.setFlagResource(imageResource);
  }

  public void setProfiles(EntryList diplomacySelection) {
    this.diplomacyTable.setProfiles(diplomacySelection);
  }

  public void setShown(boolean isAdmin) {
    // Clearing first means a non-admin ends with an empty dropdown, so select runs with no
    // selected empire (null).
    entityDropdown.removeAllItems();
    if (isAdmin) {
      SlotList entityList = director.getTurn().getEntityList();
      for (int i = 0; i < entityList.size(); i++) {
        Player entity = (Player)entityList.get(i);
        // Only living entities are offered. As a result, dropdown positions need not match
        // entity-list positions, which is why select looks the index up in the full list.
        if (entity.isAlive())
          entityDropdown.addItem(entity);
      }
      // If the player is not among the added entries, the non-editable JComboBox keeps its
      // selection, which is the first entry added.
      entityDropdown.setSelectedItem(director.getPlayer());
    }
    select();
  }
  
  /**
   * Reads the dropdown selection, converts it to its index in the turn's full entity list for the
   * chart, and refreshes the relations table. It then invalidates and repaints the parent so the
   * changed content is laid out again.
   */
  final void select() {
    GameState2 gameState = director.getTurn();
    Player selectedEntity = null;
    // With an empty dropdown the entity stays null, and that null is passed to both indexOf and
    // showRelations.
    if (entityDropdown.getItemCount() > 0)
      selectedEntity = (Player)entityDropdown.getSelectedItem();
    chartPanel.setEntity(gameState.getEntityList().indexOf(selectedEntity));
    diplomacyTable.showRelations(selectedEntity);
    Container parent = getParent();
    // The parent is null until this panel has been added to a container.
    if (parent != null) {
      parent.invalidate();
      parent.repaint();
    }
  }
  
  /**
   * Fills the whole area with BACKGROUND without calling super.paintComponent, so this fill
   * replaces the default background painting.
   */
  @Override public void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(BACKGROUND);
    g.fillRect(0, 0, getWidth(), getHeight());
  }
}
