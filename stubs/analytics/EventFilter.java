// Stand-in: Firebase analytics connector event filter (names never forwarded)
package analytics;

import k6.u6_2;

public final class EventFilter {
    public static final u6_2 excludedEvents = new u6_2("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac",
            "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout",
            "_exp_expire");
}
