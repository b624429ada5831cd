// Stand-in: Firebase Crashlytics report sender (DataTransport); sends nothing
package crashreport;

public final class ReportSender {
}
