package pnm.config.configwindow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.Vector;

import javax.swing.JDesktopPane;

/**
 * Stand-in for the host: a configuration window, the desktop its form views open in, holding its
 * fields by name (a column of rows). The stand-in device is a text file of lines
 * window.field=value or window.field=v1,v2,... (one value a row), read into the windows and
 * written back in the same format.
 */
public class XWindow extends JDesktopPane {
    private static final Map<String, XWindow> m_windows = new LinkedHashMap<>();
    private final Map<String, Vector> m_fields = new LinkedHashMap<>();

    public XWindow(String sName) {
        setName(sName);
        m_windows.put(sName, this);
    }

    public static XWindow getWindow(String sName) {
        return m_windows.get(sName);
    }

    public Vector getFieldInTable(String sField) {
        return m_fields.getOrDefault(sField, new Vector());
    }

    /** reads the device into new windows, as a read from the device does */
    public static void load(BufferedReader in) throws IOException {
        m_windows.clear();
        for (String sLine; null != (sLine = in.readLine()); ) {
            int nDot = sLine.indexOf('.');
            int nEquals = sLine.indexOf('=');
            if (sLine.startsWith("#") || nDot < 0 || nEquals < nDot) {
                continue;
            }
            String sWindow = sLine.substring(0, nDot);
            String sField = sLine.substring(nDot + 1, nEquals);
            XWindow window = m_windows.containsKey(sWindow) ? m_windows.get(sWindow) : new XWindow(sWindow);
            Vector vectRows = new Vector();
            for (String sValue : sLine.substring(nEquals + 1).split(",", -1)) {
                vectRows.add(new XField(sField, sValue));
            }
            window.m_fields.put(sField, vectRows);
        }
    }

    /** writes every field to the device, in the format that load reads */
    public static void write(PrintStream out) {
        for (XWindow window : m_windows.values()) {
            for (Map.Entry<String, Vector> entry : window.m_fields.entrySet()) {
                StringJoiner values = new StringJoiner(",");
                for (Object fld : entry.getValue()) {
                    values.add(((XField) fld).get_current_value());
                }
                out.println(window.getName() + "." + entry.getKey() + "=" + values);
            }
        }
    }
}
