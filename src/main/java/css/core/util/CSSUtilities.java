package css.core.util;

import java.util.Vector;
import java.util.function.UnaryOperator;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/** The plug-in's access to the host: its settings, windows and fields. */
public class CSSUtilities {

    /** @return the interval, in ms, between two polls of the host (setting css.metadata.sleepTime) */
    public static int getMetadataSleepTime() {
        return Integer.getInteger("css.metadata.sleepTime", 500).intValue();
    }

    /** @return how many times the host is polled at the most (setting css.metadata.sleepCount) */
    public static int getMetadataSleepCount() {
        return Integer.getInteger("css.metadata.sleepCount", 10).intValue();
    }

    /** waits until the host has the named window, or the polls are used up */
    public static void waitForWindowReady(String sWindow) {
        try {
            for (int i = 0; i < getMetadataSleepCount() && null == XWindow.getWindow(sWindow); i++) {
                Thread.sleep(getMetadataSleepTime());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** @return the field (its first row) of the named window, or null */
    public static XField getField(String sWindow, String sField) {
        Vector vectFields = getFieldInTable(sWindow, sField);
        return vectFields.isEmpty() ? null : (XField) vectFields.elementAt(0);
    }

    /** @return the field of every row of the named window's table; empty when there is none */
    public static Vector getFieldInTable(String sWindow, String sField) {
        XWindow window = XWindow.getWindow(sWindow);
        return null == window ? new Vector() : window.getFieldInTable(sField);
    }

    public static void setFieldValue(XField fld, String sValue) {
        fld.set_current_value(sValue);
    }

    /** sets each row's field sTo of the window's table to the mapping of the same row's trimmed field sFrom */
    public static void mapFieldInTable(String sWindow, String sFrom, String sTo, UnaryOperator<String> mapping) {
        Vector vectFrom = getFieldInTable(sWindow, sFrom);
        Vector vectTo = getFieldInTable(sWindow, sTo);
        for (int i = 0; i < vectTo.size(); i++) {
            setFieldValue((XField) vectTo.elementAt(i), mapping.apply(((XField) vectFrom.elementAt(i)).get_current_value().trim()));
        }
    }

    /** trims the text of a string field and commits it to the host */
    public static void validateUIStringFieldCommitValue(XField fld) {
        setFieldValue(fld, fld.get_current_value().trim());
    }
}
