// Stand-in: Firebase heartbeat user agent task (reads the library version list)
package heartbeat;

import java.util.concurrent.Callable;

public final class UserAgentTask implements Callable<String> {
    public final HeartBeatController controller;

    public UserAgentTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public String call() {
        return controller.userAgentProvider.get().getUserAgent();
    }
}
