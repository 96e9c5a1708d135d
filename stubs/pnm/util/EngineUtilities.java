package pnm.util;

import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

/** Stand-in for the host's engine: its main frame (none when headless). */
public class EngineUtilities {
    private static JFrame m_frame;

    public static synchronized JFrame getMainApplicationWindow() {
        if (null == m_frame && !GraphicsEnvironment.isHeadless()) {
            m_frame = new JFrame("Site Configuration");
        }
        return m_frame;
    }
}
