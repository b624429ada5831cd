package consent;

/**
 * Told when the consent info update failed; the app goes on without a consent answer.
 */
public final class ConsentInfoUpdateFailureListener {

    public final ConsentManager consentManager;

    public ConsentInfoUpdateFailureListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    public final void onConsentInfoUpdateFailure(String message) {
        consentManager.onConsentGathered(message == null ? "unknown error" : message);
    }
}
