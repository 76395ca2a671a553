package app.game;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Edit map dialog.
 * 
 * Display all map data for editing.
 */
public class MapEditDialog extends ChoiceDialog {
	
	/* DATA */
	
	/** Map name */
	private JTextField mapNameField;
	
	/** Map author */
	private JTextField mapAuthorField;
	
	/** Map description */
	private JTextArea mapDescriptionField;
	
	/** Map image */
	JLabel mapImageField;

	/** Map image selection */
	JButton mapImageButton;
	
	/** Map image info */
	JLabel mapImageInfoLabel;
	
	/** Map image thumbnail */
	byte[] mapThumb = null;
	
	/** Map image preview */
	byte[] mapPreview = null;
	
	/** Map image data */
	byte[] mapImage = null;
	
	/** World map flag */
	private JCheckBox worldMapField;

	
	/**
	 * Initialize all interface elements.
	 * @param owner			owner window
	 * @param imagePath		path to current map image
	 */
	public MapEditDialog(Component owner, String imagePath, boolean uploaded) {
		super(owner, Messages.get("title.EditMap[i18n]: Edit Map"), DialogIcon.PLAIN, DialogButtons.OK_CANCEL);
		
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		// Columns 2, 4 and 6 carry the label, the control and the info text, and the other columns
		// are spacer gaps; the last column and last row grow to take extra space.
		panel.setLayout(new FormLayout(
				"0px, pref, 2px, 120px, 2px, fill:1px:grow, 0px",	// columns
				"0px, pref, 2px, pref, 4px, 80px, 2px, pref, 2px, pref, fill:1px:grow"));		// rows
		setContent(panel);
		
		/* Map Name */
		panel.add(new JLabel(Messages.get("label.MapName[i18n]: Map Name")), CC.xy(2, 2));
		mapNameField = new JTextField();
		panel.add(mapNameField, CC.xyw(4, 2, 3));
		
		/* Map Author */
		panel.add(new JLabel(Messages.get("label.Author[i18n]: Author")), CC.xy(2, 4));
		mapAuthorField = new JTextField();
		panel.add(mapAuthorField, CC.xyw(4, 4, 3));
		
		/* Map Description */
		panel.add(new JLabel(Messages.get("label.Description[i18n]: Description")), CC.xy(2, 6));
		mapDescriptionField = new JTextArea(50, 5);
		mapDescriptionField.setWrapStyleWord(true);
		mapDescriptionField.setLineWrap(true);
		JScrollPane tabPane = new JScrollPane(mapDescriptionField);
		tabPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		panel.add(tabPane, CC.xyw(4, 6, 3));
		
		/* Map Image Field */
		panel.add(new JLabel(Messages.get("label.MapImage[i18n]: Map Image")), CC.xy(2, 8));
		// The "loaded" label starts hidden and shares cell (4,8) with the select button.
		mapImageField = new JLabel(Messages.get("label.MapLoaded[i18n]: Image Loaded!"));
		mapImageField.setVisible(false);
		panel.add(mapImageField, CC.xy(4, 8));
		
		/* button for map icon selection */
		mapImageButton = new JButton();
		mapImageButton.setText(uploaded ? 
				Messages.get("action.ReplaceAs[i18n]: Replace...")
				: Messages.get("action.SelectAs[i18n]: Select...")
		);
		mapImageButton.addActionListener(new LoadMapImageListener(this, imagePath));
		panel.add(mapImageButton, CC.xy(4, 8));
		
		/* image size and fileformat requirements */
		mapImageInfoLabel = new JLabel(
			Messages.get("label.MapImageConstraints[i18n]: PNG, \u2265{0}x{1}px, \u2264{2}MB",
				String.valueOf(1024),
				String.valueOf(768),
				String.valueOf(7L)
		));
		panel.add(mapImageInfoLabel, CC.xy(6, 8));
		
		/* world map flag */
		panel.add(new JLabel(Messages.get("label.WorldMap[i18n]: World Map")), CC.xy(2, 10));
		worldMapField = new JCheckBox();
		// The tooltip ties this checkbox to a map whose left and right edges wrap around
		// horizontally.
		worldMapField.setToolTipText(Messages.get("text.WorldMapInfo[i18n]: By selecting this option, the map will be horizontally connected. Please make sure that the left and right edge of the map match up."));
		panel.add(worldMapField, CC.xyw(4, 10, 3));
	}
	
	
	/**
	 * Return map name (user input).
	 */
	public String getMapName() {
		return mapNameField.getText();
	}
	
	/**
	 * Set map name.
	 */
	public void setMapName(String value) {
		mapNameField.setText(value);
	}
	
	/**
	 * Return map author (user input).
	 */
	public String getMapAuthor() {
		return mapAuthorField.getText();
	}
	
	/**
	 * Set map author.
	 */
	public void setMapAuthor(String value) {
		mapAuthorField.setText(value);
	}
	
	/**
	 * Return map description (user input).
	 */
	public String getMapDescription() {
		// Line breaks become spaces and the text is cut to 255 characters, so a single line of at
		// most 255 characters is returned.
		String s = mapDescriptionField.getText();
		s = s.replaceAll("\\n|\\r", " "); // remove line breaks
		final int MAX_LENGTH = 255;
		if (s.length() > MAX_LENGTH) {
			s = s.substring(0, MAX_LENGTH);
		}
		return s;
	}
	
	/**
	 * Set map description.
	 */
	public void setMapDescription(String value) {
		mapDescriptionField.setText(value);
	}
	
	/**
	 * Return map thumbnail (user input).
	 * @return	picture data
	 */
	public byte[] getMapThumb() {
		return mapThumb;
	}
	
	/**
	 * Return map preview (user input).
	 * @return	picture data
	 */
	public byte[] getMapPreview() {
		return mapPreview;
	}
	
	/**
	 * Return map image (user input).
	 * @return	picture data
	 */
	public byte[] getMapImage() {
		return mapImage;
	}

	/**
	 * Return flag for world map.
	 */
	public boolean isWorldMap() {
		return worldMapField.isSelected();
	}
	
	/**
	 * Set world map flag.
	 * @param value {@code true}, if world map (default: {@code false})
	 */
	public void setWorldMap(boolean value) {
		worldMapField.setSelected(value);
	}

}
