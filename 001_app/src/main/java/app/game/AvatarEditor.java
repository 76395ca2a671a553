/*
 * Swing panel for editing one avatar: it pre-renders 32-pixel thumbnails for every component,
 * pattern, pattern colour and background offered by an AvatarConfig, arranges them in grids eight
 * wide, and shows them in ImageButton pickers beside an AvatarView. Listener objects push edits
 * into the view, and refresh pulls the view's state back into the pickers, gender dropdown and
 * enabled checkbox. refresh also enables the optional Keep and Reset buttons when the view's
 * avatar id differs from the one last set, and passes the current avatar to every registered
 * EntityListener.
 */
package app.game;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Composite;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.elvovex.lib.base.gui.swing.image.ImageButton;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.ImageTransparency;

public class AvatarEditor extends JPanel implements ResetTarget {

    /**
     * EntityListener instances; each gets entityAdded with the current avatar at the end of every
     * refresh. The list is still empty during the constructor's own refresh, so that first refresh
     * notifies nobody.
     */
    List listeners = new ArrayList();

    /**
     * Avatar last passed to setAvatar; reset goes back to it, and refresh compares its id with the
     * view's to decide whether anything was edited.
     */
    Avatar original;

    AvatarView avatarPanel;
    private JLabel avatarLabel;

    // options for selections of components, etc...
    JComboBox genderDropdown;
    JCheckBox enabledCheckBox;
    int maxColumnSize = 8; // 8 wide, x heigh
    /**
     * Edge in pixels of every square thumbnail; source images are scaled to length by length
     * whatever their own size.
     */
    private int length = 32;
    /**
     * One Image[gender][row][column] grid per component name, in the config's component order.
     */
    private List componentImages;
    private ImageButton[] componentSelectors;
    private Image[][] patternImages;
    private ImageButton patternSelector;
    private Image[][] patternColorImages;
    private ImageButton patternColorSelector;
    private Image[][] backgroundImages;
    private ImageButton backgroundSelector;

    JButton keepButton;
    private JButton randomButton;
    JButton resetButton;

    /**
     * Starts from a new default Avatar, with no Keep, Random or Reset buttons.
     */
    public AvatarEditor(AvatarConfig config) {
        this(config, new Avatar());
    }

    public AvatarEditor(AvatarConfig config, Avatar avatar) {
        this(config, avatar, false, false, false);
    }

    public AvatarEditor(AvatarConfig config, Avatar avatar, boolean keep, boolean random, boolean reset) {
        this.setOpaque(false);
        this.setLayout(new BorderLayout());

        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new BorderLayout());
        this.add(panel, BorderLayout.NORTH);

        // add avatar panel
        avatarPanel = new AvatarView(config);
        panel.add(avatarPanel, BorderLayout.WEST);

        // add info panel
        JPanel infoPanel = new JPanel();
        infoPanel.setOpaque(false);
        infoPanel.setLayout(new BorderLayout());
        panel.add(infoPanel, BorderLayout.EAST);

        // add avatar name/id
        avatarLabel = new JLabel();
        avatarLabel.setFont(avatarLabel.getFont().deriveFont(Font.BOLD));
        infoPanel.add(avatarLabel, BorderLayout.NORTH);

        // add gender dropdown
        genderDropdown = new SizedComboBox(this, config.getGenders());
        genderDropdown.addItemListener(new GenderChangeListener(this));
        infoPanel.add(genderDropdown, BorderLayout.CENTER);
        // add avatar enabled checkbox
        enabledCheckBox = new JCheckBox(Messages.get("label.Enabled[i18n]: Enabled"));
        enabledCheckBox.addItemListener(new AvatarToggleListener(this));
        infoPanel.add(enabledCheckBox, BorderLayout.SOUTH);

        // add center panel
        JPanel centerPanel = new JPanel();
        centerPanel.setOpaque(false);
        centerPanel.setLayout(new BorderLayout());
        this.add(centerPanel, BorderLayout.CENTER);

        // add avatar selection title
        centerPanel.add(new JLabel(Messages.get("label.AvatarComponents[i18n]: Avatar Components")), BorderLayout.NORTH);

        // add avatar selection panel
        JPanel selectionPanel = new JPanel();
        selectionPanel.setOpaque(false);
        selectionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
        centerPanel.add(selectionPanel, BorderLayout.CENTER);

