package app.game;

/**
 * The HTML text pane under the name the dashboard and standings panels use.
 */
public class HtmlTextArea extends SimpleHtmlPane {
}
