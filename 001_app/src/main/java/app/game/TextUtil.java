package app.game;

/**
 * A collection of useful text functions.
 *
 */
public final class TextUtil {

    private TextUtil() {
        // static
    }

    /**
     * Throws a NullPointerException if text is null. Only "\n" is replaced, so "\r\n" becomes
     * "\r<br>".
     */
    public static String newlinesToBr(String text) {
        return text.replace("\n", "<br>");
    }


    /**
     * Add some basic html markup to make hyperlinks clickable in a text field.
     */
    public static String linkifyUrls(String text) {
        // startPos moves past each inserted anchor, so an URL that has already been wrapped is
        // never scanned again.
        int startPos = 0;
        while (true) {
            int posHttp = text.indexOf("http://", startPos);
            int posHttps = text.indexOf("https://", startPos);
            // find the earliest..
            if ((posHttp >= 0) || (posHttps >= 0)) {
                if (posHttp < 0) {
                    startPos = posHttps;
                } else if (posHttps < 0) {
                    startPos = posHttp;
                } else {
                    startPos = Math.min(posHttp, posHttps);
                }
                // create the link
                int endPos = -1;
                int endSpace = text.indexOf(" ", startPos);
                int endLine = text.indexOf("\n", startPos);
                // find earliest using (if) cases
                if ((endSpace < 0) && (endLine < 0)) {
                    endPos = text.length();
                } else if (endSpace < 0) {
                    endPos = endLine;
                } else if (endLine < 0) {
                    endPos = endSpace;
                } else {
                    endPos = Math.min(endSpace, endLine);
                }
                // insert html markup
                String url = text.substring(startPos, endPos);
                String href = "<a href=\"" + url + "\">" + url + "</a>";
                // replace text
                text = text.substring(0, startPos) + href + text.substring(endPos);
                // advance start position
                startPos += href.length();
            } else {
                // end of loop
                break;
            }
        }
        return text;
    }

} // TextUtil
