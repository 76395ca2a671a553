package app.game;

/**
 * Opens an InquiryDialog for the given name, with the profile panel as owner.
 */
class DialogOpener implements StringListener {

    final ProfilePanel owner;

    DialogOpener(ProfilePanel owner) {
        this.owner = owner;
    }

    public void accept(String name) {

        final InquiryDialog overlay = new InquiryDialog(owner, name);
        overlay.setOwner(owner);
        overlay.setVisible(true);

    }

}
