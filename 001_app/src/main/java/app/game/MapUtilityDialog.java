/*
 * Builds a dialog of map utility actions laid out as label and button rows, with tooltips
 * describing border-line and province-area export, file cleaning, translation and scaling. An info
 * pane beside them shows the map's parameters and statistics. Each button hands its work to a
 * separate listener built with this dialog and the inputs it needs, so the dialog only lays out
 * controls. The export and clean listeners receive the map archive, and the translate and scale
 * listeners receive the current map definition.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.text.DecimalFormat;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial") public class MapUtilityDialog extends ChoiceDialog {

  public MapUtilityDialog(Component c, MapArchive mapLibrary, MapDefinition current, String currentPath) {
    // Only a Done button is offered, because each action runs from its own button inside the
    // content.
    super(c, Messages.get("title.MapUtilityFunctions[i18n]: Map Utility Functions"), DialogIcon.PLAIN, DialogButtons.DONE);
    JPanel panel = new JPanel();
    panel.setOpaque(false);
    // Labels sit in column 2, controls in column 4 and the growing info pane in column 6. Rows 2,
    // 4, 6, 8 and 10 hold the five actions with 20px gaps between the groups, and row 12 grows to
    // absorb spare height.
    panel.setLayout(new FormLayout("0px, pref, 2px, pref, 4px, fill:1px:grow, 0px", 
        "0px, pref, 2px, pref, 20px, pref, 20px, pref, 20px, pref, 2px, fill:1px:grow, 10px"));
    setContent(panel);
    
    JLabel borderLinesTitleLabel = new JLabel(Messages.get("label.BorderLines[i18n]: Border Lines"));
    panel.add(borderLinesTitleLabel, CC.xy(2, 2));
    
    JButton borderLinesButton = new JButton(Messages.get("action.ExportAs[i18n]: Export..."));
    borderLinesButton.setToolTipText(Messages.get("text.ExportBorderLinesInfo[i18n]: Export the province border lines as PNG image. Combine the exported province border lines with the original map image as you see fit to increase look and feel of the map."));
    // Besides the current path and archive, the listener also receives the button itself.
    borderLinesButton.addActionListener(new SaveBorderAction(this, currentPath, mapLibrary, borderLinesButton));
    panel.add(borderLinesButton, CC.xy(4, 2));
    
    JLabel provinceAreasLabel = new JLabel(Messages.get("label.ProvinceAreas[i18n]: Province Areas"));
    panel.add(provinceAreasLabel, CC.xy(2, 4));
    
    JButton provinceImageButton = new JButton(Messages.get("action.ExportAs[i18n]: Export..."));
    provinceImageButton.setToolTipText(Messages.get("text.ExportProvinceAreasInfo[i18n]: Export the province areas as PNG image. Combine the exported filled province polygons with the original map image as you see fit to increase look and feel of the map."));
    // Built the same way as the border-lines export: dialog, current path, archive and its own
    // button.
    provinceImageButton.addActionListener(new SaveProvinceImageListener(this, currentPath, mapLibrary, provinceImageButton));
    panel.add(provinceImageButton, CC.xy(4, 4));
    
    JLabel label3 = new JLabel(Messages.get("label.CleanFile[i18n]: Clean File"));
    panel.add(label3, CC.xy(2, 6));
    
    JButton removeUnusedButton = new JButton(Messages.get("action.Clean[i18n]: Clean"));
    removeUnusedButton.setToolTipText(Messages.get("text.CleanInfo[i18n]: Remove unused songs and flags from the map file to save space."));
    // Unlike the export actions, cleaning gets only the dialog and the archive, not the path.
    removeUnusedButton.addActionListener(new RemoveUnusedListener(this, mapLibrary));
    panel.add(removeUnusedButton, CC.xy(4, 6));
    
    JLabel translateLabel = new JLabel(Messages.get("label.Offset[i18n]: Offset"));
    panel.add(translateLabel, CC.xy(2, 8));
    
    JPanel translatePanel = new JPanel();
    translatePanel.setOpaque(false);
    // Two 60px columns hold the x and y fields side by side, with the translate button on the row
    // below.
    translatePanel.setLayout(new FormLayout("0px, 60px, 2px, 60px, 0px", 
        "0px, pref, 2px, pref, 0px"));
    panel.add(translatePanel, CC.xy(4, 8));
    
    // The field displays values with no decimal places and starts at 0, so an untouched offset
    // field reads as zero.
    JFormattedTextField translateXField = new JFormattedTextField(new DecimalFormat("0"));
    translateXField.setText("0");
    translatePanel.add(translateXField, CC.xy(2, 2));
    
    JFormattedTextField translateYField = new JFormattedTextField(new DecimalFormat("0"));
    translateYField.setText("0");
    translatePanel.add(translateYField, CC.xy(4, 2));
    
    JButton translateButton = new JButton(Messages.get("action.Move[i18n]: Translate"));
    translateButton.setToolTipText(Messages.get("text.Translate[i18n]: Translate the provinces and locations using the given x and y offset."));
    // Translation works on the current map definition and receives both offset fields.
    translateButton.addActionListener(new ApplyValuesListener(this, current, translateXField, translateYField));
    // xyw(2, 4, 3) spans columns 2 through 4, so the button is as wide as both fields plus the gap
    // between them.
    translatePanel.add(translateButton, CC.xyw(2, 4, 3));
    
    JLabel label = new JLabel(Messages.get("label.ScaleMap[i18n]: Scale Map"));
    panel.add(label, CC.xy(2, 10));
    
    JPanel scalePanel = new JPanel();
    scalePanel.setOpaque(false);
    // A single growing column stacks the scale field above its button.
    scalePanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", 
        "0px, pref, 2px, pref, 0px"));
    panel.add(scalePanel, CC.xy(4, 10));
    
    // The field shows seven decimal places and starts at 1.0.
    JFormattedTextField scaleField = new JFormattedTextField(new DecimalFormat("0.0000000"));
    scaleField.setText("1.0");
    scalePanel.add(scaleField, CC.xy(2, 2));
    
    JButton scaleButton = new JButton(Messages.get("action.Scale[i18n]: Scale"));
    scaleButton.setToolTipText(Messages.get("text.Scale[i18n]: Scales the provinces and locations using the given factor."));
    scaleButton.addActionListener(new ValueFieldAction(this, current, scaleField));
    scalePanel.add(scaleButton, CC.xy(2, 4));
    
    JPanel infoPanelContainer = new RoundedPanel4();
    infoPanelContainer.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
    // xywh(6, 2, 1, 11) places the pane in column 6 across rows 2 through 12, so it stands beside
    // all five action rows and takes the growing row's height.
    panel.add(infoPanelContainer, CC.xywh(6, 2, 1, 11));
    
    SimpleHtmlPane infoTextPane = new SimpleHtmlPane();
    // The text is built once when the dialog is created, from getters evaluated at that moment.
    // The date is formatted as yyyy-MM-dd HH:mm:ss and the condition as hex after a 0x prefix. The
    // empire total counts the archive library's keys, while province and scenario counts come from
    // the current map.
    infoTextPane.appendHtml("<font size=\"12\" face=\"SansSerif\">" +
        "<u>Map Parameters</u>:" + "<br>" +
        "Map Version: " + current.getVersion() + "<br>" +
        "Date/Time: " + current.getDateTime().format("yyyy-MM-dd HH:mm:ss") + "<br>" +
        "Condition: 0x" + current.getCondition().toHex() + "<br>" +
        "Author: " + current.getAuthor() + "<br>" +
        "<br>" +
        "<u>Map Statistics</u>:" + "<br>" +
        "Empires (Total): " + mapLibrary.getLibrary().listKeys().size() + "<br>" +
        "Provinces: " + current.getStructure().getLands().size() + "<br>" +
        "Scenarios: " + current.getScenarioList().size() + "<br>" +
        "</font>");
    // Transparent and read-only, so the rounded container shows through and the text cannot be
    // edited.
    infoTextPane.setOpaque(false);
    infoTextPane.setEditable(false);
    infoPanelContainer.add(infoTextPane, CC.xy(2, 2));
  }
}
