// Stand-in: Firebase Transport Uploader (its event store reader); the store holds no events
package eventrepo;

import java.util.ArrayList;
import java.util.List;

import eventstore.StoredEvent;

public final class Repository {
    public final Store store = new Store();

    public static final class Store {
        public List<StoredEvent> query(logevents.EventContext context) {
            return new ArrayList<>();
        }
    }
}
