package css.core.util;

/** Constants shared by the plug-in's classes; none are read yet. */
public interface CssConstants {
}
