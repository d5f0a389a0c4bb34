package com.prirovel.mobile.verification;

/** Constants for the steps of the verification process. */
public class VerificationStage {
    public static final int SETUP = -1;
    public static final int REQUEST_TOKEN = 0, START = 1, INITIATE = 2, FINALIZE = 3;
    private static final String[] stageDescriptions = new String[] {
            "Setup", "JsonWebToken", "Start", "Initiate", "Finalize"
    };

    /*
    Returns the description for one of the stages above (SETUP, -1, maps to the first entry)
     */
    public static String getDescription(int stage) {
        // Offset by one because SETUP is -1; a value outside -1..3 throws
        // ArrayIndexOutOfBoundsException.
        return stageDescriptions[stage + 1];
    }
}
