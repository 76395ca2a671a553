/*
 * Diplomatic request kinds, each carrying a message key with its default text. toString returns
 * that stored string rather than the constant's name, so anything rendering the enum through
 * toString shows the label.
 */
package app.game;

public enum RequestType {
   ALLIANCE("label.Alliance[i18n]: Alliance"),
   PEACE("label.Peace[i18n]: Peace"),
   VASSALIZATION("label.DemandVassalage[i18n]: Demand Vassalage"),
   /**
    * The available cease-fire lengths are 2 to 8, 10, 12, 15, 20 and 25 turns; other counts have
    * no constant.
    */
   CEASE_FIRE_2("label.CeaseFire2[i18n]: 2-Turn Cease-Fire"),
   CEASE_FIRE_3("label.CeaseFire3[i18n]: 3-Turn Cease-Fire"),
   CEASE_FIRE_4("label.CeaseFire4[i18n]: 4-Turn Cease-Fire"),
   CEASE_FIRE_5("label.CeaseFire5[i18n]: 5-Turn Cease-Fire"),
   CEASE_FIRE_6("label.CeaseFire6[i18n]: 6-Turn Cease-Fire"),
   CEASE_FIRE_7("label.CeaseFire7[i18n]: 7-Turn Cease-Fire"),
   CEASE_FIRE_8("label.CeaseFire8[i18n]: 8-Turn Cease-Fire"),
   CEASE_FIRE_10("label.CeaseFire10[i18n]: 10-Turn Cease-Fire"),
   CEASE_FIRE_12("label.CeaseFire12[i18n]: 12-Turn Cease-Fire"),
   CEASE_FIRE_15("label.CeaseFire15[i18n]: 15-Turn Cease-Fire"),
   CEASE_FIRE_20("label.CeaseFire20[i18n]: 20-Turn Cease-Fire"),
   CEASE_FIRE_25("label.CeaseFire25[i18n]: 25-Turn Cease-Fire");

   private String text;

   private RequestType(String text) {
      this.text = text;
   }

   public String getText() {
      return this.text;
   }

   @Override
   public String toString() {
      // The stored string is returned as is, with no lookup through Messages, so name() is the way
      // to get an identifier such as CEASE_FIRE_2.
      return this.text;
   }
}