        // prepare components
        String[] genders = config.getGenders();
        String[] componentNames = config.getComponentNames();
        componentImages = new ArrayList();
        componentSelectors = new ImageButton[componentNames.length];
        for (int i = 0; i < componentNames.length; i++) {
            // images[gender][index]
            Image images[][] = (Image[][])config.getComponentImages().get(i);
            // find out rows and columns
            int rows = 1 + (images[0].length - 1)/maxColumnSize;
            int columns = (images[0].length > maxColumnSize) ? maxColumnSize : images[0].length;
            componentImages.add(new Image[genders.length][rows][columns]);
            for (int j = 0; j < genders.length; j++) {
                int index = 0;
                for (int k = 0; k < rows; k++) {
                    for (int l = 0; l < columns; l++) {
                        // Cells are filled row by row with a running index, so index = k*columns +
                        // l. When a later gender holds the same Image object as the gender before
                        // it at this index, the earlier thumbnail is reused instead of being
                        // scaled again.
                        if (index < images[j].length) {
                            // re-use same image as before?
                            if ((j >= 1) && (images[j][index] == images[j - 1][index])) {
                                ((Image[][][])componentImages.get(i))[j][k][l] = ((Image[][][])componentImages.get(i))[j - 1][k][l];
                            } else {
                                // create image
                                Image sourceImage = images[j][index];
                                // Blank translucent 32x32 canvas; a null source leaves it empty,
                                // so the cell still exists and can be picked but shows nothing.
                                Image targetImage = ImageFactory.createBufferedImage(length, length, ImageTransparency.TRANSLUCENT);
                                if (sourceImage != null) {
                                    Graphics2D graphics = (Graphics2D)targetImage.getGraphics();
                                    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                                    graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                                    graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                                    // Scales the whole source rectangle into the full target
                                    // square with bicubic interpolation, stretching it if the
                                    // source is not square.
                                    graphics.drawImage(sourceImage, 0, 0, length, length, 0, 0, sourceImage.getWidth(null), sourceImage.getHeight(null), null);
                                    graphics.dispose();
                                }
                                ((Image[][][])componentImages.get(i))[j][k][l] = targetImage;
                            }
                        } else {
                            ((Image[][][])componentImages.get(i))[j][k][l] = null;
                        }
                        // index advances for every cell, padding cells included, which keeps it
                        // equal to k*columns + l.
                        index++;
                    }
                }
            }
            // init selector for component
            componentSelectors[i] = new ImageButton();
            // No image grid is installed here; refresh installs the grid for the current gender
            // each time, because the choices differ by gender. The callback is given the component
            // index i.
            componentSelectors[i].setToolTipText(componentNames[i]);
            componentSelectors[i].addImageIndexListener(new AvatarImageCallback(this, i, config));
            selectionPanel.add(componentSelectors[i]);
        }
        // prepare pattern
        Image[] patterns = config.getPatterns();
        // The pattern, pattern colour and background pickers are created only when the config
        // offers at least one choice; otherwise their fields stay null and refresh skips them.
        if (patterns.length > 0) {
            // find out rows and columns
            int rows = 1 + (patterns.length - 1)/maxColumnSize;
            int columns = (patterns.length > maxColumnSize) ? maxColumnSize : patterns.length;
            patternImages = new Image[rows][columns];
            int index = 0;
            for (int k = 0; k < rows; k++) {
                for (int l = 0; l < columns; l++) {
                    if (index < patterns.length) {
                        // create image
                        Image sourceImage = patterns[index];
                        Image targetImage = ImageFactory.createBufferedImage(length, length, ImageTransparency.TRANSLUCENT);
                        if (sourceImage != null) {
                            Graphics2D graphics = (Graphics2D)targetImage.getGraphics();
                            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                            graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                            graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                            // tint dark
                            Composite composite = graphics.getComposite();
                            // The previous composite is saved and restored around this single
                            // draw, so the dark tint affects only the pattern image.
                            graphics.setComposite(new ColoredComposite(1.0f, new Color(0xFF202020)));
                            graphics.drawImage(sourceImage, 0, 0, length, length, 0, 0, sourceImage.getWidth(null), sourceImage.getHeight(null), null);
                            graphics.setComposite(composite);
                            graphics.dispose();
                        }
                        patternImages[k][l] = targetImage;
                    } else {
                        patternImages[k][l] = null;
                    }
                    index++;
                }
            }
            // init selector for pattern
            patternSelector = new ImageButton();
            patternSelector.setToolTipText(Messages.get("label.Pattern[i18n]: Pattern"));
            patternSelector.addImageIndexListener(new ImageClickListener(this, config));
            // Unlike component pickers, this grid is installed once, because it is the same for
            // every gender.
            patternSelector.setImages(patternImages);
            selectionPanel.add(patternSelector);
        }
        // prepare pattern color
        int[] patternColors = config.getPatternColors();
        if (patternColors.length > 0) {
            // find out rows and columns
            int rows = 1 + (patternColors.length - 1)/maxColumnSize;
            int columns = (patternColors.length > maxColumnSize) ? maxColumnSize : patternColors.length;
            patternColorImages = new Image[rows][columns];
            int index = 0;
            for (int k = 0; k < rows; k++) {
                for (int l = 0; l < columns; l++) {
                    if (index < patternColors.length) {
                        // Each colour int is read as ARGB with its own alpha (new Color(color,
                        // true)), so its top byte sets how transparent the swatch is.
                        int color = patternColors[index];
                        // create image
                        Image targetImage = ImageFactory.createBufferedImage(length, length, ImageTransparency.TRANSLUCENT);
                        Graphics2D graphics = (Graphics2D)targetImage.getGraphics();
                        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                        graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                        graphics.setColor(new Color(color, true));
                        // The swatch fills the whole square, with corners rounded by a 5-pixel
                        // arc.
                        graphics.fillRoundRect(0, 0, length, length, 5, 5);
                        graphics.dispose();
                        patternColorImages[k][l] = targetImage;
                    } else {
                        patternColorImages[k][l] = null;
                    }
                    index++;
                }
            }
            // init selector for pattern color
            patternColorSelector = new ImageButton();
            patternColorSelector.setToolTipText(Messages.get("label.PatternColor[i18n]: Pattern Color"));
            patternColorSelector.addImageIndexListener(new AvatarSelectListener(this, config));
            patternColorSelector.setImages(patternColorImages);
            selectionPanel.add(patternColorSelector);
        }

