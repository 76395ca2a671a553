package app.game;

/**
 * Opens a UserInfoDialog for the given name; the profile panel listens to it.
 */
class DialogOpener implements StringListener {

    final ProfilePanel owner;

    DialogOpener(ProfilePanel owner) {
        this.owner = owner;
    }

    public void accept(String name) {

        final UserInfoDialog overlay = new UserInfoDialog(owner, name);
        overlay.addListener(owner);
        overlay.setVisible(true);

    }

}
