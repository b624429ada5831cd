// Stand-in: Google Mobile Ads scheduler (internal)
package app.info;

public class Scheduler {
}
