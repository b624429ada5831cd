// Stand-in: Firebase Transport SchedulerConfig
package scheduling;

public class SchedulingConfig {
}
