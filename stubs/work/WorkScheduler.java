// Stand-in: Firebase Transport SynchronizationGuard (runs a unit of work)
package work;

public class WorkScheduler {
    public Object submit(Work work) {
        return work.execute();
    }

    public interface Work {
        Object execute();
    }
}
