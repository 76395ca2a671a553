/*
 * Paged list panel made of a title label, a list area, a busy indicator stacked in the same cell,
 * and Prev and Next buttons around a page label. startLoading disables paging, clears the label,
 * hides the list, shows the busy indicator and starts a PageLoadTask on this panel. That task and
 * the button and resize listeners share the package-private fields below. Selecting a clan opens a
 * ClanInfoPanel for it.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.fentador.desktop.view.look.SpinnerIndicator;

/**
 * Panel that shows the clan information.
 */
public class RefreshablePanel extends JPanel implements ClanListener {

    static Logger log = Logger.getLogger("com.fentador.desktop");

    // color settings
    static final Color backgroundColor = new Color(0x60FFFFFF, true);

    // page loading settings
    long start = 0;
    /**
     * Package-private so the page task and the listeners created in the constructor can reach
     * them.
     */
    JPanel listPanel;
    JPanel busyPanel;
    JButton prevButton;
    JButton nextButton;
    JLabel pageLabel;

    public RefreshablePanel() {
        setOpaque(false);
        // Three columns, two of zero width and one growing. The rows are a 5px gap, the title, a
        // 2px gap, the growing list row, a 2px gap and the paging row.
        setLayout(new FormLayout("0px, fill:1px:grow, 0px", "5px, pref, 2px, fill:1px:grow, 2px, pref, 0px"));

        JPanel titlePanel = new JPanel();
        titlePanel.setOpaque(false);
        titlePanel.setLayout(new FormLayout("0px, pref, fill:1px:grow, pref, 0px", "0px, pref, 0px"));
        add(titlePanel, CC.xy(2, 2));

        JLabel titleLabel = new JLabel(Messages.get("label.Clans[i18n]: Clans") + ":");
        titleLabel.setFont(titleLabel.getFont().deriveFont(14.0f));
        titlePanel.add(titleLabel, CC.xy(2, 2));

        listPanel = new BackgroundPanel(this);
        listPanel.setOpaque(false);
        listPanel.setLayout(null);
        listPanel.setBorder(new RoundedBorder(new Color(0xB0FFFFFF, true), 3, false));
        add(listPanel, CC.xy(2, 4));

        // Shares cell (2,4) with the list; startLoading hides the list and shows this indicator in
        // its place.
        busyPanel = new SpinnerIndicator();
        busyPanel.setBorder(new RoundedBorder(new Color(0xB0FFFFFF, true), 3, false));
        add(busyPanel, CC.xy(2, 4));

        JPanel pagePanel = new JPanel();
        pagePanel.setOpaque(false);
        pagePanel.setLayout(new FormLayout("0px, 80px, 2px, fill:1px:grow, 2px, 80px, 0px", "0px, pref, 0px"));
        add(pagePanel, CC.xy(2, 6));

        prevButton = new JButton();
        prevButton.setText(Messages.get("action.Prev[i18n]: Prev"));
        // Prev is wired to TimerTickListener and Next to PagingListener, each given this panel.
        prevButton.addActionListener(new TimerTickListener(this));
        pagePanel.add(prevButton, CC.xy(2, 2));

        pageLabel = new JLabel();
        pageLabel.setHorizontalAlignment(JLabel.CENTER);
        pagePanel.add(pageLabel, CC.xy(4, 2));

        nextButton = new JButton();
        nextButton.setText(Messages.get("action.Next[i18n]: Next"));
        nextButton.addActionListener(new PagingListener(this));
        pagePanel.add(nextButton, CC.xy(6, 2));

        // enable automatic refresh if window is resized
        addComponentListener(new ComponentRefreshListener(this));
    }

    public void onClanSelected(Clan clan) {
        // show clan information
        ClanInfoPanel dialog = new ClanInfoPanel(this, clan);
        dialog.setVisible(true);
    }

    final long getPageSize() {
        // Rows that fit in the list height minus 8 pixels of padding, each 24 pixels plus 8
        // spacing. For example, a height of 200 gives (200-8)/32 = 6. Integer division rounds
        // down, so any height below 40 yields 0.
        return (listPanel.getHeight() - 8) / (24 + 8);
    }

    final void refresh() {
        startLoading();
    }

    /**
     * Leaves both paging buttons disabled and the list hidden; nothing in this method restores
     * them.
     */
    final void startLoading() {
        // reset buttons
        prevButton.setEnabled(false);
        nextButton.setEnabled(false);
        pageLabel.setText("");

        // hide list and show busy indicator
        listPanel.setVisible(false);
        busyPanel.setVisible(true);

        // load new page
        new PageLoadTask(this).start();
    }
}