        // prepare background
        int[] backgrounds = config.getBackgroundColors();
        if (backgrounds.length > 0) {
            // find out rows and columns
            int rows = 1 + (backgrounds.length - 1)/maxColumnSize;
            int columns = (backgrounds.length > maxColumnSize) ? maxColumnSize : backgrounds.length;
            backgroundImages = new Image[rows][columns];
            int index = 0;
            for (int k = 0; k < rows; k++) {
                for (int l = 0; l < columns; l++) {
                    if (index < backgrounds.length) {
                        // Backgrounds are drawn as the same rounded ARGB swatches as pattern
                        // colours.
                        int color = backgrounds[index];
                        // create image
                        Image targetImage = ImageFactory.createBufferedImage(length, length, ImageTransparency.TRANSLUCENT);
                        Graphics2D graphics = (Graphics2D)targetImage.getGraphics();
                        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                        graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                        graphics.setColor(new Color(color, true));
                        graphics.fillRoundRect(0, 0, length, length, 5, 5);
                        graphics.dispose();
                        backgroundImages[k][l] = targetImage;
                    } else {
                        backgroundImages[k][l] = null;
                    }
                    index++;
                }
            }
            // init selector for background
            backgroundSelector = new ImageButton();
            backgroundSelector.setToolTipText(Messages.get("label.Background[i18n]: Background"));
            backgroundSelector.addImageIndexListener(new ImageClickHandler(this, config));
            backgroundSelector.setImages(backgroundImages);
            selectionPanel.add(backgroundSelector);
        }

