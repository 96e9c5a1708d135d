package pnm.util;

/** Stand-in for the host's audit trail: prints each entry. */
public class Audit {
    public static void audit(int nCode, String sFile, String sMessage) {
        System.out.println(nCode + " " + sFile + ": " + sMessage);
    }
}
