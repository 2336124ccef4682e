// Stand-in for the ML Kit telemetry task that sends one log event.
package work;

import events.ImageRequest;
import logging.FirelogClient;

public class RequestTask implements Runnable {
    public final FirelogClient client;
    public final ImageRequest request;
    public final String version;

    public RequestTask(FirelogClient client, ImageRequest request, String version) {
        this.client = client;
        this.request = request;
        this.version = version;
    }

    @Override
    public void run() {
        client.record(request, version);
    }
}
