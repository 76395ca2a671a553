/*
 * A Swing row for one map listing: thumbnail, name, download count, star rating, date, author,
 * detail line, and either an action button or an "Installed" label. The constructor lays the
 * widgets out on a FormLayout grid and then calls update. update can run again to refill every
 * widget from new data, and a null Profile blanks the row. The panel is not opaque and paints its
 * own translucent rounded background. Star changes and button clicks go to ChangeForwarder and
 * ButtonListener with this panel, and the package-visible info, option and listeners fields are
 * shared with that package code.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MapListItemPanel extends JPanel {

   /**
    * Goes from more to less opaque white along a 150px diagonal; past that point the end colour
    * holds.
    */
   private static final Paint backgroundPaint = new GradientPaint(
        0f, 0f, new Color(0x80FFFFFF, true), 150f, 150f, new Color(0x20FFFFFF, true));
    private static final Color borderColor = new Color(0x60000000, true);

   public MapListItemPanel(Profile info, ChoiceTally weightAverage, int scale, DownloadStats downloadStats, PackageAction option) {
      this.setOpaque(false);
      // Columns: 2px margin, 46px thumbnail, 3px gap, two growing text columns, a 90px column for
      // rating and button. Rows: two 14px text lines and a 15px details line, with gaps between.
      setLayout(new FormLayout("2px, 46px, 3px, fill:1px:grow, 2px, fill:1px:grow, 2px, 90px, 1px", "2px, 14px, 3px, 14px, 0px, 15px, 2px")); //$NON-NLS-1$ //$NON-NLS-2$
      mapImage = new PicturePanel();
         mapImage.setBackdrop(new Color(0xFFDDDDDD));
      // The thumbnail spans rows 2 to 6, the full height between the margins.
      add(mapImage, CC.xywh(2, 2, 1, 5));
      nameLabel = new JLabel();
      nameLabel.setFont(nameLabel.getFont().deriveFont(java.awt.Font.BOLD));
      add(nameLabel, CC.xy(4, 2));
      downloadLabel = new JLabel();
      downloadLabel.setFont(downloadLabel.getFont().deriveFont(11f));
      add(downloadLabel, CC.xy(6, 2));
      starRater = new StarRater(5);
      starRater.addListener(new ChangeForwarder(this));
      add(starRater, CC.xy(8, 2));
      dateTimeLabel = new JLabel();
      dateTimeLabel.setFont(dateTimeLabel.getFont().deriveFont(11f));
      add(dateTimeLabel, CC.xy(4, 4));
      authorLabel = new AccountButton();
      authorLabel.setFont(authorLabel.getFont().deriveFont(11f));
      add(authorLabel, CC.xy(6, 4));
      detailLabel = new JLabel();
      detailLabel.setFont(detailLabel.getFont().deriveFont(11f));
      add(detailLabel, CC.xyw(4, 6, 3));
   // The button and installedLabel share the same cell; for a non-null Profile, update makes
   // exactly one of them visible.
   button = new LinkButton2();
      button.setFont(button.getFont().deriveFont(Font.BOLD, 15f));
      button.setHorizontalAlignment(SwingConstants.LEFT);
      button.addActionListener(new ButtonListener(this));
      add(button, CC.xywh(8, 4, 1, 3));
      installedLabel = new JLabel(Messages.localize("label.Installed[i18n]: Installed")); //$NON-NLS-1$
      installedLabel.setFont(installedLabel.getFont().deriveFont(Font.BOLD, 15f));
      add(installedLabel, CC.xywh(8, 4, 1, 3));
      update(info, weightAverage, scale, downloadStats, option);
   }

   /**
    * info and option are stored before the null check, so after a blanking call the fields hold
    * null too.
    */
   public void update(Profile info, ChoiceTally weightAverage, int scale, DownloadStats downloadStats, PackageAction option) {
    this.info = info;
    this.option = option;
      if (info != null) {
         mapImage.setPicture(info.getThumbnail());
         nameLabel.setText(info.getName());
         if (downloadStats != null) {
            downloadLabel.setText(Messages.localize("label.Downloads[i18n]: Downloads") + ": " + downloadStats.getCount());
            downloadLabel.setVisible(true);
         } else {
            // With no download stats the label is hidden, not left empty.
            downloadLabel.setVisible(false);
         }
         if (weightAverage != null) {
            starRater.setRating((float) weightAverage.getWeightedAverage());
            // The tally gives the rating and vote total; scale is passed separately as the
            // selection.
            starRater.setSelection(scale);
            starRater.setVotes(weightAverage.getTotal());
            starRater.setVisible(true);
         } else {
            starRater.setVisible(false);
         }
         // The date shown comes from info.getDateTime(), formatted like "Mar 4, 2021".
         dateTimeLabel.setText(info.getDateTime().format("MMM d, yyyy")); //$NON-NLS-1$
         // Author is shown through an AccountButton tied to the profile's player.
         authorLabel.setAccount(info.getPlayer());
         // Size is info.getSize() divided by 1024 with integer division, so 2047 shows as 1KiB
         // and anything under 1024 as 0KiB.
         detailLabel.setText("Details: V " + info.getVersion().toString() + ", Provinces: " + MapInfoFormatter.getProvinceCount(info) +
                 ", Param: " + (MapInfoFormatter.getWidth(info)) + "x" + (MapInfoFormatter.getHeight(info)) + "px, " + (info.getSize() / 1024) + "KiB");
         // Any option other than INSTALL, UPDATE or DELETE, null included, hides the button and
         // shows "Installed".
         if (option == PackageAction.INSTALL) {
            button.setText(Messages.localize("action.Install[i18n]: Install")); //$NON-NLS-1$
            button.setVisible(true);
            installedLabel.setVisible(false);
         } else if (option == PackageAction.UPDATE) {
            button.setText(Messages.localize("action.Update[i18n]: Update")); //$NON-NLS-1$
            button.setVisible(true);
            installedLabel.setVisible(false);
         } else if (option == PackageAction.DELETE) {
            button.setText(Messages.localize("action.Remove[i18n]: Remove")); //$NON-NLS-1$
            button.setVisible(true);
            installedLabel.setVisible(false);
         } else {
            button.setVisible(false);
            installedLabel.setVisible(true);
         }
         // set tooltip for state string
         if (info.isActive()) {
            // A null tooltip clears one left from an earlier inactive profile, since the same
            // panel can be updated many times.
            nameLabel.setForeground(enabledTextColor);
            nameLabel.setToolTipText(null);
         } else {
            nameLabel.setForeground(disabledTextColor);
            nameLabel.setToolTipText(Messages.localize("text.MapDisabled[i18n]: Map is disabled!")); //$NON-NLS-1$
         }
      } else {
         // The cast picks the Picture overload of setPicture for a null argument.
         mapImage.setPicture((Picture) null);
         nameLabel.setText(""); //$NON-NLS-1$
         downloadLabel.setText(""); //$NON-NLS-1$
         starRater.setVisible(false);
         dateTimeLabel.setText(""); //$NON-NLS-1$
         authorLabel.setText(""); //$NON-NLS-1$
         detailLabel.setText(""); //$NON-NLS-1$
         // Both the button and the "Installed" label are hidden, so a blank row offers no action.
         button.setVisible(false);
         installedLabel.setVisible(false);
      }
   }

   @Override
   public void setEnabled(boolean enabled) {
      // Only the button follows the enabled state; the labels and the star rater are left as they
      // are.
      super.setEnabled(enabled);
      button.setEnabled(enabled);
   }

   @Override
   public void paintComponent(Graphics g) {
        // super.paintComponent is not called; the panel is not opaque, so only this translucent
        // shape is drawn under the children.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setPaint(backgroundPaint);
        g.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
        g.setColor(borderColor);
        // The border is drawn one pixel inside the width and height so that its right and bottom
        // edges fall inside the component.
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 5, 5);
   }

   /**
    * Filled through addListener; this class only stores them.
    */
   List<MapListener> listeners = new ArrayList<MapListener>();
   Profile info;

   public void addListener(MapListener listener) {
      listeners.add(listener);
   }

   PackageAction option;
   private PicturePanel mapImage;
   private JLabel nameLabel;
   private JLabel downloadLabel;
   private StarRater starRater;
   private JLabel dateTimeLabel;
   private AccountButton authorLabel;
   private JLabel detailLabel;
   private JButton button;
   private JLabel installedLabel;

   // ---- Colors ----

   private static final Color enabledTextColor = new Color(0x303030);
   /**
    * Colour of the name of an inactive map, shown with a tooltip.
    */
   private static final Color disabledTextColor = new Color(0x901010);
}
