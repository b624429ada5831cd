package consent;

/**
 * Told when the consent info update succeeded; consent gathering is then complete.
 */
public final class ConsentInfoUpdateSuccessListener {

    public final ConsentManager consentManager;

    public ConsentInfoUpdateSuccessListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    public final void onConsentInfoUpdateSuccess() {
        consentManager.onConsentGathered(null);
    }
}
