package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (Firebase is not served; the service can't be reached).
 * The defaults come from the app's XML resource (defaultsMap of entry/key/value); fetch reads
 * values in the same XML form from the local file that the system property
 * pictext.remoteconfig.file names, and fails without one; activateFetched makes the fetched values
 * current. The cache expiry doesn't apply: every fetch reads the file. Like Firebase's, the
 * instance belongs to the running application.
 */
public final class RemoteConfig {
    public static final String FILE_PROPERTY = "pictext.remoteconfig.file";
    private static RemoteConfig instance;

    private final Application application;
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private RemoteConfigSettings settings;

    private RemoteConfig(Application application) {
        this.application = application;
    }

    public static synchronized RemoteConfig getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new RemoteConfig(application);
        }
        return instance;
    }

    public synchronized void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized void setDefaults(int xmlResourceId) {
        try {
            defaults = read(application.getResources().getXml(xmlResourceId));
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Unreadable remote config defaults " + xmlResourceId, e);
        }
    }

    public synchronized PendingTask<Void> fetch(long cacheExpirationSeconds) {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            return new PendingTask<>(false);
        }
        try (Reader reader = new FileReader(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            fetched = read(parser);
            return new PendingTask<>(true);
        } catch (IOException | XmlPullParserException e) {
            return new PendingTask<>(false);
        }
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** The active value of the key, else its default, else "". */
    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null ? value : "";
    }

    private static Map<String, String> read(XmlPullParser parser) throws IOException, XmlPullParserException {
        Map<String, String> values = new HashMap<>();
        String tag = null;
        String key = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.END_TAG) {
                tag = null;
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText().trim();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                values.put(key, parser.getText());
            }
        }
        return values;
    }
}
