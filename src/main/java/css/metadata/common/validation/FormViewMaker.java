package css.metadata.common.validation;

import javax.swing.JInternalFrame;

import pnm.config.configwindow.XWindow;

/** A form view screen: its frame, the host window it opens in and the builder of its fields. */
public abstract class FormViewMaker {
    protected String m_title;

    protected JInternalFrame m_window = new JInternalFrame("", true, false, true, true);

    protected XWindow m_xwindow;

    protected FormScreenBuilder m_gui = new FormScreenBuilder();

    /** the host hands in the window that the view opens in, before initialize() */
    public void setXWindow(XWindow xwindow) {
        m_xwindow = xwindow;
    }

    /** defines the fields of the view and builds it */
    public abstract void initialize();
}
