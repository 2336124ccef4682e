// Stand-in for the Firelog telemetry logger of one library; it logs locally only.
package logging;

import android.util.Log;

import components.TaskRunner;
import config.ConfigHolder;
import events.ImageRequest;
import java.util.HashMap;
import tasks.Result;

public class FirelogClient {
    public final HashMap lastLogTimes = new HashMap();
    public final String libraryName = "vision-common";
    public final Result versionTask = new Result();

    public FirelogClient() {
        TaskRunner.INSTANCE.execute(() -> versionTask.setResult(ConfigHolder.instance.lookup(libraryName)));
    }

    public void record(ImageRequest request, String version) {
        Log.i("Firelog", libraryName + " " + version + ": " + request);
    }
}
