/*
 * Wraps one java.util.logging Logger named after the given class's full name, and each
 * getCssLogger call makes a new wrapper. Entry and exit records go out at FINER level, so they
 * appear only when the logger's level allows it, while errors go out at SEVERE.
 */
package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logs entry, exit and errors of the plug-in's classes through java.util.logging. */
public class CssLogger {
    private final Logger m_logger;

    private CssLogger(Logger logger) {
        m_logger = logger;
    }

    public static CssLogger getCssLogger(Class cls) {
        return new CssLogger(Logger.getLogger(cls.getName()));
    }

    public void enter(String sMethod) {
        // The logger's own name is passed as the source class, so a record's source class and its
        // logger name always agree.
        m_logger.entering(m_logger.getName(), sMethod);
    }

    public void enter(String sMethod, Object[] arrParams) {
        m_logger.entering(m_logger.getName(), sMethod, arrParams);
    }

    public void exit(String sMethod) {
        m_logger.exiting(m_logger.getName(), sMethod);
    }

    public void exit(String sMethod, Object result) {
        m_logger.exiting(m_logger.getName(), sMethod, result);
    }

    public void error(String sMessage) {
        m_logger.severe(sMessage);
    }

    public void error(String sMessage, Throwable t) {
        m_logger.log(Level.SEVERE, sMessage, t);
    }
}
