package pnm.config.misc;

/** Stand-in for the host's constants; the plug-in reads none. */
public interface Constants {
}
