// Stand-in for PickiTCallbacks of PickiT (com.hbisoft:pickit), which no registry serves: the
// callbacks through which the replacement PickiT reports.
package com.hbisoft.pickit;

import java.util.ArrayList;

public interface PickiTCallbacks {
    /** A content Uri was given: its file is about to be copied. */
    void PickiTonUriReturned();

    /** Copying has started. */
    void PickiTonStartListener();

    /** Copying progress, 0..100. */
    void PickiTonProgressUpdate(int progress);

    /** The path of the file, or null with the reason when it could not be had. */
    void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider,
                                  boolean wasSuccessful, String Reason);

    void PickiTonMultipleCompleteListener(ArrayList<String> paths, boolean wasSuccessful, String Reason);
}
