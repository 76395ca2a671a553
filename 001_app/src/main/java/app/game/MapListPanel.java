/*
 * Panel listing maps, either downloadable when remote or installed otherwise, with a heading, a
 * sort dropdown in the remote case only, a list area and Prev/Next paging around a page label. The
 * list area and a spinner share one layout cell, and reload swaps between them before starting
 * InfoListLoader on this panel. Selections either open a download dialog for install or update, or
 * delete the map and reload. State changes run a StoreChoiceTask at once when logged in, or hand
 * it to the login window's listener otherwise.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MapListPanel extends JPanel implements MapListener {
    static Logger log = Logger.getLogger( "com.fentador.desktop");
    static final Color overlayColor = new Color( 0x27FFFFFF, true);
    boolean remote;
    long start = 0;
    JPanel listPanel;
    JPanel busyPanel;
    JButton prevButton;
    JButton nextButton;
    JLabel pageLabel;
    JComboBox sortDropdown;

    public MapListPanel( boolean remote) {
        this.remote = remote;
        setOpaque( false);
        // Three columns with only the middle one growing; rows are top gap, header, gap, growing
        // list area, gap, footer.
        setLayout( new FormLayout( "0px, fill:1px:grow, 0px", "5px, pref, 2px, fill:1px:grow, 2px, pref, 0px"));
        JPanel headerPanel = new JPanel();
        headerPanel.setOpaque( false);
        headerPanel.setLayout( new FormLayout( "0px, pref, fill:1px:grow, pref, 0px", "0px, pref, 0px"));
        add( headerPanel, CC.xy( 2, 2));
        JLabel heading = new JLabel(
                (remote ? Messages.translate( "label.DownloadableMaps[i18n]: Downloadable Maps") :
                Messages.translate( "label.InstalledMaps[i18n]: Installed Maps")) + ":");
        heading.setFont( heading.getFont().deriveFont( 14f));
        headerPanel.add( heading, CC.xy( 2, 2));
        // Installed maps get no sort control, so sortDropdown stays null there and reload must
        // check it.
        if( remote) {
            sortDropdown = new JComboBox( new String[] {
                    Messages.translate( SortOrder.DATE_TIME.getLabel()),
                    Messages.translate( "label.Rating[i18n]: Rating"),
                    Messages.translate( "label.Downloads[i18n]: Downloads"),
                    Messages.translate( SortOrder.NAME.getLabel())
            });
            sortDropdown.addItemListener( new StateChangeHandler( this));
            headerPanel.add( sortDropdown, CC.xy( 4, 2));
        }
        listPanel = new BackgroundPanel3( this);
        listPanel.setOpaque( false);
        // Null layout, so the list's children are placed by their own bounds.
        listPanel.setLayout( null);
        listPanel.setBorder( new RoundedBorder( new Color( 0xB0FFFFFF, true), 3, false));
        add( listPanel, CC.xy( 2, 4));
        busyPanel = new SpinnerIndicator();
        busyPanel.setBorder( new RoundedBorder( new Color( 0xB0FFFFFF, true), 3, false));
        // Same cell as listPanel; reload hides the list and shows this spinner.
        add( busyPanel, CC.xy( 2, 4));
        JPanel footerPanel = new JPanel();
        footerPanel.setOpaque( false);
        // Fixed 80 px button columns at each side, with the page label in the growing middle
        // column.
        footerPanel.setLayout( new FormLayout( "0px, 80px, 2px, fill:1px:grow, 2px, 80px, 0px", "0px, pref, 0px"));
        add( footerPanel, CC.xy( 2, 6));
        prevButton = new JButton();
        prevButton.setText( Messages.translate( "action.Prev[i18n]: Prev"));
        prevButton.addActionListener( new PreviousStepListener( this));
        footerPanel.add( prevButton, CC.xy( 2, 2));
        pageLabel = new JLabel();
        pageLabel.setHorizontalAlignment( SwingConstants.CENTER);
        footerPanel.add( pageLabel, CC.xy( 4, 2));
        nextButton = new JButton();
        nextButton.setText( Messages.translate( "action.Next[i18n]: Next"));
        nextButton.addActionListener( new PageNavigationListener( this));
        footerPanel.add( nextButton, CC.xy( 6, 2));
        addComponentListener( new PanelComponentListener( this));
    }

    public void onSelected( Profile map, PackageAction manage) {
        // Install and update share one path through the download dialog; actions other than these
        // and delete are ignored.
        if( manage == PackageAction.INSTALL || manage == PackageAction.UPDATE) {
            MapDownloadDialog dialog = new MapDownloadDialog( this, map.getId());
            dialog.addListener( new ToggleListener4( this));
            dialog.setVisible( true);
        } else if( manage == PackageAction.DELETE) {
            try {
                App.getMap( 1L).delete( map.getId());
            } catch( Exception m) {
                ErrorDialog.show( this, m);
            }
            // Runs whether or not the delete threw, so the list is refetched either way.
            reload();
        }
    }

    public void onChange( final Profile profile, final int prevState) {
        // Built before the login check so the same task can be started here or from the login
        // window's listener.
        BackgroundTask task = new StoreChoiceTask( this, profile, prevState);
        if( !App.getGame().getUserControl().isLoggedIn()) {
            MainWindow mainWindow = new MainWindow( this);
            mainWindow.addListener( new ToggleListener( this, task));
            mainWindow.setVisible( true);
        } else {
            task.start();
        }
    }

    // rows of 51 px fit into the list area minus its 8 px border
    final long getPageSize() {
        // Integer division drops a partial row: a height of 416 gives (416 - 8) / 51 = 8, and any
        // height under 59 gives 0.
        return (listPanel.getHeight() - 8) / 51;
    }

    final void reload() {
        // Every control is locked and the page label blanked while loading, so no paging or sort
        // change can fire mid-load.
        if( sortDropdown != null)
            sortDropdown.setEnabled( false);
        prevButton.setEnabled( false);
        nextButton.setEnabled( false);
        pageLabel.setText( "");
        listPanel.setVisible( false);
        busyPanel.setVisible( true);
        new InfoListLoader( this).start();
    }
}
