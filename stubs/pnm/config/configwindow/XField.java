package pnm.config.configwindow;

import pnm.util.Audit;

/** Stand-in for the host: one configuration field (one row of a table column) and its value. */
public class XField {
    private final String m_sName;
    private String m_sValue;

    public XField(String sName, String sValue) {
        m_sName = sName;
        m_sValue = sValue;
    }

    public String getName() {
        return m_sName;
    }

    public String get_current_value() {
        return m_sValue;
    }

    public void set_current_value(String sValue) {
        m_sValue = sValue;
    }

    /** the host re-evaluates the fields that depend on this one; the stand-in only reports it */
    public void forceEnforceDependency() {
        Audit.audit(1, "XField", "forceEnforceDependency " + m_sName);
    }
}
