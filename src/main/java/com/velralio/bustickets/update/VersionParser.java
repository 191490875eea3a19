/*
 * Pulls events one at a time until the end of the document. For each start tag one level below the
 * root, it stores the tag name and its text in the map.
 */
package com.velralio.bustickets.update;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Reads the update server's version file, such as
 * &lt;update&gt;&lt;version&gt;2&lt;/version&gt;&lt;name&gt;bustickets.apk&lt;/name&gt;&lt;url&gt;http://...&lt;/url&gt;&lt;/update&gt;,
 * into a map from each element under the root to its text.
 */
class VersionParser {
    HashMap<String, String> parse(InputStream inputStream) throws Exception {
        HashMap<String, String> versionInfo = new HashMap<String, String>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Depth 2 means a direct child of the root, since the root itself is depth 1. A tag
            // that appears twice keeps its last text.
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                // nextText returns the element's text and moves to its end tag. An element holding
                // child elements makes it throw, and parse passes that exception to its caller.
                versionInfo.put(parser.getName(), parser.nextText());
            }
        }
        return versionInfo;
    }
}
