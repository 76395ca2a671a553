/*
 * Checks a license through ADTSWrapper using five parts of the HardwareId and reports each stage
 * to the Notifier. Success needs Connect to return 0 and then CheckAuthorization to return 5; only
 * then is the expired flag cleared and complete called. Any other result, or any exception, ends
 * in showError.
 */
package app.game;

import ADTS.ADTSWrapper;

class LicenseCheckTask implements Runnable {
  final HardwareId config;
  final Notifier view;
  LicenseCheckTask(final Notifier view, final HardwareId config) {
    super();
    this.view = view;
    this.config = config;
  }
  @Override
  public void run() {
    view.showStatus("label.ConnectingToAppUpLicensingServer[i18n]: Connecting to AppUp Licensing Server...");
    try {
      final ADTSWrapper adts = new ADTSWrapper();
      if (adts.Connect( config.getPart1(), config.getPart2(), config.getPart3(),
          config.getPart4(), config.getPart5() ) == 0 ) {
        view.showStatus("label.SuccessfullyConnected[i18n]: Successfully Connected.");
        if (adts.CheckAuthorization() == 5) {
          view.showStatus("label.SuccessfullyAuthorizedWithAppAp[i18n]: Successfully Authorized with AppUp.");
          config.setExpired( false );
          view.complete();
        }
        else {
          view.showError("error.NotAuthorized[i18n]: Not Authorized.");
        }
        // Runs after a successful connect whether or not authorization passed, but it is skipped
        // if an earlier call throws.
        adts.Disconnect();
      }
      else {
        view.showError("error.CountNotConnect[i18n]: Could Not Connect.");
      }
    }
    catch( final Exception e ) {
      // An exception is reported through its message text.
      view.showError((e != null) ? e.getMessage() : "null" );
    }
  }
}
