/*
 * Fetches a ClanView's clan data through the clan service in compute and applies it to the view in
 * onFinished. compute packs eight results into an Object[] in a fixed order, or returns the caught
 * exception; onFinished gets that value from waitForResult, hides the busy panel and shows either
 * an error label or the filled content. The array positions set in compute and the casts in
 * onFinished must stay in step. The view's package-visible fields, including four member panels,
 * are read and written directly.
 */
package app.game;

import java.util.logging.Level;

import javax.swing.JLabel;

class ClanDataLoader extends BackgroundTask {
  final ClanView view;

  ClanDataLoader(ClanView view) {
    this.view = view;
  }
  
  // loads the clan's profile and member lists in the background
  @Override
  public Object compute() {
    // Any failure is returned rather than thrown, so onFinished tells success from error with
    // instanceof.
    try { 	
      final ServiceFacade service = App.getGame().getClanControl();
      // When the current player has a slot, its owner clan is kept only to decide the petition
      // button at the end.
      final Slot ownedClan = service.findSlot(service.getCurrentPlayer());
      final Clan ownerClan = ownedClan != null ? ownedClan.getOwner() : null;
      MailMessage petition = service.findMessage(view.clan, service.getCurrentPlayer()); 
      PlayerProfile profile = service.getMeta(view.clan);
      long members = service.getMemberCount(view.clan);
      // A range of 0 to Long.MAX_VALUE asks for every member in one call; the three role queries
      // use the same range.
      ItemList3 allMembers = service.getMembers(view.clan, 0, Long.MAX_VALUE);
      ItemList3 ownerMembers = service.getMembers(view.clan, ClanRole.OWNER, 0, Long.MAX_VALUE);
      ItemList3 adminMembers = service.getMembers(view.clan, ClanRole.ADMIN, 0, Long.MAX_VALUE);
      ItemList3 honorMembers = service.getMembers(view.clan, ClanRole.HONOR, 0, Long.MAX_VALUE);
      // Index order 0 to 7 here is the order onFinished casts back; the count is boxed as a Long.
      return new Object[] {ownerClan, petition, profile, Long.valueOf(members), allMembers, ownerMembers, adminMembers, honorMembers};
    } catch (Exception e) {
      // Only the message is logged; the exception itself becomes the result.
      ClanView.LOGGER.log(Level.WARNING, "Cannot retrieve account data: " + (e != null ? e.getMessage() : "null"));
      return e;
    }
  }
  