        // add bottom panel
        if (keep || random || reset) {
            JPanel bottomPanel = new JPanel();
            bottomPanel.setOpaque(false);
            bottomPanel.setLayout(new BorderLayout());
            this.add(bottomPanel, BorderLayout.SOUTH);

            // add button panel
            JPanel buttonPanel = new JPanel();
            buttonPanel.setOpaque(false);
            buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));
            bottomPanel.add(buttonPanel, BorderLayout.EAST);

            // add confirm button
            if (keep) {
                this.keepButton = new JButton(Messages.get("action.Keep[i18n]: Keep"));
                keepButton.addActionListener(new AvatarSaveListener3(this));
                // Keep sits alone at the left of the bottom row, while Random and Reset share the
                // right-aligned button panel.
                bottomPanel.add(keepButton, BorderLayout.WEST);
            }
            // add random button
            if (random) {
                this.randomButton = new JButton(Messages.get("label.Random[i18n]: Random"));
                randomButton.addActionListener(new InvokeAction(this));
                buttonPanel.add(randomButton);
            }
            // add reset button
            if (reset) {
                this.resetButton = new JButton(Messages.get("action.Reset[i18n]: Reset"));
                resetButton.addActionListener(new ResetListener(this));
                buttonPanel.add(resetButton);
            }
        }

        // This must run last: it calls refresh, which reads every picker, grid and button built
        // above.
        this.setAvatar(avatar);
    }

    public Avatar getAvatar() {
        return avatarPanel.getAvatar();
    }

    public void setAvatar(Avatar avatar) {
        // The view gets a new Avatar built from the given id rather than the given object itself,
        // while the given object is kept as original for reset and for the edited check.
        this.original = avatar;
        avatarPanel.setAvatar(new Avatar(avatar.getId()));
        refresh();
    }

    /** The reset button: back to the avatar last set or kept. */
    public void reset(String title, String text) {
        // Afterwards refresh finds the view's id equal to original's and disables Keep and Reset.
        setAvatar(original);
    }

    public void randomizeAvatar() {
        // Randomizes in the view; refresh then pulls the new choices back into every picker and
        // re-evaluates the edited state.
        avatarPanel.randomize();
        refresh();
    }

    final void refresh() {
        // This gender index picks which per-gender grid the component pickers show, and it must
        // lie within the config's gender count.
        int gender = avatarPanel.getGender();

        // avatar name/id
        avatarLabel.setText("id# " + avatarPanel.getId());

        // get info about avatar
        if (genderDropdown.getSelectedIndex() != gender) {
            // The controls are set only when they differ from the view, so a control that already
            // matches is left untouched.
            genderDropdown.setSelectedIndex(gender);
        }
        if (enabledCheckBox.isSelected() != avatarPanel.isAvatarEnabled()) {
            enabledCheckBox.setSelected(avatarPanel.isAvatarEnabled());
        }
        for (int i = 0; i < componentSelectors.length; i++) {
            int index = avatarPanel.getComponentIndex(i);
            // Converts a flat choice index to a grid cell: row = index/8 and column = index -
            // row*8, so index 11 lands at row 1, column 3. With fewer than eight choices the index
            // stays below columns and always lands in row 0.
            int row = index/maxColumnSize;
            int column = index - row*maxColumnSize;
            // setImage shows the current choice, and setImages swaps in the grid for the current
            // gender, because a gender change alters the images on offer.
            componentSelectors[i].setImage(((Image[][][])componentImages.get(i))[gender][row][column]);
            componentSelectors[i].setImages(((Image[][][])componentImages.get(i))[gender]);
        }
        if (patternSelector != null) {
            int pattern = avatarPanel.getPatternIndex();
            int row = pattern/maxColumnSize;
            int column = pattern - row*maxColumnSize;
            patternSelector.setImage(patternImages[row][column]);
        }
        if (patternColorSelector != null) {
            int patternColor = avatarPanel.getPatternColorIndex();
            int row = patternColor/maxColumnSize;
            int column = patternColor - row*maxColumnSize;
            patternColorSelector.setImage(patternColorImages[row][column]);
        }
        if (backgroundSelector != null) {
            int background = avatarPanel.getBackgroundIndex();
            int row = background/maxColumnSize;
            int column = background - row*maxColumnSize;
            backgroundSelector.setImage(backgroundImages[row][column]);
        }
        // Compares ids with !=, which is a value comparison since getId returns a primitive
        // long.
        boolean edited = (avatarPanel.getAvatar().getId() != original.getId());
        // Keep and Reset are enabled only while the view's id differs from original's.
        if (keepButton != null) {
            keepButton.setEnabled(edited);
        }
        if (resetButton != null) {
            resetButton.setEnabled(edited);
        }
        this.repaint();

        // notify listeners
        for (int i = 0; i < listeners.size(); i++) {
            ((EntityListener)listeners.get(i)).entityAdded(avatarPanel.getAvatar());
        }
    }

    /**
     * Listeners added here are notified on every later refresh, including those caused by
     * randomizing, resetting or setAvatar.
     */
    public void addListener(EntityListener listener) {
        listeners.add(listener);
    }
}
