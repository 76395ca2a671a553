package app.game;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
* The resolution panel of the game menu.
*/
public class ResolutionPanel extends JPanel {

   // listeners
	transient List listeners = new ArrayList();
   
   private Dimension[] resolutions;
	
	// gui fields
	JComboBox resolutionDropdown;
   JButton resolutionButton;
	
   /**
    * Creates a resolution panel.
    */
	public ResolutionPanel() {
      // Uses the resolutions FullScreenUtil reports for an empty Dimension, with no apply button.
      this(FullScreenUtil.getResolutions(new Dimension()), false);
   }
   
   /**
    * Creates a resolution panel.
    * @param resolutions  the available resolutions.
    */
   public ResolutionPanel(Dimension[] resolutions) {
      this(resolutions, false);
   }
   
   /**
    * Creates a resolution panel.
    * @param resolutions  the available resolutions.
    * @param applyButton  indicates if a apply button should be given.
    */
   public ResolutionPanel(Dimension[] resolutions, boolean applyButton) {
      this.resolutions = resolutions;
      
      // panel
      this.setOpaque(false);
      this.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
      
      String concat = Messages.getString("label.FullScreen[i18n]: Full Screen") + " - ";
      
      // create items for combo box
      String[] items = new String[resolutions.length + 3];
      // Index 0 is a blank entry meaning no choice has been made.
      items[0] = "";
      items[1] = Messages.getString("label.Windowed[i18n]: Windowed"); // Windowed
      items[2] = concat + Messages.getString("label.Unchanged[i18n]: Unchanged"); // Unchanged
      for (int i=0; i<resolutions.length; i++) {
      	Dimension d = resolutions[i];
      	items[i+3] = concat + d.width + "x" + d.height;
      }
      
      // create fields
      resolutionDropdown = new JComboBox(items);
      resolutionDropdown.addItemListener(new ResolutionListener(this));
      this.add(resolutionDropdown);
      
      // apply button?
      if (applyButton) {
         resolutionButton = new JButton(Messages.getString("action.Keep[i18n]: Keep")); // Keep
         resolutionButton.setToolTipText(Messages.getString("text.KeepInfo[i18n]: Also keep the selected screen resolution the next time your run the application."));
         resolutionButton.addActionListener(new ResolutionApplyListener(this));
         this.add(resolutionButton);

         // disable by default
         resolutionButton.setEnabled(false);
      }
   }
   
   /**
    * Index 2 ("Unchanged") and above count as full screen; 0 and 1 do not.
    */
   final boolean isFullScreen() {
   	return resolutionDropdown.getSelectedIndex() >= 2;
   }
   
   final Dimension getSelectedResolution() {
   	int index = resolutionDropdown.getSelectedIndex();
   	// Indices 0 to 2 have no explicit resolution, so null is returned. Index 3 maps to
   	// resolutions[0].
   	if (index <= 2) {
   		return null;
   	} else {
   		return resolutions[index - 3];
   	}
   }

	// INNER LISTENER INTERFACE -----------------------------------------------
   
   public void addListener(ResizableView listener) {
   	// Listeners are stored in a raw list; duplicates are not rejected.
   	listeners.add(listener);
   }
   
}
