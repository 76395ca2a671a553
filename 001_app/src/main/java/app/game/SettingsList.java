/*
 * Raw ArrayList subtype that adds no members, only the Serializable marker.
 */
package app.game;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingsList extends ArrayList implements Serializable
{
    
}
