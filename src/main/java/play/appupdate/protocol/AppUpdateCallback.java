/*
 * Callback contract through which the update service returns result bundles.
 */
package play.appupdate.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface AppUpdateCallback extends IInterface {
    void onInfoReceived(Bundle info);

    void onUpdateCompleted(Bundle info);
}
