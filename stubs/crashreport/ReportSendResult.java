// Stand-in: Firebase Crashlytics report-with-session-id result; no report is ever produced
package crashreport;

import java.io.File;

public final class ReportSendResult {
    public final String reportId;
    public final File reportFile;

    public ReportSendResult(String reportId, File reportFile) {
        this.reportId = reportId;
        this.reportFile = reportFile;
    }

    public String getReportId() {
        return reportId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
