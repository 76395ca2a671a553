/*
 * Main-menu button whose look comes from nine-patch images held in static fields and shared by
 * every instance. All constructors funnel into the three-argument one, which installs an
 * ImageButtonUI. The special flag swaps only the normal and rollover images; the pressed and
 * disabled images are the same for both kinds.
 */
package app.game;

import com.fentador.desktop.view.look.ImageButtonUI;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.NinePatchImage;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button that appears in the main menu.
 */
public class MenuButton extends JButton {

    private static final NinePatchImage NORMAL_IMAGE = new NinePatchImage(
            ImageFactory.load("jar:conf/image/gui/button_menu_normal.9.png"));
    private static final NinePatchImage ROLLOVER_IMAGE = new NinePatchImage(
            ImageFactory.load("jar:conf/image/gui/button_menu_rollover.9.png"));
    private static final NinePatchImage PRESSED_IMAGE = new NinePatchImage(
            ImageFactory.load("jar:conf/image/gui/button_menu_pressed.9.png"));
    private static final NinePatchImage DISABLED_IMAGE = new NinePatchImage(
            ImageFactory.load("jar:conf/image/gui/button_menu_disabled.9.png"));
    
    private static final NinePatchImage SPECIAL_NORMAL_IMAGE = new NinePatchImage(
            ImageFactory.load("jar:conf/image/gui/button_menu_special_normal.9.png"));
    private static final NinePatchImage SPECIAL_ROLLOVER_IMAGE = new NinePatchImage(
            ImageFactory.load("jar:conf/image/gui/button_menu_special_rollover.9.png"));

    public MenuButton() {
        this(null, null, false);
    }

    public MenuButton(String label) {
        this(label, null, false);
    }

    public MenuButton(String label, boolean special) {
        this(label, null, special);
    }

    public MenuButton(Icon icon) {
        this(null, icon, false);
    }

    public MenuButton(String label, Icon icon, boolean special) {
        super(label, icon);
        // setUI runs after super so this UI replaces the look-and-feel delegate installed during
        // construction. A later Swing updateUI call would reinstall the look-and-feel default.
        setUI(new ImageButtonUI(special ? SPECIAL_NORMAL_IMAGE : NORMAL_IMAGE, special ? SPECIAL_ROLLOVER_IMAGE
                : ROLLOVER_IMAGE, PRESSED_IMAGE, DISABLED_IMAGE));
    }
}
