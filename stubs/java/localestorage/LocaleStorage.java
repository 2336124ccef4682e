// Stand-in for AndroidX AppCompat AppLocalesStorageHelper.
package localestorage;

import android.content.Context;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class LocaleStorage {
    public static String readLocaleTags(Context context) {
        try (FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "application_locales");
                }
            }
        } catch (IOException | XmlPullParserException e) {
        }
        // Leaves the file in place when no locales are read, where AppCompat deletes it.
        return "";
    }
}