  @Override
  public void onFinished() {
    final Object result = waitForResult();
    // The busy panel is hidden in both branches; on error the content panel is not made visible.
    view.busyPanel.setVisible(false);
    if (result instanceof Exception) {
      view.errorLabel.setVisible(true);
      view.errorLabel.setText(Messages.translate("error.NoData[i18n]: No Data"));
    } else {
      view.contentPanel.setVisible(true);
      final Clan ownerClan = (Clan) ((Object[]) result)[0];
      final MailMessage petition = (MailMessage) ((Object[]) result)[1];
      final PlayerProfile profile = (PlayerProfile) ((Object[]) result)[2];
      final long members = ((Long) ((Object[]) result)[3]).longValue();
      final ItemList3 allMembers = (ItemList3) ((Object[]) result)[4];
      final ItemList3 ownerMembers = (ItemList3) ((Object[]) result)[5];
      final ItemList3 adminMembers = (ItemList3) ((Object[]) result)[6];
      final ItemList3 honorMembers = (ItemList3) ((Object[]) result)[7];

      view.pictureField.setPicture(profile.getPicture());
      view.nameField.setText(view.clan.getName());
      // A null inception date shows N/A; location, contact and statement likewise show N/A when
      // null or empty.
      view.inceptionField.setText(profile.getInception() != null ? profile.getInception().format("MMM d, yyyy") : Messages.translate("label.NA[i18n]: N/A")); //$NON-NLS-1$
      view.membersField.setText(String.valueOf(members));
      view.creationField.setText(profile.getCreation().format("MMM d, yyyy")); //$NON-NLS-1$
      view.locationField.setText(profile.getLocation() != null && !profile.getLocation().equals("") ? profile.getLocation() : Messages.translate("label.NA[i18n]: N/A")); //$NON-NLS-1$
      view.contactField.setText(profile.getContact() != null && !profile.getContact().equals("") ? profile.getContact() : Messages.translate("label.NA[i18n]: N/A")); //$NON-NLS-1$
      final String website = profile.getWebsite();
      // Exactly one of websiteLink and websiteField ends up visible: the link for a non-empty
      // address, the plain label with N/A otherwise.
      if (website != null && !website.equals("")) { //$NON-NLS-1$
        view.websiteLink.setUrl(website);
        view.websiteLink.setVisible(true);
        view.websiteField.setVisible(false);  
      } else {
        view.websiteField.setText(Messages.translate("label.NA[i18n]: N/A"));
        view.websiteField.setVisible(true);
        view.websiteLink.setVisible(false);
      }
      
      // Cleared first so a reload does not stack buttons from an earlier run. Each slot becomes an
      // AccountButton reporting to the view, and an empty list gets a single none label; the
      // owner, admin and honor panels repeat this.
      view.allMembersPanel.removeAll();
      for (int i = 0; i < allMembers.size(); i++) {
        Slot slot = (Slot) allMembers.get(i);
        AccountButton label = new AccountButton(slot.getState());
        label.addListener(view);
        label.setForeground(view.coloring);
        view.allMembersPanel.add(label);
      }
      if (allMembers.size() == 0) {
        JLabel label = new JLabel(Messages.translate("label.none[i18n]: none"));
        label.setForeground(view.coloring);
        view.allMembersPanel.add(label);
      }
      
      view.statementArea.setText(profile.getStatement() != null && !profile.getStatement().equals("") ? profile.getStatement() : Messages.translate("label.NA[i18n]: N/A")); //$NON-NLS-1$

      
      view.ownerMembersPanel.removeAll();
      for (int i = 0; i < ownerMembers.size(); i++) {
        final Slot slot = (Slot)ownerMembers.get(i);
        final AccountButton label = new AccountButton(slot.getState());
        label.addListener(view);
        label.setForeground(view.coloring);
        view.ownerMembersPanel.add(label);
      }
      if (ownerMembers.size() == 0) {
        final JLabel label = new JLabel(Messages.translate("label.none[i18n]: none"));
        label.setForeground(view.coloring);
        view.ownerMembersPanel.add(label);
      }
      
      view.adminMembersPanel.removeAll();
      for (int i = 0; i < adminMembers.size(); i++) {
        final Slot slot = (Slot)adminMembers.get(i);
        final AccountButton label = new AccountButton(slot.getState());
        label.addListener(view);
        label.setForeground(view.coloring);
        view.adminMembersPanel.add(label);
      }
      if (adminMembers.size() == 0) {
        final JLabel label = new JLabel(Messages.translate("label.none[i18n]: none"));
        label.setForeground(view.coloring);
        view.adminMembersPanel.add(label);
      }
      
      view.honorMembersPanel.removeAll();
      for (int i = 0; i < honorMembers.size(); i++) {
        final Slot slot = (Slot)honorMembers.get(i);
        final AccountButton label = new AccountButton(slot.getState());
        label.addListener(view);
        label.setForeground(view.coloring);
        view.honorMembersPanel.add(label);
      }
      if (honorMembers.size() == 0) {
        final JLabel label = new JLabel(Messages.translate("label.none[i18n]: none"));
        label.setForeground(view.coloring);
        view.honorMembersPanel.add(label);
      }
      
      // With an owner clan the button is always disabled; otherwise it is enabled only when no
      // petition message was found, so no clan plus a found petition still gives a disabled
      // button.
      if (ownerClan != null) {
        view.petitionButton.setEnabled(false);
      } else {
        view.petitionButton.setEnabled(petition == null);
      }

      // The panels' children changed after layout, so the parent is validated and repainted to
      // show them.
      view.getParent().validate();
      view.getParent().repaint();
    }
  }
}
